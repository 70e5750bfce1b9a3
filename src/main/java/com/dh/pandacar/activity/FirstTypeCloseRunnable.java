/*
 * Wraps the shared static ScreenCarFirstTypeActivity.reqBean in a CarFilterEvent and posts it on
 * the default EventBus, so its subscribers receive the chosen filter.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.event.CarFilterEvent;
import de.greenrobot.event.EventBus;

class FirstTypeCloseRunnable implements Runnable {
    final FirstTypeCloseListener listener;

    FirstTypeCloseRunnable(FirstTypeCloseListener firsttypecloselistener) {
        super();
        this.listener = firsttypecloselistener;
    }

    @Override
    public void run() {
        // When no filter is set, nothing is posted.
        if (ScreenCarFirstTypeActivity.reqBean != null) {
            CarFilterEvent carFilterEvent = new CarFilterEvent();
            carFilterEvent
                    .setFilter(ScreenCarFirstTypeActivity.reqBean);
            EventBus.getDefault().post(carFilterEvent);
        }
    }
}
