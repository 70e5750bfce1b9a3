/*
 * Holds an area's id and name as strings set after creation; both read as null until their setters
 * run.
 */
package com.dh.pandacar.entity;

/**
 * Area of a city.
 */
public class AreaBean {

	private String areaId;//区域编号
	private String areaName;//区域名称

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
