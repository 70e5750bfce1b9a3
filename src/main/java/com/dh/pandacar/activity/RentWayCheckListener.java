/*
 * Records on the short-rent screen whether the physical shop radio is the checked rent way.
 */
package com.dh.pandacar.activity;

import android.widget.RadioGroup;

class RentWayCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ShortRentActivity activity;

    RentWayCheckListener(ShortRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id sets false, including -1, which RadioGroup passes when the group is
        // cleared.
        activity.rentWaySwitched = checkedId == activity.physicalShopRadio.getId();
    }
}
