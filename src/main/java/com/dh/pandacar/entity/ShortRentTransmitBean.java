/*
 * Carries a short-rent booking's choices, such as city, store, pick-up and return mode, dates, day
 * count, rental package, prices, model, area and brand, between Android components by implementing
 * Parcelable. Callers fill it through setters. writeToParcel flattens the fields into a Parcel in
 * one fixed order, and CREATOR.createFromParcel reads them back in that same order into a new
 * instance through the setters. The two sequences share no code, so they must be edited together.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortRentTransmitBean implements Parcelable{
	/**
	 * 短租还是秒杀
	 */
	private String isShortOrSpecialOffer;
	/**
	 * 周租还是月租
	 */
	private String isWeekOrMonth;
	/**
	 * 城市id
	 */
	private String cityId;
	/**
	 * 城市name
	 */
	private String cityName;
	/**
	 * 门店id
	 */
	private String storeId;

	/**
	 * 取车方式
	 */
	private int takeType;
	/**
	 * 送车上门地址
	 */
	private String deliverCarAddr;
	/**
	 * 还车方式
	 */
	private int returnType;
	/**
	 * 取车地址
	 */
	private String takeCarAddr;
	/**
	 * 开始时间
	 */
	private String startDate;
	/**
	 * 结束时间
	 */
	private String endDate;
	/**
	 * 租车天数
	 */
	private int days;
	/**
	 * 租车套餐
	 */
	private int rentWay;
	/**
	 * 不计免赔
	 */
	private String dayRegardlessFranchise;
	/**
	 * 租车基本费用
	 */
	private String dayBasic;
	/**
	 *用户所选车型价格
	 */
	private String UserChoosePrice;
	/**
	 *租车类型
	 */
	private String rendType;
	/**
	 * 车型id
	 */
	private String modelId;
	/**
	 * 是否全款
	 */
	private String isAllRented;
	/**
	 * areaId
	 */
	private String areaId;
	/**
	 * brandId
	 */
	private String brandId;
	
	/**
	 * Travels through the Parcel like the other fields; it is written and read second to last.
	 */
	private String storeName;
	
	/**
	 * Last value in the Parcel; this class only stores and passes it on, and nothing here
	 * interprets it.
	 */
	private String enterFlag;

	public String getEnterFlag() {
		return enterFlag;
	}

	public void setEnterFlag(String enterFlag) {
		this.enterFlag = enterFlag;
	}

	public String getIsShortOrSpecialOffer() {
		return isShortOrSpecialOffer;
	}

	public void setIsShortOrSpecialOffer(String isShortOrSpecialOffer) {
		this.isShortOrSpecialOffer = isShortOrSpecialOffer;
	}

	public String getIsWeekOrMonth() {
		return isWeekOrMonth;
	}

	public void setIsWeekOrMonth(String isWeekOrMonth) {
		this.isWeekOrMonth = isWeekOrMonth;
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

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getDeliverCarAddr() {
		return deliverCarAddr;
	}

	public void setDeliverCarAddr(String deliverCarAddr) {
		this.deliverCarAddr = deliverCarAddr;
	}

	public String getTakeCarAddr() {
		return takeCarAddr;
	}

	public void setTakeCarAddr(String takeCarAddr) {
		this.takeCarAddr = takeCarAddr;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getIsAllRented() {
		return isAllRented;
	}

	public void setIsAllRented(String isAllRented) {
		this.isAllRented = isAllRented;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}


	public int getTakeType() {
		return takeType;
	}

	public void setTakeType(int takeType) {
		this.takeType = takeType;
	}

	public int getReturnType() {
		return returnType;
	}

	public void setReturnType(int returnType) {
		this.returnType = returnType;
	}

	public int getRentWay() {
		return rentWay;
	}

	public void setRentWay(int rentWay) {
		this.rentWay = rentWay;
	}

	public String getDayRegardlessFranchise() {
		return dayRegardlessFranchise;
	}

	public void setDayRegardlessFranchise(String dayRegardlessFranchise) {
		this.dayRegardlessFranchise = dayRegardlessFranchise;
	}

	public String getDayBasic() {
		return dayBasic;
	}

	public void setDayBasic(String dayBasic) {
		this.dayBasic = dayBasic;
	}

	public String getUserChoosePrice() {
		return UserChoosePrice;
	}

	/**
	 * The field name starts with a capital letter, so this plain assignment is unambiguous: the
	 * lowercase parameter does not shadow it.
	 */
	public void setUserChoosePrice(String userChoosePrice) {
		UserChoosePrice = userChoosePrice;
	}

	public String getRendType() {
		return rendType;
	}

	public void setRendType(String rendType) {
		this.rendType = rendType;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * Returns 0 because none of the written values is a file descriptor; every field is a String
	 * or an int.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Writes 23 values, 19 strings and 4 ints, in the fields' declaration order. For example,
	 * takeType is the sixth value and goes through writeInt, so the reader must call readInt
	 * sixth. Null strings are allowed, since Parcel.writeString records null and readString
	 * returns it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.isShortOrSpecialOffer);
		dest.writeString(this.isWeekOrMonth);
		dest.writeString(this.cityId);
		dest.writeString(this.cityName);
		dest.writeString(this.storeId);
		// An int slot: reading it back with readString instead would shift every later value.
		dest.writeInt(this.takeType);
		dest.writeString(this.deliverCarAddr);
		dest.writeInt(this.returnType);
		dest.writeString(this.takeCarAddr);
		dest.writeString(this.startDate);
		dest.writeString(this.endDate);
		dest.writeInt(this.days);
		dest.writeInt(this.rentWay);
		dest.writeString(this.dayRegardlessFranchise);
		dest.writeString(this.dayBasic);
		dest.writeString(this.UserChoosePrice);
		dest.writeString(this.rendType);
		dest.writeString(this.modelId);
		dest.writeString(this.isAllRented);
		dest.writeString(this.areaId);
		dest.writeString(this.brandId);
		dest.writeString(this.storeName);
		// Adding a field means appending a write here and a matching read at the same position in
		// createFromParcel.
		dest.writeString(this.enterFlag);

	}


	/**
	 * Android needs this static CREATOR to rebuild instances from a Parcel. It is declared with
	 * the raw Creator type, so createFromParcel returns ShortRentTransmitBean while newArray is
	 * typed as Object[].
	 */
	public static final Parcelable.Creator CREATOR = new Creator() {
		@Override
		public ShortRentTransmitBean createFromParcel(Parcel in) {
			// Starts from a default instance, so ints are 0 and strings null until each setter
			// below fills them from the Parcel.
			ShortRentTransmitBean bean = new ShortRentTransmitBean();
			bean.setIsShortOrSpecialOffer(in.readString());
			bean.setIsWeekOrMonth(in.readString());
			bean.setCityId(in.readString());
			bean.setCityName(in.readString());
			bean.setStoreId(in.readString());
			// The reads mirror writeToParcel one for one; a count or type mismatch here would
			// misalign every value after it.
			bean.setTakeType(in.readInt());
			bean.setDeliverCarAddr(in.readString());
			bean.setReturnType(in.readInt());
			bean.setTakeCarAddr(in.readString());
			bean.setStartDate(in.readString());
			bean.setEndDate(in.readString());
			bean.setDays(in.readInt());
			bean.setRentWay(in.readInt());
			bean.setDayRegardlessFranchise(in.readString());
			bean.setDayBasic(in.readString());
			bean.setUserChoosePrice(in.readString());
			bean.setRendType(in.readString());
			bean.setModelId(in.readString());
			bean.setIsAllRented(in.readString());
			bean.setAreaId(in.readString());
			bean.setBrandId(in.readString());
			bean.setStoreName(in.readString());
			bean.setEnterFlag(in.readString());
			return bean;
		}

		@Override
		public Object[] newArray(int i) {
			// Returns an array of length i whose slots are all null.
			return new ShortRentTransmitBean[i];
		}
	};

}
