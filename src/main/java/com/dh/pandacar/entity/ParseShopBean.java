/*
 * Holds one ShopDataBean in the data field of a BaseBean.
 */
package com.dh.pandacar.entity;

public class ParseShopBean extends BaseBean {
	private ShopDataBean data;

	public ShopDataBean getData() {
		return data;
	}

	public void setData(ShopDataBean data) {
		this.data = data;
	}

}
