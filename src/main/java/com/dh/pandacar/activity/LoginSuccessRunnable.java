/*
 * Posts an EventMessage of type 4 with no data to the default EventBus; the login listener runs it
 * on a new thread after a successful login.
 */
package com.dh.pandacar.activity;

import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;

class LoginSuccessRunnable implements Runnable {
    final LoginResponseListener callback;

    LoginSuccessRunnable(LoginResponseListener loginResponseListener) {
        this.callback = loginResponseListener;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage(4);
        EventBus.getDefault().post(message);
    }
}
