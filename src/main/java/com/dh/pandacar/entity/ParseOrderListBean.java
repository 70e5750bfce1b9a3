/*
 * Holds one page of orders and the total page count. Unlike the reply classes here, it does not
 * extend BaseBean.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

/**
 * One page of orders; totalPage is the page count as text.
 */
public class ParseOrderListBean {

	private ArrayList<OrderListBean> returnData;
	/**
	 * Text, so a caller must parse it before comparing, turning "3" into 3, for example. A null or
	 * non-numeric value makes Integer.parseInt throw.
	 */
	private String totalPage;

	public ArrayList<OrderListBean> getReturnData() {
		return returnData;
	}

	public void setReturnData(ArrayList<OrderListBean> returnData) {
		this.returnData = returnData;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
}
