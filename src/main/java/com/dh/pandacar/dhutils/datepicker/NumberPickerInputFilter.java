/*
 * Filters typing in a number picker's text field. When the picker has displayedValues, a typed
 * prefix is completed, ignoring case, to the first displayed value that starts with it, and the
 * completed tail is selected. Otherwise only the picker's accepted characters pass, and an edit is
 * rejected if its resulting value exceeds maxValue.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;

class NumberPickerInputFilter extends NumberKeyListener {

    final NumberPicker picker;

    NumberPickerInputFilter(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    protected char[] getAcceptedChars()
    {
        // The characters allowed while typing; super.filter drops all others.
        return NumberPicker.acceptedChars;
    }

    @Override
    public int getInputType()
    {
        // Asks for a plain text keyboard for the field.
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        CharSequence filtered;
        if (picker.displayedValues != null) {
            filtered = String.valueOf(source.subSequence(start, end));
            if (!TextUtils.isEmpty(filtered)) {
                // Text the field would hold after the edit: dest before dstart, then the insertion,
                // then dest from dend.
                String newText = (new StringBuilder(String.valueOf(dest.subSequence(0, dstart)))).append(filtered).append(dest.subSequence(dend, dest.length())).toString();
                String typed = newText.toLowerCase();
                String values[] = picker.displayedValues;
                int count = values.length;
                int index = 0;
                // Autocomplete to the first displayed value that starts with the typed text
                for (; index < count; index++) {
                    String value = values[index];
                    if (value.toLowerCase().startsWith(typed)) {
                        // Example: with values Mon and Tue and an empty field, typing m gives
                        // newText "m". Mon matches, the selection runs from 1 to 3, and Mon is
                        // returned from dstart 0, so "on" shows as selected. dstart stays within
                        // the value because the value starts with the typed text.
                        picker.setInputSelection(newText.length(), value.length());
                        return value.subSequence(dstart, value.length());
                    }
                }
                // No displayed value starts with the text, so the insertion is rejected.
                return "";
            } else {
                // An empty insertion, such as a deletion, is kept.
                filtered = "";
            }
        } else {
            filtered = super.filter(source, start, end, dest, dstart, dend);
            // A null from NumberKeyListener means the source passes unchanged.
            if (filtered == null) {
                filtered = source.subSequence(start, end);
            }
            String newText = (new StringBuilder(String.valueOf(dest.subSequence(0, dstart)))).append(filtered).append(dest.subSequence(dend, dest.length())).toString();
            // Lets the field be cleared completely.
            if ("".equals(newText)) {
                return newText;
            }
            // Rejects the edit when the value getSelectedPos reads from the new text exceeds the
            // picker's maxValue.
            if (picker.getSelectedPos(newText) > picker.maxValue) {
                return "";
            }
        }
        return filtered;
    }
}
