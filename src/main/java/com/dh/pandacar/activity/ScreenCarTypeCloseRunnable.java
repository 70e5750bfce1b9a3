package com.dh.pandacar.activity;

import com.dh.pandacar.event.ScreenCarTypeEvent;

class ScreenCarTypeCloseRunnable implements Runnable {
    final ScreenCarTypeCloseListener listener;

    ScreenCarTypeCloseRunnable(ScreenCarTypeCloseListener screencartypecloselistener) {
        super();
        this.listener = screencartypecloselistener;
    }

    @Override
    public void run() {
        // Reads the static screenFilter when the thread runs. If it is null, no ScreenCarTypeEvent
        // is built or passed on.
        if (ScreenCarTypeActivity.screenFilter != null) {
            ScreenCarTypeEvent screencartypeevent = new ScreenCarTypeEvent();
            screencartypeevent
                    .setFilter(ScreenCarTypeActivity.screenFilter);
            com.dh.pandacar.event.e.a().c(screencartypeevent);
        }
    }
}
