/*
 * Posts an EventMessage of type 6 on the default EventBus carrying the remaining score that
 * PointListCallback stored in the activity's keyword field.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.event.EventMessage;
import de.greenrobot.event.EventBus;

class PostScoreEventTask implements Runnable {
    final PointListCallback owner;

    PostScoreEventTask(PointListCallback pointListCallback) {
        this.owner = pointListCallback;
    }

    @Override
    public void run() {
        EventMessage eventMessage = new EventMessage(6);
        eventMessage.setData(this.owner.activity.keyword);
        EventBus.getDefault().post(eventMessage);
    }
}
