/*
 * Holds one page of coupons and the page total.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

/**
 * One page of coupons; total is the page count as text.
 */
public class YouHuiQuanTypeBean {

	/**
	 * Text, so parse it before comparing it with a page number. Null or non-numeric text makes
	 * Integer.parseInt throw.
	 */
	private String total;
	/**
	 * May be null, so check it before iterating.
	 */
	private ArrayList<YouHuiQuanBean> rows;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public ArrayList<YouHuiQuanBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<YouHuiQuanBean> rows) {
		this.rows = rows;
	}
}
