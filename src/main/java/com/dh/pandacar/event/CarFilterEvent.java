/*
 * Carries one CarFirstReqBean from the filter screen to whoever listens for it.
 */
package com.dh.pandacar.event;

import com.dh.pandacar.entity.CarFirstReqBean;

/** The car filter of the first-type screen was confirmed. */
public class CarFilterEvent {
    /**
     * The setter keeps the given object itself, not a copy, so later changes made by the sender
     * show up in the event.
     */
    private CarFirstReqBean filter;

    public CarFirstReqBean getFilter() {
        return filter;
    }

    public void setFilter(CarFirstReqBean filter) {
        this.filter = filter;
    }
}
