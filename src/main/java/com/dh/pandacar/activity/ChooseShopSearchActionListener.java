/*
 * Starts ChooseShopActivity's search when the keyboard's search action fires in the search field.
 */
package com.dh.pandacar.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ChooseShopSearchActionListener implements TextView.OnEditorActionListener {
    final ChooseShopActivity activity;

    ChooseShopSearchActionListener(ChooseShopActivity chooseshopactivity) {
        activity = chooseshopactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        switch (actionId) {
            default:
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                activity.performSearch();
        }
        // Only IME_ACTION_SEARCH triggers performSearch. False is always returned, so the editor's
        // default action handling still runs.
        return false;
    }
}
