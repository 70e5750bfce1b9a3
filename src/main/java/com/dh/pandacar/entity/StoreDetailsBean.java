/*
 * Plain holder of the facts shown about one store: its name, place, phone and opening hours, all
 * as text.
 */
package com.dh.pandacar.entity;

/**
 * Store details; opening hours are HH:mm:ss.
 */
public class StoreDetailsBean {

	private String storeName;
	/**
	 * Start and end are separate texts, so checking whether a time falls between them means
	 * parsing both. Hours that cross midnight, such as 22:00:00 to 06:00:00, would need
	 * wrap-around handling that this class does not give.
	 */
	private String runTime;//营业开始时间
	private String runTimeEnd;//营业结束时间
	private String cityName;
	private String areaName;
	/**
	 * Unlike ShopBean, there are no coordinates here, so a map position must come from elsewhere.
	 */
	private String addr;//地址
	private String contactPhone;//联系电话

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getRunTime() {
		return runTime;
	}

	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}

	public String getRunTimeEnd() {
		return runTimeEnd;
	}

	public void setRunTimeEnd(String runTimeEnd) {
		this.runTimeEnd = runTimeEnd;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
}
