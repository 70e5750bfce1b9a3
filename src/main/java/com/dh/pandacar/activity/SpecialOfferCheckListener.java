/*
 * Tracks which rent way is checked on the special offer screen: rentWayFlag becomes true only when
 * the checked button is rentWayRadio, and false for any other id, including -1 when the group is
 * cleared.
 */
package com.dh.pandacar.activity;

import android.widget.RadioGroup;

class SpecialOfferCheckListener implements RadioGroup.OnCheckedChangeListener {
    final NewSpecialOfferActivity activity;

    SpecialOfferCheckListener(NewSpecialOfferActivity newSpecialOfferActivity) {
        this.activity = newSpecialOfferActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == this.activity.rentWayRadio.getId()) {
            this.activity.rentWayFlag = true;
        } else {
            this.activity.rentWayFlag = false;
        }
    }
}
