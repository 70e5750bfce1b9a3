/*
 * Holds one ParseOrderListBean in the data field of a BaseBean. data stays null until it is set.
 */
package com.dh.pandacar.entity;

public class ParseOrderListBeanData extends BaseBean {
	private ParseOrderListBean data;

	public ParseOrderListBean getData() {
		return data;
	}

	public void setData(ParseOrderListBean data) {
		this.data = data;
	}

}
