/*
 * Holds a list of CarFirstBean in a BaseBean and declares its own resultcode and message fields.
 * Because these accessors override BaseBean's, calls through them read and write the fields
 * declared here.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

public class ParseCarFirstBean extends BaseBean {
	private String resultcode;
	private String message;
	private ArrayList<CarFirstBean> data;

	@Override
	public String getResultcode() {
		return resultcode;
	}

	@Override
	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String message) {
		this.message = message;
	}

	public ArrayList<CarFirstBean> getData() {
		return data;
	}

	public void setData(ArrayList<CarFirstBean> data) {
		this.data = data;
	}

}
