/*
 * trim removes every character up to U+0020, so tabs and newlines alone count as blank.
 */
package com.dh.pandacar.framework.util;

public class StringUtils {

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
