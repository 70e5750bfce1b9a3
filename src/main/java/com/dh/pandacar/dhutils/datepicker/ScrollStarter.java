/*
 * Posted task that starts the picker's scroll and then marks scrollStarted as true.
 */
package com.dh.pandacar.dhutils.datepicker;

class ScrollStarter implements Runnable {

    final NumberPicker picker;

    ScrollStarter(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        picker.startScroll();
        picker.scrollStarted = true;
    }
}
