/*
 * Holds one ScreenCarTypeDataBean in the data field of a BaseBean. data is null until setData is
 * called.
 */
package com.dh.pandacar.entity;

public class ParseScreenCarTypeBean extends BaseBean {
    private ScreenCarTypeDataBean data;

    public ScreenCarTypeDataBean getData() {
        return data;
    }

    public void setData(ScreenCarTypeDataBean data) {
        this.data = data;
    }

}
