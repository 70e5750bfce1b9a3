/*
 * When a date is picked in the calendar dialog, it closes the dialog and opens the time picker for
 * that date. The picker is titled with the choose-return-car-time string, and the date is not
 * checked.
 */
package com.dh.pandacar.activity;

import android.app.Dialog;

import com.dh.pandacar.R;
import com.dh.pandacar.view.CalendarSelectionCallback;

import java.util.Calendar;

class ChooseTimeSelectListener implements CalendarSelectionCallback {
    final ChooseTimeActivity activity;

    ChooseTimeSelectListener(ChooseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarPicked(Calendar calendar, Dialog dialog) {
        dialog.dismiss();
        activity.showDatePicker(activity.getResources().getString(R.string.choose_return_car_time),
                calendar);
    }
}
