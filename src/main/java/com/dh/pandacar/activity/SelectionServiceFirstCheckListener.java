package com.dh.pandacar.activity;

import android.widget.CompoundButton;

class SelectionServiceFirstCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SelectionServiceActivity activity;

    SelectionServiceFirstCheckListener(SelectionServiceActivity selectionserviceactivity) {
        super();
        this.activity = selectionserviceactivity;
    }

    /**
     * Checked shows returnLayout with 0 (View.VISIBLE). Unchecked uses 8 (View.GONE), so the
     * layout takes no space.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            activity.returnLayout.setVisibility(0);
        } else {
            activity.returnLayout.setVisibility(8);
        }
    }
}
