/*
 * Wraps a list of SelectCarBean entries in a BaseBean subclass; toString prints the list, which
 * shows as null before setData is called.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

public class SelectCarBaseBean extends BaseBean {
	private ArrayList<SelectCarBean> data;

	public ArrayList<SelectCarBean> getData() {
		return data;
	}

	public void setData(ArrayList<SelectCarBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "SelectCarBaseBean [data=" + data + "]";
	}
	

	
}
