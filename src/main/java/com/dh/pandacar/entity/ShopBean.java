/*
 * Holds one store's identity, area, city, address, phone and map position, all as text. Because it
 * is Serializable, a chosen store can be passed whole between screens, and ShopChangeEvent carries
 * it as well.
 */
package com.dh.pandacar.entity;

import java.io.Serializable;

/**
 * Store record. The server sends id and addr; xshaft and yshaft are longitude and latitude as text.
 */
public class ShopBean implements Serializable {

	/**
	 * id and storeId are separate fields with no link kept between them, so a caller must know
	 * which one was filled.
	 */
	private String id;//门店编号
	private String storeId;
	private String storeName;//门店名称
	private String areaId;
	private String areaName;//区域名称
	/**
	 * cityId and cityName, like areaId and areaName, are stored separately and never checked to
	 * match.
	 */
	private String cityId;
	private String cityName;//城市名称
	private String addr;//门店地址
	/**
	 * Stored as given, with no format check.
	 */
	private String contactPhone;//联系电话
	/**
	 * Coordinates are text, so placing the store on a map means parsing both, for example "116.4"
	 * into 116.4. A null or non-numeric value makes Double.parseDouble throw.
	 */
	private String xshaft;//经度
	private String yshaft;//纬度
	private String returnAnytime;//是否随时还车

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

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

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getXshaft() {
		return xshaft;
	}

	public void setXshaft(String xshaft) {
		this.xshaft = xshaft;
	}

	public String getYshaft() {
		return yshaft;
	}

	public void setYshaft(String yshaft) {
		this.yshaft = yshaft;
	}

	public void setReturnAnytime(String returnAnytime) {
		this.returnAnytime = returnAnytime;
	}
}
