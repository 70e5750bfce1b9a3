/*
 * Formats ints to at least two digits, reusing one builder, formatter and argument array for every
 * call instead of allocating new ones.
 */
package com.dh.pandacar.dhutils.datepicker;

import java.util.Locale;

class TwoDigitFormatter implements IntFormatter {

    final StringBuilder builder = new StringBuilder();

    final java.util.Formatter formatter = new java.util.Formatter(builder,
            Locale.US);

    final Object[] args = new Object[1];

    @Override
    public String format(int value) {
        args[0] = value;
        // One builder is reused, so clearing it first keeps only this value, e.g. 7 gives "07".
        builder.delete(0, builder.length());
        // Width 2 pads only short values: 123 stays "123" and -5 gives "-5"; Locale.US keeps the
        // digits ASCII.
        formatter.format("%02d", args);
        // The formatter writes into builder, so its text is exactly the builder's content.
        return formatter.toString();
    }
}
