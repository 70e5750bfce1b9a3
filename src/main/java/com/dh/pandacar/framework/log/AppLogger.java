/*
 * Static helpers over android.util.Log at debug, info and error level; the one-argument forms use
 * the fixed tag.
 */
package com.dh.pandacar.framework.log;

import android.util.Log;

/**
 * Log wrapper: messages without a tag go under "AppLogger".
 */
public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void debug(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
