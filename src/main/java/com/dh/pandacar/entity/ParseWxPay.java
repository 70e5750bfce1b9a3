/*
 * Reply that extends BaseBean and carries one payment order.
 */
package com.dh.pandacar.entity;

/**
 * WeChat payment order reply; message "success" means data holds the order.
 */
public class ParseWxPay extends BaseBean {

	private WxPayBean data;

	public WxPayBean getData() {
		return data;
	}

	public void setData(WxPayBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints the order through Object.toString, because WxPayBean does not override it.
		return "ParseWxPay [data=" + data + "]";
	}
}
