/*
 * Runs on its own thread so the delay does not block the UI, then hands navigation back to the
 * activity.
 */
package com.dh.pandacar.activity;

/**
 * Keeps the splash on screen for a moment, then opens the main tab screen on the UI thread.
 */
class SplashStartThread extends Thread {
    /**
     * In milliseconds, so two seconds.
     */
    static final long SPLASH_DELAY = 2000;
    final SplashActivity activity;

    SplashStartThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(SPLASH_DELAY);
        } catch (InterruptedException e) {
            // An interrupt ends the thread without opening the main tab, which cancels navigation.
            return;
        }
        // openMainTab changes the UI, so it must run on the main thread.
        activity.runOnUiThread(activity::openMainTab);
    }
}
