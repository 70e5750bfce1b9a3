/*
 * Holds a list of CarBean in the data field of a BaseBean. getData returns the same list object
 * that was set, or null before setData is called.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

public class ParseCarBean extends BaseBean {
    private ArrayList<CarBean> data;

    public ArrayList<CarBean> getData() {
        return data;
    }

    public void setData(ArrayList<CarBean> data) {
        this.data = data;
    }

}
