/*
 * Applies a picked take time to ChooseTimeActivity. The picker's hour and minute are merged into
 * the calendar captured at construction, and the result is accepted only if
 * DensityUtils.isNotBeforeToday allows it. Accepting stores the adjusted calendar as takeCalendar,
 * marks the take date chosen, drops any earlier return choice and refreshes the take labels. A
 * rejected time keeps the previous takeCalendar and shows a toast.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.R;
import com.dh.pandacar.view.DateSelectedCallback;
import com.dh.pandacar.dhutils.ToastUtils;

import java.util.Calendar;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class ChooseStartTimeListener implements DateSelectedCallback {
    final ChooseTimeActivity activity;
    private final Calendar calendar;

    ChooseStartTimeListener(ChooseTimeActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSelected(Calendar pickedTime) {
        calendar.set(Calendar.HOUR_OF_DAY, pickedTime.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, pickedTime.get(Calendar.MINUTE));
        // takeTimeChosen is overwritten on rejection too, so a failed pick leaves it false while
        // takeCalendar still holds the older value.
        activity.takeTimeChosen = DensityUtils.isNotBeforeToday(calendar.getTime());
        if (activity.takeTimeChosen) {
            activity.takeCalendar = DensityUtils.adjustCalendar(calendar,
                    false);
            activity.takeDateChosen = true;
            // A new take time can invalidate the old return time, so the return date must be
            // picked again and the day count restarts at 0.
            activity.returnDateChosen = false;
            activity.rentDays = 0;
            activity.daysLabel.setText(String.valueOf(activity.rentDays));
            // Hour is written without formatTwoDigits while the minute uses it; the week label
            // adds 1 to the zero-based month and subtracts 1 from DAY_OF_WEEK for the 0 to 6
            // getWeekName index.
            activity.takeDateLabel
                    .setText(activity.takeCalendar.get(Calendar.HOUR_OF_DAY) +
                            ":" +
                            activity.formatTwoDigits(activity.takeCalendar
                                    .get(Calendar.MINUTE)));
            activity.takeWeekLabel
                    .setText(activity.formatTwoDigits(activity.takeCalendar
                            .get(Calendar.MONTH) + 1) +
                            "-" +
                            activity.formatTwoDigits(activity.takeCalendar.get(Calendar
                                    .DAY_OF_MONTH)) +
                            " " +
                            DensityUtils.getWeekName(activity.takeCalendar.get(Calendar.DAY_OF_WEEK) - 1));
        } else {
            ToastUtils
                    .showToast(activity, activity.getResources().getString(R.string.time_less_than_now),
                            1000);
        }
    }
}
