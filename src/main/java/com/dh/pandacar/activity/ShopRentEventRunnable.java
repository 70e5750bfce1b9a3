/*
 * Posts a ShopChangeEvent built with code 1 on the default EventBus, carrying the shop at the
 * stored position of ChooseShopActivity's shop adapter.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.event.ShopChangeEvent;
import de.greenrobot.event.EventBus;

class ShopRentEventRunnable implements Runnable {
    final ShopListClickListener owner;
    private final int position;

    ShopRentEventRunnable(ShopListClickListener owner, int previousPosition) {
        this.owner = owner;
        this.position = previousPosition;
    }

    @Override
    public void run() {
        ShopChangeEvent event = new ShopChangeEvent(1);
        // The item is fetched when run executes on the listener's new thread, not at the moment of
        // the tap.
        event.setShop((ShopBean) owner.activity.shopAdapter
                .getItem(position));
        EventBus.getDefault().post(event);
    }
}
