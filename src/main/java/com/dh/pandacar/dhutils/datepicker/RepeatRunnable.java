/*
 * A self-reposting task: each run steps the picker once in the stored direction and posts itself
 * again after picker.repeatDelay, so stepping goes on until the callback is removed from the view.
 * setIncrement sets the direction read on the next run.
 */
package com.dh.pandacar.dhutils.datepicker;

class RepeatRunnable implements Runnable {

    final NumberPicker picker;
    private boolean increment;

    RepeatRunnable(NumberPicker picker) {
        this.picker = picker;
    }

    final void setIncrement(boolean increment) {
        this.increment = increment;
    }

    @Override
    public void run() {
        picker.changeByOne(increment);
        picker.postDelayed(this, picker.repeatDelay);
    }
}
