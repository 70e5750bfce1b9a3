package com.dh.pandacar.dhutils.datepicker;

/**
 * Attached for uniformity; the weekday picker is disabled in DatePicker.
 */
class WeekListener implements ValueChangeListener {

    final DatePicker owner;

    WeekListener(DatePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(NumberPicker picker, int oldVal,
                               int newVal) {
        // The weekday follows the date, so changes here are ignored.
    }
}
