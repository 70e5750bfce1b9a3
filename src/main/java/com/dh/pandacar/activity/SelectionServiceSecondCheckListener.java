package com.dh.pandacar.activity;

import android.widget.CompoundButton;

class SelectionServiceSecondCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SelectionServiceActivity activity;

    SelectionServiceSecondCheckListener(SelectionServiceActivity selectionserviceactivity) {
        super();
        this.activity = selectionserviceactivity;
    }

    /**
     * Checked shows deliverLayout with 0 (View.VISIBLE). Unchecked uses 8 (View.GONE), so the
     * layout gives up its space.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            activity.deliverLayout.setVisibility(0);
        } else {
            activity.deliverLayout.setVisibility(8);
        }
    }
}
