package com.dh.pandacar.dhutils.datepicker;

import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;

/**
 * Restricts picker text edits: with displayed values it autocompletes, otherwise it accepts only
 * acceptedChars and rejects values above maxValue.
 */
class NumberPickerInputFilter extends NumberKeyListener {

    final NumberPicker picker;

    NumberPickerInputFilter(NumberPicker numberpicker1) {
        this.picker = numberpicker1;
    }

    @Override
    protected char[] getAcceptedChars()
    {
        return NumberPicker.acceptedChars;
    }

    @Override
    public int getInputType()
    {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public CharSequence filter(CharSequence charsequence, int i, int j, Spanned spanned, int k, int l)
    {
        CharSequence charsequence1;
        if (picker.displayedValues != null) {
            charsequence1 = String.valueOf(charsequence.subSequence(i, j));
            if (!TextUtils.isEmpty(charsequence1)) {
                // Text the field would hold after the edit: dest before k, then the insertion,
                // then dest from l.
                String s = (new StringBuilder(String.valueOf(String.valueOf(spanned.subSequence(0, k))))).append(charsequence1).append(spanned.subSequence(l, spanned.length())).toString();
                String s1 = String.valueOf(s).toLowerCase();
                String as[] = picker.displayedValues;
                int i1 = as.length;
                int j1 = 0;
                // Autocomplete to the first displayed value that starts with the typed text
                for (; j1 < i1; j1++) {
                    String s2 = as[j1];
                    // Case-insensitive; the first matching entry wins, and the returned tail keeps
                    // that entry's casing.
                    if (s2.toLowerCase().startsWith(s1)) {
                        picker.setInputSelection(s.length(), s2.length());
                        return s2.subSequence(k, s2.length());
                    }
                }
                // No displayed value matches, so the insertion is dropped.
                return "";
            } else {
                charsequence1 = "";
            }
        } else {
            // A null result from super means the input is accepted unchanged.
            charsequence1 = super.filter(charsequence, i, j, spanned, k, l);
            if (charsequence1 == null) {
                charsequence1 = charsequence.subSequence(i, j);
            }
            String s3 = (new StringBuilder(String.valueOf(String.valueOf(spanned.subSequence(0, k))))).append(charsequence1).append(spanned.subSequence(l, spanned.length())).toString();
            if ("".equals(s3)) {
                return s3;
            }
            // Only the upper bound is checked while typing.
            if (picker.getSelectedPos(s3) > picker.maxValue) {
                return "";
            }
        }
        return charsequence1;
    }
}
