/*
 * Wraps an ArrayList of HomeBean under data, on top of BaseBean's fields. toString embeds the
 * list's own text, or "null" while it is unset.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

public class HomeBaseBean extends BaseBean {

	private ArrayList<HomeBean> data;

	public ArrayList<HomeBean> getData() {
		return data;
	}

	public void setData(ArrayList<HomeBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HomeBaseBean [data=" + data + "]";
	}

	
}
