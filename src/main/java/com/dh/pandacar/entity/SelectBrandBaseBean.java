/*
 * Wraps a list of SelectBrandBean entries in a BaseBean subclass, with a toString that prints the
 * list's own toString output.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

public class SelectBrandBaseBean extends BaseBean {
	private ArrayList<SelectBrandBean> data;

	public ArrayList<SelectBrandBean> getData() {
		return data;
	}

	public void setData(ArrayList<SelectBrandBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "SelectBrandBaseBean [data=" + data + "]";
	}
	
	
}
