/*
 * A message with a fixed type and a city that is set afterwards.
 */
package com.dh.pandacar.event;

import com.dh.pandacar.entity.CityBean;

/** A city was chosen: type 1 for short rent, 2 for the special offer. */
public class CityChangeEvent {
    /**
     * Only the type is final, and the class does not check that it is 1 or 2.
     */
    private final int type;
    /**
     * The constructor does not set it, so it stays null until setCity is called; listeners should
     * check it.
     */
    private CityBean city;

    public CityChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }
}
