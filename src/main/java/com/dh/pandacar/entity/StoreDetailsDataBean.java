/*
 * Wraps a single StoreDetailsObjBean as the data of a BaseBean subclass; toString embeds the
 * wrapped object's own toString.
 */
package com.dh.pandacar.entity;

public class StoreDetailsDataBean extends BaseBean {

	private StoreDetailsObjBean data;

	public StoreDetailsObjBean getData() {
		return data;
	}

	public void setData(StoreDetailsObjBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "StoreDetailsDataBean [data=" + data + "]";
	}
	
	
}
