/*
 * Reads the width from the context's resources display metrics.
 */
package com.dh.pandacar.framework.util;

import android.content.Context;

public class DisplayUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
