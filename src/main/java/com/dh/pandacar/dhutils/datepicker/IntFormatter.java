/*
 * Converts an int picker value into the text shown for it.
 */
package com.dh.pandacar.dhutils.datepicker;

public interface IntFormatter {
    String format(int value);
}
