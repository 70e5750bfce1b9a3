/*
 * Runnable that announces a change of the current user through the default EventBus, from
 * whichever thread runs it.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.event.EventMessage;

import de.greenrobot.event.EventBus;

/**
 * Tells the screens that the current user changed (message type 4).
 */
class ClearUserTask implements Runnable {
    final SplashActivity activity;

    ClearUserTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // LoginResultCallback posts the same type 4 after an accepted login.
        EventBus.getDefault().post(new EventMessage(4));
    }
}
