/*
 * Posts an EventMessage of type 5 carrying the cancelled order's id to the default EventBus; it
 * runs on a background thread after a successful cancel, reading the id from the activity when the
 * thread runs.
 */
package com.dh.pandacar.activity;

import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;

class CancelOrderEventRunnable implements Runnable {
    final CancelOrderResponseListener callback;

    CancelOrderEventRunnable(CancelOrderResponseListener cancelOrderResponseListener) {
        this.callback = cancelOrderResponseListener;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage(5);
        message.setData(this.callback.activity.orderId);
        EventBus.getDefault().post(message);
    }
}
