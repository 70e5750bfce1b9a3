package com.dh.pandacar.activity;

import android.app.Dialog;

import com.dh.pandacar.R;
import com.dh.pandacar.view.CalendarSelectionCallback;

import java.util.Calendar;

class ChooseTimeConfirmListener implements CalendarSelectionCallback {
    final ChooseTimeActivity activity;

    ChooseTimeConfirmListener(ChooseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarPicked(Calendar calendar, Dialog dialog) {

        activity.returnTimeChosen = com.dh.pandacar.xutils.a.a.b.a(activity.takeCalendar.getTime(), calendar.getTime());
        if (!activity.takeDateChosen) {
            com.dh.pandacar.xutils.a.a.c.a(activity, "请先选择取车时间");
        } else if (activity.isConflictingRange(activity.takeCalendar, calendar)) {
            com.dh.pandacar.xutils.a.a.c.a(activity, "所选时间段已被租");
        } else {
            if (!activity.returnTimeChosen) {
                if (activity.takeCalendar.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) ||
                        activity.takeCalendar.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH)) {
                    com.dh.pandacar.xutils.a.a.c.a(activity,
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
