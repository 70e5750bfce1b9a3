/*
 * Wraps a list of CarRentedTimeDataBean under data, on top of BaseBean's fields. toString embeds
 * the list's own text, or "null" while the list is unset.
 */
package com.dh.pandacar.entity;

import java.util.List;

public class CarRentedTimeBean extends BaseBean {

	private List<CarRentedTimeDataBean> data;

	public List<CarRentedTimeDataBean> getData() {
		return data;
	}

	public void setData(List<CarRentedTimeDataBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CarRentedTimeBean [data=" + data + "]";
	}
	
	
	
}
