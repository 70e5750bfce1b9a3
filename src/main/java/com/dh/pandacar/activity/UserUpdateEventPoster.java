/*
 * When run, posts a new EventMessage built with code 4 to the default EventBus, on whatever thread
 * executes run. Delivery to subscribers then follows their EventBus thread mode.
 */
package com.dh.pandacar.activity;

import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;

class UserUpdateEventPoster implements Runnable {
    final ConfirmOrderUserRefreshCallback callback;

    UserUpdateEventPoster(ConfirmOrderUserRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventMessage eventMessage = new
                EventMessage
                (4);
        EventBus.getDefault().post(eventMessage);
    }
}
