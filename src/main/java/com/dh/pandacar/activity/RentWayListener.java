/*
 * Records on the special-offer screen whether the rentWayRadio option is the checked rent way.
 */
package com.dh.pandacar.activity;

import android.widget.RadioGroup;

class RentWayListener implements RadioGroup.OnCheckedChangeListener {
    final SpecialOfferActivity activity;

    RentWayListener(SpecialOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 after the group is cleared, sets false.
        activity.isOtherRentWay = checkedId == activity.rentWayRadio.getId();
    }
}
