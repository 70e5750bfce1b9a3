/*
 * Selects all text when the picker's input field gains focus, so typing replaces it. When the
 * field loses focus, it clears the selection and has the picker validate the typed value.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.view.View;

class PickerFocusListener implements View.OnFocusChangeListener {

    final NumberPicker picker;

    PickerFocusListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            picker.inputText.selectAll();
        } else {
            picker.inputText.setSelection(0, 0);
            picker.validateInput(v);
        }
    }
}
