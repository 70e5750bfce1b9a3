/*
 * Holds one PointBaseBean in the data field of a BaseBean, with no logic beyond its accessors.
 */
package com.dh.pandacar.entity;

public class ParsePointBaseBean extends BaseBean {

    private PointBaseBean data;

    public PointBaseBean getData() {
        return data;
    }

    public void setData(PointBaseBean data) {
        this.data = data;
    }
}
