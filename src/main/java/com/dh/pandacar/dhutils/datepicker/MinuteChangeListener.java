/*
 * Turns the minute picker's position into calendar minutes in quarter-hour steps. Positions 0–3
 * and 4–7 map alike to 0, 15, 30 and 45, so position 6 gives 30. Any other position leaves the
 * calendar unchanged, and the hour is never touched.
 */
package com.dh.pandacar.dhutils.datepicker;

import java.util.Calendar;

class MinuteChangeListener implements ValueChangeListener {

    final TimePicker timePicker;

    MinuteChangeListener(TimePicker timepicker) {
        timePicker = timepicker;
    }

    @Override
    public void onValueChanged(NumberPicker numberPicker, int oldVal, int newVal) {
        if (newVal == 0 || newVal == 4) {
            timePicker.calendar.set(Calendar.MINUTE, 0);
            return;
        }
        if (newVal == 1 || newVal == 5) {
            timePicker.calendar.set(Calendar.MINUTE, 15);
            return;
        }
        if (newVal == 2 || newVal == 6) {
            timePicker.calendar.set(Calendar.MINUTE, 30);
            return;
        }
        if (newVal == 3 || newVal == 7) {
            timePicker.calendar.set(Calendar.MINUTE, 45);
            return;
        }
    }

}
