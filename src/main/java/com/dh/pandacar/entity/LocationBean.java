/*
 * Holds one place as coordinates plus province, city, district and street names. The coordinates
 * are boxed so that an unknown position is null rather than 0.
 */
package com.dh.pandacar.entity;

/**
 * Last location reported by the location service; latitude and longitude stay null until a fix arrives.
 */
public class LocationBean {

	/**
	 * Stored as given; nothing here generates it.
	 */
	private String _id;
	/**
	 * A boxed Double. Unboxing it into a double before a fix arrives throws NullPointerException,
	 * so test it for null first.
	 */
	private Double latitude;//纬度
	private Double longitude;//经度
	/**
	 * The address parts are independent texts, and any of them may be null.
	 */
	private String province;//省
	private String city;//市
	private String district;//区
	private String street;//街道

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
