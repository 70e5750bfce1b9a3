/*
 * Carries one ScreenBean from the screening to its listener.
 */
package com.dh.pandacar.event;

import com.dh.pandacar.entity.ScreenBean;

/** The car-type screening was confirmed. */
public class ScreenCarTypeEvent {
    private ScreenBean screenBean;

    public ScreenBean getScreenBean() {
        return screenBean;
    }

    /**
     * Named setFilter while the getter is getScreenBean, but both use the same field. The setter
     * stores the given object, not a copy.
     */
    public void setFilter(ScreenBean screenBean) {
        this.screenBean = screenBean;
    }
}
