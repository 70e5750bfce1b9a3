/*
 * Runnable that posts a CityChangeEvent of type 2 carrying the city stored at one position of the
 * choose-city adapter.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.event.CityChangeEvent;
import de.greenrobot.event.EventBus;

class PostCityOfferEventRunnable implements Runnable {
    final ChooseCityItemClickListener owner;
    private final int position;

    PostCityOfferEventRunnable(ChooseCityItemClickListener owner, int previousPosition) {
        this.owner = owner;
        this.position = previousPosition;
    }

    @Override
    public void run() {
        CityChangeEvent event = new CityChangeEvent(2);
        // The item is looked up when run executes, not at construction, so the adapter must still
        // hold that position then; the item is cast to CityBean.
        event.setCity((CityBean) owner.activity.cityAdapter.getItem(position));
        // The event is posted on whichever thread runs this.
        EventBus.getDefault().post(event);
    }
}
