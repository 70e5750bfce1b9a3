/*
 * Reply that extends BaseBean and adds a single text payload.
 */
package com.dh.pandacar.entity;

/**
 * Long-rent request reply; data is the new request's number.
 */
public class CommitBean extends BaseBean {

	/**
	 * Null until set.
	 */
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
