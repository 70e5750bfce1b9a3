/*
 * Applies a picked return time to ChooseTimeActivity. The picker's hour and minute are copied onto
 * the calendar captured at construction, which holds the chosen date. The result is passed through
 * DensityUtils.adjustCalendar and then checked against the take time. With no take date chosen
 * yet, the return time is stored with rentDays reset to 0. Otherwise it must be later than
 * takeCalendar and span 1 to 89 days, or a toast is shown and the earlier return state stays in
 * place.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.R;
import com.dh.pandacar.view.DateSelectedCallback;
import com.dh.pandacar.dhutils.ToastUtils;

import java.util.Calendar;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class ChooseReturnTimeListener implements DateSelectedCallback {
    final ChooseTimeActivity activity;
    private final Calendar calendar;

    ChooseReturnTimeListener(ChooseTimeActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSelected(Calendar pickedTime) {
        // Only hour and minute come from pickedTime; year, month and day stay as they are in the
        // captured calendar.
        calendar.set(Calendar.HOUR_OF_DAY, pickedTime.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, pickedTime.get(Calendar.MINUTE));
        // The adjusted copy is what gets stored and compared, while the labels below are built
        // from the unadjusted calendar.
        Calendar cal = DensityUtils.adjustCalendar(calendar, false);
        int year = calendar.get(Calendar.YEAR);
        if (!activity.takeDateChosen) {
            activity.returnDateChosen = true;
            activity.rentDays = 0;
            activity.returnCalendar = cal;
            activity.daysLabel.setText(String.valueOf(activity.rentDays));
            // The hour is not passed through formatTwoDigits, unlike the minute, so 9:05 is built
            // as 9 plus ":" plus the formatted minute.
            activity.returnDateLabel.setText(calendar.get(Calendar.HOUR_OF_DAY) +
                    ":" +
                    activity.formatTwoDigits(calendar.get(Calendar.MINUTE)));
            // Calendar.MONTH is zero-based, so March (2) becomes 3. DAY_OF_WEEK runs from Sunday 1
            // to Saturday 7, so subtracting 1 gives a 0 to 6 index for getWeekName.
            activity.returnWeekLabel.setText(activity.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) +
                    "-" +
                    activity.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) +
                    " " +
                    DensityUtils.getWeekName(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        } else {
            activity.returnTimeChosen = DensityUtils.isLater(activity.takeCalendar.getTime(), cal.getTime());
            if (activity.returnTimeChosen) {
                activity.rentDays = DensityUtils.daysBetween(activity.takeCalendar.getTime(), cal.getTime());
                // Zero days and anything above 89 are rejected; for example, a daysBetween result
                // of 90 takes this branch.
                if (activity.rentDays <= 0 || activity.rentDays > 89) {
                    // Puts rentDays back to the span up to the previously stored returnCalendar,
                    // so the count matches the return labels that are left unchanged.
                    activity.rentDays = DensityUtils.daysBetween(activity.takeCalendar.getTime(),
                            activity.returnCalendar.getTime());
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.car_rent_long_time));
                    return;
                }
                activity.returnDateChosen = true;
                activity.returnCalendar = cal;
                activity.daysLabel.setText(String.valueOf(activity.rentDays));
                activity.returnDateLabel
                        .setText(calendar.get(Calendar.HOUR_OF_DAY) +
                                ":" +
                                activity.formatTwoDigits(calendar.get(Calendar.MINUTE)));
                activity.returnWeekLabel
                        .setText(activity.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) +
                                "-" +
                                activity.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) +
                                " " +
                                DensityUtils.getWeekName(calendar.get(Calendar.DAY_OF_WEEK) - 1));
            } else {
                // Reached when the return time is not later than the take time.
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.car_rent_shortest_time),
                        1000);
            }
        }
    }
}
