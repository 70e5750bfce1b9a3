/*
 * Maps a duration in ms onto the two platform toast lengths; the exact value only matters relative
 * to the 2000 ms cutoff.
 */
package com.dh.pandacar.dhutils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helpers. The 3-argument form takes the wished duration in ms: above 2 s the long toast is
 * used, otherwise the short one.
 */
public class ToastUtils {

    public static void showToast(Context context, String text, int durationMs) {
        Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        // 0 falls under the 2000 cutoff, so this form always shows the short toast.
        showToast(context, text, 0);
    }
}
