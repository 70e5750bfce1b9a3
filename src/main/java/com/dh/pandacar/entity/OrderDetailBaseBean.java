/*
 * Holds one OrderDeailBean in the data field of a BaseBean. toString prints that nested bean
 * through its own toString, or the word null if it is unset.
 */
package com.dh.pandacar.entity;

public class OrderDetailBaseBean extends BaseBean {

	private OrderDeailBean data;

	public OrderDeailBean getData() {
		return data;
	}

	public void setData(OrderDeailBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "OrderDetailBaseBean [data=" + data + "]";
	}
	
}
