/*
 * Plain holder of one booked period's two bounds, kept as text.
 */
package com.dh.pandacar.entity;

/**
 * A period in which a car is already booked (yyyy-MM-dd HH:mm:ss).
 */
public class CarRentedTimeDataBean {

	/**
	 * Kept as text, so comparing periods means parsing both bounds into dates first. This class
	 * does not do that.
	 */
	private String startTime;//开始时间
	private String endTime;//结束时间

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
