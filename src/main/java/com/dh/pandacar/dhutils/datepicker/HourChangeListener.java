/*
 * Copies the picker's hour (via getHour, not newVal) into the time picker's calendar, then adjusts
 * the minute range. The last hour gets updateMinuteRange(1): 19 when limited9To19 is set, 20
 * otherwise. Every other hour gets updateMinuteRange(2).
 */
package com.dh.pandacar.dhutils.datepicker;

import java.util.Calendar;

class HourChangeListener implements ValueChangeListener {

    final TimePicker timePicker;

    HourChangeListener(TimePicker timepicker) {
        timePicker = timepicker;
    }

    @Override
    public void onValueChanged(NumberPicker numberPicker, int oldVal, int newVal) {
        timePicker.calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
        if (timePicker.limited9To19) {
            if (newVal == 19) {
                timePicker.updateMinuteRange(1);
            } else {
                timePicker.updateMinuteRange(2);
            }
        } else if (newVal == 20) {
            timePicker.updateMinuteRange(1);
        } else {
            timePicker.updateMinuteRange(2);
        }
    }

}
