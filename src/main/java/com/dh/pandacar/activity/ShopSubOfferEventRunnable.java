/*
 * Posts a ShopChangeEvent built with code 2 on the default EventBus, carrying the shop at the
 * stored position of ChooseShopActivity's searchAdapter.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.event.ShopChangeEvent;
import de.greenrobot.event.EventBus;

class ShopSubOfferEventRunnable implements Runnable {
    final ShopSubClickListener owner;
    private final int position;

    ShopSubOfferEventRunnable(ShopSubClickListener owner, int previousPosition) {
        this.owner = owner;
        this.position = previousPosition;
    }

    @Override
    public void run() {
        ShopChangeEvent event = new ShopChangeEvent(2);
        // The item is read from searchAdapter, not shopAdapter, when run executes on the
        // listener's new thread.
        event.setShop((ShopBean) owner.activity.searchAdapter
                .getItem(position));
        EventBus.getDefault().post(event);
    }
}
