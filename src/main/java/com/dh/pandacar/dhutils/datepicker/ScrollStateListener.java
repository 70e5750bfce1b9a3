/*
 * A callback that receives a picker and its new scroll-state code whenever that state changes.
 */
package com.dh.pandacar.dhutils.datepicker;

public interface ScrollStateListener {
    void onScrollStateChanged(NumberPicker numberPicker, int scrollState);
}
