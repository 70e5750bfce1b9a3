/*
 * Writes the picked month, zero-based like Calendar.MONTH, into the DatePicker's calendar and
 * redraws all pickers, which also resets the day range to the new month's length.
 */
package com.dh.pandacar.dhutils.datepicker;

import java.util.Calendar;

class MonthListener implements ValueChangeListener {

    final DatePicker owner;

    MonthListener(DatePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
        owner.calendar.set(Calendar.MONTH, newVal);
        owner.refreshPickers();
    }
}
