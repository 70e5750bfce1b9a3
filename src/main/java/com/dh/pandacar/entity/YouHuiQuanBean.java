/*
 * Plain holder of one coupon's name, amount and validity dates, all as text.
 */
package com.dh.pandacar.entity;

/**
 * Coupon; dates are yyyy-MM-dd.
 */
public class YouHuiQuanBean {

	private String couponName;//优惠券名称
	/**
	 * Text, so a caller must parse it before doing any arithmetic.
	 */
	private String couponPrice;//金额
	/**
	 * The fixed yyyy-MM-dd form puts the year before the month and the month before the day. Two
	 * such complete texts therefore compare in date order with String.compareTo.
	 */
	private String couponStartDate;//开始日期
	private String couponEndDate;//结束日期

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}

	public String getCouponStartDate() {
		return couponStartDate;
	}

	public void setCouponStartDate(String couponStartDate) {
		this.couponStartDate = couponStartDate;
	}

	public String getCouponEndDate() {
		return couponEndDate;
	}

	public void setCouponEndDate(String couponEndDate) {
		this.couponEndDate = couponEndDate;
	}
}
