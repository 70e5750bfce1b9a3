/*
 * Validates a chosen return date against the current pickup time. Only a date that passes every
 * check is stored, with its day count becoming the new rent length, and then shown. Each rejection
 * shows a toast and keeps the previous return time.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.view.DateSelectedCallback;
import com.dh.pandacar.xutils.common.util.DensityUtils;

import java.util.Calendar;

/** Return time of SpecialOfferActivity: after pickup, at most 89 days, at least 7 (week) or 28 (month) days. */
class ReturnTimeListener implements DateSelectedCallback {
    final SpecialOfferActivity activity;

    ReturnTimeListener(SpecialOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Calendar chooseDate) {
        Calendar back = DensityUtils.adjustCalendar(chooseDate, false);
        // A return time not after pickup is refused with a toast saying so.
        if (!DensityUtils.isLater(activity.pickupCalendar.getTime(), back.getTime())) {
            ToastUtils.showToast(activity, "还车时间必须大于取车时间！请重新选择！", 1000);
            return;
        }
        int days = DensityUtils.daysBetween(activity.pickupCalendar.getTime(), back.getTime());
        // The range is checked first, so 95 days shows the 89-day message even for a week rent. A
        // 5-day week rent gets the week message, and a 20-day month rent gets the month message.
        String error = days <= 0 || days > 89 ? "时间超过89天，请重新选择！"
                : activity.isWeekRent && days < 7 ? "周租不小于7天，请重新选择！"
                : !activity.isWeekRent && days < 28 ? "月租不小于28天，请重新选择！" : null;
        if (error != null) {
            ToastUtils.showToast(activity, error, 1000);
            return;
        }
        // Unlike PickupTimeListener, the picked count is kept as is, so a week rent may run 30
        // days.
        activity.rentDays = days;
        activity.returnCalendar = back;
        activity.daysText.setText(String.valueOf(days));
        PickupTimeListener.show(activity.returnTimeText, activity.returnDateText, back);
    }
}
