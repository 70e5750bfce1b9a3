/*
 * Posts an EventMessage built with code 3 on the default EventBus, carrying the name and number of
 * the city at a given position in ChooseCityActivity's city adapter.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.event.EventMessage;
import de.greenrobot.event.EventBus;

class SelectCityEventRunnable implements Runnable {
    final ChooseCityItemClickListener owner;
    private final int position;

    SelectCityEventRunnable(ChooseCityItemClickListener owner, int previousPosition) {
        this.owner = owner;
        this.position = previousPosition;
    }

    @Override
    public void run() {
        EventMessage event = new EventMessage(3);
        // The item is looked up once per field when run executes, so the position must still be
        // valid at that point.
        event.setCityName(((CityBean) owner.activity.cityAdapter.getItem(position)).getCityName());
        event.setCityNo(((CityBean) owner.activity.cityAdapter.getItem(position)).getCityNo());
        EventBus.getDefault().post(event);
    }
}
