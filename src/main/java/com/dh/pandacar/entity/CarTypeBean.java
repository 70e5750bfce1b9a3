/*
 * Holds one car type option together with a selection flag that can be changed.
 */
package com.dh.pandacar.entity;

/**
 * Car type of the filter; new types start unselected.
 */
public class CarTypeBean {

	private String _id;
	private String name;//车型名称
	private String series;//车型编号
	/**
	 * A boolean field defaults to false in Java, which is why a new instance starts unselected.
	 * The text fields get no default and start null.
	 */
	private boolean isChoose;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}
}
