/*
 * Posts a CityChangeEvent built with code 1 on the default EventBus, carrying ChooseCityActivity's
 * located city itself; locatedCity is read only when run executes.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.event.CityChangeEvent;
import de.greenrobot.event.EventBus;

class PostSelectedCityRunnable implements Runnable {
    final ChooseCityActivity owner;

    PostSelectedCityRunnable(ChooseCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CityChangeEvent event = new CityChangeEvent(1);
        event.setCity(owner.locatedCity);
        EventBus.getDefault().post(event);
    }
}
