/*
 * A notification that a value changed, carrying no arguments, unlike ValueChangeListener.
 */
package com.dh.pandacar.dhutils.datepicker;

interface ValueChangedCallback {
    void onValueChanged();
}
