/*
 * A callback that receives the picker plus its old and new value; the hour and minute listeners
 * implement it.
 */
package com.dh.pandacar.dhutils.datepicker;

public interface ValueChangeListener {
    void onValueChanged(NumberPicker numberPicker, int oldVal, int newVal);
}
