/*
 * Runnable that posts a CityChangeEvent of type 2 carrying the activity's located city.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.event.CityChangeEvent;
import de.greenrobot.event.EventBus;

class PostSelectedCityOfferRunnable implements Runnable {
    final ChooseCityActivity owner;

    PostSelectedCityOfferRunnable(ChooseCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CityChangeEvent event = new CityChangeEvent(2);
        // locatedCity is read when run executes, so it must be set before the runnable runs.
        event.setCity(owner.locatedCity);
        EventBus.getDefault().post(event);
    }
}
