/*
 * Bundles the fields of a long-rent request as text. Because it is Serializable, the whole object
 * can be put into an Intent or Bundle.
 */
package com.dh.pandacar.entity;

import java.io.Serializable;

/**
 * What a long-rent request asks for, passed on to the contact screen.
 */
public class LongRentBean implements Serializable {

	/**
	 * All six fields are Strings, so Java serialization needs no custom code. Adding a field whose
	 * type is not Serializable would make writing the object fail.
	 */
	private String brand;//品牌
	private String city;//城市
	private String cityid;//城市编号
	/**
	 * Pickup date kept as text; no format is enforced here.
	 */
	private String time;//取车日期
	private String type;//车型
	/**
	 * Stored as text, so a rent period of 3 stays "3" until a caller parses it.
	 */
	private String zuqi;//租期

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getZuqi() {
		return zuqi;
	}

	public void setZuqi(String zuqi) {
		this.zuqi = zuqi;
	}
}
