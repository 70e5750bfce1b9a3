/*
 * Copies the value chosen in a selector into the long rent screen's duration text; the selected
 * index is ignored.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.view.SelectorValueCallback;

class LongRentItemListener implements SelectorValueCallback {
    final LongRentActivity activity;

    LongRentItemListener(LongRentActivity longRentActivity) {
        this.activity = longRentActivity;
    }

    @Override
    public void onValueSelected(int index, String value) {
        this.activity.durationText.setText(value);
    }
}
