/*
 * Writes the picked year into the DatePicker's calendar and redraws all pickers, so the day range
 * and weekday follow the new year, as with February's length.
 */
package com.dh.pandacar.dhutils.datepicker;

import java.util.Calendar;

class YearListener implements ValueChangeListener {

    final DatePicker owner;

    YearListener(DatePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
        owner.calendar.set(Calendar.YEAR, newVal);
        owner.refreshPickers();
    }
}
