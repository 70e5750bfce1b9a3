/*
 * Holds the fields needed to start a payment order on the device, all as text.
 */
package com.dh.pandacar.entity;

/**
 * WeChat payment order.
 */
public class WxPayBean {

	/**
	 * These values belong together with paySign, so pass them on unchanged instead of editing them
	 * one by one.
	 */
	private String appId;
	private String mch_id;
	private String prepayId;
	private String nonceStr;
	/**
	 * The time stamp is kept as text rather than a long; no conversion happens here.
	 */
	private String timeStamp;
	private String paySign;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMch_id() {
		return mch_id;
	}

	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getPaySign() {
		return paySign;
	}

	public void setPaySign(String paySign) {
		this.paySign = paySign;
	}
}
