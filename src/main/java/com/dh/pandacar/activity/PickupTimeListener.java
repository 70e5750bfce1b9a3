/*
 * Handles a pickup date chosen on the special-offer screen. A date before today is refused with a
 * toast. Otherwise the pickup time is adjusted and shown, and the return time is reset to pickup
 * plus the week or month length. Any return date picked earlier is discarded.
 */
package com.dh.pandacar.activity;

import android.widget.TextView;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.view.DateSelectedCallback;
import com.dh.pandacar.xutils.common.util.DensityUtils;

import java.util.Calendar;

/** Pickup time of SpecialOfferActivity: not before today; the return time follows by the rent days. */
class PickupTimeListener implements DateSelectedCallback {
    final SpecialOfferActivity activity;

    PickupTimeListener(SpecialOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Calendar chooseDate) {
        if (!DensityUtils.isNotBeforeToday(chooseDate.getTime())) {
            ToastUtils.showToast(activity, "不可以选择小于今天的时间", 1000);
            // A refused date leaves the pickup time, return time and day count untouched.
            return;
        }
        activity.pickupCalendar = DensityUtils.adjustCalendar(chooseDate, activity.pickupAddrEnabled);
        show(activity.pickupTimeText, activity.pickupDateText, activity.pickupCalendar);
        // The length goes back to 7 or 28, dropping any longer span chosen in ReturnTimeListener.
        activity.rentDays = activity.isWeekRent ? 7 : 28;
        // The pickup calendar is cloned so that adding days does not move the pickup time itself.
        // For example, a week rent picked up on day 10 gives a return on day 17 before adjustment.
        Calendar back = (Calendar) activity.pickupCalendar.clone();
        back.add(Calendar.DATE, activity.rentDays);
        activity.returnCalendar = DensityUtils.adjustReturnTime(back, false);
        activity.daysText.setText(String.valueOf(activity.rentDays));
        show(activity.returnTimeText, activity.returnDateText, activity.returnCalendar);
    }

    /**
     * Writes a calendar as time and date text. The hour is not padded and the minute is, so 9
     * hours 5 minutes shows "9:05".
     */
    static void show(TextView time, TextView date, Calendar c) {
        time.setText(c.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", c.get(Calendar.MINUTE)));
        // MONTH is zero-based, hence the +1. DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1
        // gives a 0 to 6 index for getWeekName.
        date.setText(String.format("%02d-%02d ", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
                + DensityUtils.getWeekName(c.get(Calendar.DAY_OF_WEEK) - 1));
    }
}
