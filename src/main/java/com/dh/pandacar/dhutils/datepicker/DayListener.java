/*
 * Writes the day picked in a DatePicker into its shared calendar, then refreshPickers redraws all
 * pickers so the weekday follows the new day.
 */
package com.dh.pandacar.dhutils.datepicker;

import java.util.Calendar;

class DayListener implements ValueChangeListener {

    final DatePicker owner;

    DayListener(DatePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
        owner.calendar.set(Calendar.DAY_OF_MONTH, newVal);
        owner.refreshPickers();
    }
}
