package com.dh.pandacar.activity;

import com.dh.pandacar.event.EventMessage;

class PostScoreEventTask implements Runnable {
    final PointListCallback owner;

    PostScoreEventTask(PointListCallback pointListCallback) {
        this.owner = pointListCallback;
    }

    @Override
    public void run() {
        EventMessage eventMessage = new EventMessage(6);
        eventMessage.setScore(this.owner.activity.keyword);
        com.dh.pandacar.event.e.a().c(eventMessage);
    }
}
