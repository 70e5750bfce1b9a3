/*
 * Reply that extends BaseBean and carries the list of cities.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

/**
 * City list reply; data is null until set.
 */
public class ParseCityBean extends BaseBean {

	private ArrayList<CityBean> data;

	public ArrayList<CityBean> getData() {
		return data;
	}

	public void setData(ArrayList<CityBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// ArrayList.toString prints each CityBean through Object.toString, because CityBean does
		// not override it.
		return "ParseCityBean [data=" + data + "]";
	}
}
