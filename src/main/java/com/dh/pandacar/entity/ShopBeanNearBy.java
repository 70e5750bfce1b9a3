/*
 * Wraps a single ShopBean as the data of a BaseBean subclass.
 */
package com.dh.pandacar.entity;

/**
 * 描述：最近门店实体Bean
 */
public class ShopBeanNearBy extends BaseBean{
	/**
	 * Null until setData is called.
	 */
	private ShopBean data;

	public ShopBean getData() {
		return data;
	}

	public void setData(ShopBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "ShopBeanLatest [data=" + data + "]";
	}
	
}
