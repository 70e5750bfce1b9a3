/*
 * Wraps a single VersionDeailBean as the data of a BaseBean subclass.
 */
package com.dh.pandacar.entity;

public class VersionBaseBean extends BaseBean{
	
	private VersionDeailBean data;

	public VersionDeailBean getData() {
		return data;
	}

	public void setData(VersionDeailBean data) {
		this.data = data;
	}

}
