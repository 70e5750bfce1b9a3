/*
 * Plain holder of one city's id, name, number and index letter.
 */
package com.dh.pandacar.entity;

/**
 * City record; sortLetters is filled by the app from the name's first letter.
 */
public class CityBean {

	/**
	 * _id is kept apart from cityNo, and the class does not tie the two together.
	 */
	private String _id;
	private String cityName;//城市名称
	private String cityNo;//城市编号
	/**
	 * Stays null until it is set, so any sorting or grouping by this field must handle a missing
	 * letter.
	 */
	private String sortLetters;//首字母

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityNo() {
		return cityNo;
	}

	public void setCityNo(String cityNo) {
		this.cityNo = cityNo;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
