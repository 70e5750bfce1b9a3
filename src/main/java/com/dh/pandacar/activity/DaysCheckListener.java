/*
 * Switches the special-offer screen between a week rent and a month rent and recomputes the return
 * time from the new length.
 */
package com.dh.pandacar.activity;

import android.widget.RadioGroup;

class DaysCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SpecialOfferActivity activity;

    DaysCheckListener(SpecialOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the week radio counts as a month rent.
        activity.isWeekRent = checkedId == activity.weekRadio.getId();
        // Week gives 7 days and month gives 28, replacing any length picked earlier in
        // ReturnTimeListener.
        activity.rentDays = activity.isWeekRent ? 7 : 28;
        activity.updateReturnTime(activity.rentDays, activity.pickupAddrEnabled);
    }
}
