/*
 * A message with a fixed type and a store that is set afterwards.
 */
package com.dh.pandacar.event;

import com.dh.pandacar.entity.ShopBean;

/** A store was chosen: type 1 for short rent, 2 for the special offer. */
public class ShopChangeEvent {
    private final int type;
    /**
     * Null until setShop is called, because the constructor takes only the type.
     */
    private ShopBean shop;

    /**
     * Accepts any int; the class does not limit the type to 1 or 2.
     */
    public ShopChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }
}
