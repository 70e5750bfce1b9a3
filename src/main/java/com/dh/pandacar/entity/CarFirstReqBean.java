/*
 * Holds the paging position and filter choices of a car-list request, and lets the whole request
 * cross Android components as a Parcelable. The setters store values as given with no checks, so
 * callers must pick valid pages and prices. writeToParcel and CarFirstReqBeanCreator must stay in
 * step field by field, because a parcel is read back in the same order it was written.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter and paging of the city-wide car list; 0 prices mean no price filter, null texts mean no filter.
 */
public class CarFirstReqBean implements Parcelable {

	/**
	 * The page number is stored as set. Nothing here checks that it is positive or that it lies
	 * within the page count.
	 */
	private int currpage;//当前页
	private int pagecount;//每页条数
	private String rentWay;//租赁方式
	private String brandId;
	private String brandName;//品牌名称
	private String modelId;//车型编号
	private String carType;
	/**
	 * Lower bound of the price range. No check keeps sMoney at or below eMoney, so callers must
	 * keep the two in order.
	 */
	private double sMoney;//最低价
	private double eMoney;//最高价
	/**
	 * A third price value, stored apart from the two range bounds and carried through the parcel
	 * with them.
	 */
	private double show_price_double;

	public int getCurrpage() {
		return currpage;
	}

	public void setCurrpage(int currpage) {
		this.currpage = currpage;
	}

	public int getPagecount() {
		return pagecount;
	}

	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}

	public String getRentWay() {
		return rentWay;
	}

	public void setRentWay(String rentWay) {
		this.rentWay = rentWay;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public double getsMoney() {
		return sMoney;
	}

	public void setsMoney(double sMoney) {
		this.sMoney = sMoney;
	}

	public double geteMoney() {
		return eMoney;
	}

	public void seteMoney(double eMoney) {
		this.eMoney = eMoney;
	}

	public double getShow_price_double() {
		return show_price_double;
	}

	public void setShow_price_double(double show_price_double) {
		this.show_price_double = show_price_double;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written into the parcel, so no content flags are reported.
		return 0;
	}

	/**
	 * Writes the fields in the order CarFirstReqBeanCreator reads them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ints go first, then the five strings, then the three doubles. A new field must be added
		// at the same position in the creator, or every later read is shifted.
		dest.writeInt(currpage);
		dest.writeInt(pagecount);
		dest.writeString(rentWay);
		dest.writeString(brandId);
		dest.writeString(brandName);
		dest.writeString(modelId);
		dest.writeString(carType);
		dest.writeDouble(sMoney);
		dest.writeDouble(eMoney);
		dest.writeDouble(show_price_double);
	}

	/**
	 * Android looks up this static field by name to unparcel the class, so it must stay public
	 * static final and keep the name CREATOR.
	 */
	public static final Creator<CarFirstReqBean> CREATOR = new CarFirstReqBeanCreator();
}
