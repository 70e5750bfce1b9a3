/*
 * Handles confirmation of a return date in the calendar dialog. A take date must already be
 * chosen, and the range must not be reported by isConflictingRange as already rented. A return
 * that is not later than the take time is allowed only on the same month and day. On success the
 * dialog closes and the time picker opens for the picked date.
 */
package com.dh.pandacar.activity;

import android.app.Dialog;

import com.dh.pandacar.R;
import com.dh.pandacar.view.CalendarSelectionCallback;

import java.util.Calendar;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class ChooseTimeConfirmListener implements CalendarSelectionCallback {
    final ChooseTimeActivity activity;

    ChooseTimeConfirmListener(ChooseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarPicked(Calendar calendar, Dialog dialog) {

        // This is evaluated before the takeDateChosen check, so it relies on takeCalendar being
        // set whenever this callback runs.
        activity.returnTimeChosen = DensityUtils.isLater(activity.takeCalendar.getTime(), calendar.getTime());
        if (!activity.takeDateChosen) {
            ToastUtils.showToast(activity, "请先选择取车时间");
        } else if (activity.isConflictingRange(activity.takeCalendar, calendar)) {
            ToastUtils.showToast(activity, "所选时间段已被租");
        } else {
            if (!activity.returnTimeChosen) {
                // Only month and day are compared, so a return on the take day with an earlier
                // clock time passes this check.
                if (activity.takeCalendar.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) ||
                        activity.takeCalendar.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH)) {
                    ToastUtils.showToast(activity,
                            activity.getResources().getString(R.string.car_rent_shortest_time));
                    return;
                }
            }
            dialog.dismiss();
            activity.showDatePickerDialog("",
                    calendar);
        }
    }
}
