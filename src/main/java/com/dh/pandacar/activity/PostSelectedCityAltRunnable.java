package com.dh.pandacar.activity;

import com.dh.pandacar.event.CityChangeEvent;

class PostSelectedCityAltRunnable implements Runnable {
    final ChooseCityActivity owner;

    PostSelectedCityAltRunnable(ChooseCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CityChangeEvent event = new CityChangeEvent(2);
        event.setCity(owner.locatedCity);
        com.dh.pandacar.event.e.a().c(event);
    }
}
