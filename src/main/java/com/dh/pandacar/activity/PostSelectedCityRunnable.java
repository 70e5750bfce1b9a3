package com.dh.pandacar.activity;

import com.dh.pandacar.event.CityChangeEvent;

class PostSelectedCityRunnable implements Runnable {
    final ChooseCityActivity owner;

    PostSelectedCityRunnable(ChooseCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CityChangeEvent event = new CityChangeEvent(1);
        event.setCity(owner.locatedCity);
        com.dh.pandacar.event.e.a().c(event);
    }
}
