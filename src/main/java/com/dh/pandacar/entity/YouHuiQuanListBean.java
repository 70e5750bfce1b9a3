/*
 * Wraps a single YouHuiQuanTypeBean as the data of a BaseBean subclass, null until set.
 */
package com.dh.pandacar.entity;

public class YouHuiQuanListBean extends BaseBean {
	private YouHuiQuanTypeBean data;

	public YouHuiQuanTypeBean getData() {
		return data;
	}

	public void setData(YouHuiQuanTypeBean data) {
		this.data = data;
	}
	
	
	
}
