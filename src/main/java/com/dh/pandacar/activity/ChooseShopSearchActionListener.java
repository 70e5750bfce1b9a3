package com.dh.pandacar.activity;

import android.view.KeyEvent;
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
            case 3:
                activity.performSearch();
        }
        return false;
    }
}
