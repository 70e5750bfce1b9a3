/*
 * Groups a list of brands and a list of car types into one object; both lists stay null until
 * their setters are called.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

public class ScreenCarTypeDataBean {

	private ArrayList<BrandBean> brandList;
	
	private ArrayList<CarTypeBean> typeList;

	public ArrayList<BrandBean> getBrandList() {
		return brandList;
	}

	public void setBrandList(ArrayList<BrandBean> brandList) {
		this.brandList = brandList;
	}

	public ArrayList<CarTypeBean> getTypeList() {
		return typeList;
	}

	public void setTypeList(ArrayList<CarTypeBean> typeList) {
		this.typeList = typeList;
	}
	
	
}
