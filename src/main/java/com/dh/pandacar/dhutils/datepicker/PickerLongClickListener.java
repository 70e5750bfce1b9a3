/*
 * On a long press of a step button, hides the keyboard, clears input focus and starts repeated
 * stepping with zero initial delay, up for the increment button and down otherwise. Returning true
 * consumes the press, so the click listener does not also step.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.view.View;

import com.dh.pandacar.R;

class PickerLongClickListener implements View.OnLongClickListener {

    final NumberPicker picker;

    PickerLongClickListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onLongClick(View v) {

        picker.hideSoftInput();
        picker.inputText.clearFocus();
        if (v.getId() == R.id.increment) {
            picker.startRepeat(true, 0L);
        } else {
            picker.startRepeat(false, 0L);
        }
        return true;
    }
}
