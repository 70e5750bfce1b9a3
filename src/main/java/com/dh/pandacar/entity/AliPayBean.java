/*
 * Adds the payment order string to the common reply envelope, inheriting its result code and
 * message.
 */
package com.dh.pandacar.entity;

/**
 * Alipay payment order reply; message "success" means payInfo holds the order string.
 */
public class AliPayBean extends BaseBean {

	private String payInfo;

	public String getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}
}
