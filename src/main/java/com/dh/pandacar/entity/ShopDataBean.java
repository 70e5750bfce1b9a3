/*
 * Pairs a city's store list with its area list. The two lists are not linked, so a caller matches
 * stores to areas through ShopBean's area fields.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

/**
 * Stores of a city with its areas; both lists stay null until set.
 */
public class ShopDataBean {

	private ArrayList<ShopBean> storeList;
	/**
	 * Holds AreaBean items as given. Nothing here filters stores by area.
	 */
	private ArrayList<AreaBean> areaList;

	public ArrayList<ShopBean> getStoreList() {
		return storeList;
	}

	public void setStoreList(ArrayList<ShopBean> storeList) {
		this.storeList = storeList;
	}

	public ArrayList<AreaBean> getAreaList() {
		return areaList;
	}

	public void setAreaList(ArrayList<AreaBean> areaList) {
		this.areaList = areaList;
	}
}
