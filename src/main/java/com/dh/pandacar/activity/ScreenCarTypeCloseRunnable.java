/*
 * Wraps the static ScreenCarTypeActivity.screenFilter in a ScreenCarTypeEvent and posts it on the
 * default EventBus. It runs on the background thread started by the close listener.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.event.ScreenCarTypeEvent;
import de.greenrobot.event.EventBus;

class ScreenCarTypeCloseRunnable implements Runnable {
    final ScreenCarTypeCloseListener listener;

    ScreenCarTypeCloseRunnable(ScreenCarTypeCloseListener screencartypecloselistener) {
        super();
        this.listener = screencartypecloselistener;
    }

    @Override
    public void run() {
        // A null filter means no event is posted at all.
        if (ScreenCarTypeActivity.screenFilter != null) {
            ScreenCarTypeEvent screencartypeevent = new ScreenCarTypeEvent();
            screencartypeevent
                    .setFilter(ScreenCarTypeActivity.screenFilter);
            EventBus.getDefault().post(screencartypeevent);
        }
    }
}
