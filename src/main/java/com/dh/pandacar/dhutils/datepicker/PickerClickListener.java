/*
 * Handles taps on a NumberPicker's step buttons. It hides the soft keyboard and clears the text
 * field's focus, then steps the value up once for the increment button and down once for any other
 * view.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.view.View;

import com.dh.pandacar.R;

class PickerClickListener implements View.OnClickListener {

    final NumberPicker picker;

    PickerClickListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.hideSoftInput();
        picker.inputText.clearFocus();
        if (v.getId() == R.id.increment) {
            picker.changeByOne(true);
        } else {
            picker.changeByOne(false);
        }
    }
}
