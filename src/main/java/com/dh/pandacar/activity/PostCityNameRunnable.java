/*
 * Posts an EventMessage built with code 3 on the default EventBus, carrying the name and number of
 * ChooseCityActivity's located city; locatedCity must be set before run executes.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.event.EventMessage;
import de.greenrobot.event.EventBus;

class PostCityNameRunnable implements Runnable {
    final ChooseCityActivity owner;

    PostCityNameRunnable(ChooseCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EventMessage event = new EventMessage(3);
        event.setCityName(owner.locatedCity.getCityName());
        event.setCityNo(owner.locatedCity.getCityNo());
        EventBus.getDefault().post(event);
    }
}
