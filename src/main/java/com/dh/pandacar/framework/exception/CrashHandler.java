/*
 * A single shared handler. init installs it as the default for all threads, and each crash is
 * logged with its thread name before it is passed on.
 */
package com.dh.pandacar.framework.exception;

import android.content.Context;
import android.util.Log;

/**
 * Uncaught-exception handler: logs the crash, then hands it to the handler installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // previous is read before this handler is installed, so the chain goes to whatever was the
        // default when init ran.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), ex);
        // With no earlier handler, the crash is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
