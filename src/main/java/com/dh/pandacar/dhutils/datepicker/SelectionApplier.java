/*
 * Stores a selection range and applies it to the picker's inputText when run; both fields must be
 * set before run is called.
 */
package com.dh.pandacar.dhutils.datepicker;

class SelectionApplier implements Runnable {
    final NumberPicker picker;
    int selectionStart;
    int selectionEnd;

    SelectionApplier(NumberPicker numberPicker) {
        this.picker = numberPicker;
    }

    public void run() {
        this.picker.inputText.setSelection(this.selectionStart, this.selectionEnd);
    }
}
