// Stand-in for the Baidu location SDK's BDLocation: one position fix with its address.
package com.baidu.location;

public class BDLocation {
	private double latitude;
	private double longitude;
	private String province;
	private String city;
	private String district;
	private String street;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}

	/** Sets province, city, district and street together. */
	public void setAddress(String province, String city, String district, String street) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.street = street;
	}
}
