/*
 * Holds one car entry as mutable fields set one by one through setters, with every id, price and
 * count except maxPage kept as a string, so callers must parse before any arithmetic. Getters
 * return exactly what was set, so unset strings read as null and maxPage reads as 0. No setter
 * checks or converts its input, so malformed numbers only surface where a caller parses them.
 */
package com.dh.pandacar.entity;

/**
 * Car of the city-wide car list. A null weekPrice or monthRent means that rent is not offered; maxPage is the page count, lowestPrice and userChoosePrice are set by the app.
 */
public class CarFirstBean {

	/**
	 * Stored apart from carId; nothing here ties the two together.
	 */
	private String _id;
	private String carId;
	private String brandId;
	private String brandName;//品牌名称
	private String modelId;
	private String modelName;//车型名称
	private String carImg;
	private String storeId;
	private String storeName;
	private String areaId;
	private String cityId;
	private String priceType;//租赁方式
	/**
	 * Independent of priceType; neither setter changes the other.
	 */
	private String rendType;
	/**
	 * Like the other rents, never checked to be numeric here.
	 */
	private String dayRent;//日租金
	private String weekPrice;//周租金
	private String monthRent;//月租金
	private String dayWeekFee;//日折算周租金
	private String weekNum;//已满周数
	private String dayRegardlessFranchise;
	private String dayBasic;
	/**
	 * Filled only by setUserChoosePrice; nothing here checks it against the day, week or month
	 * rent.
	 */
	private String userChoosePrice;
	/**
	 * Like userChoosePrice, only set through its setter; nothing here computes it from the rents.
	 */
	private String lowestPrice;//最低价格
	/**
	 * The only int field, so it reads as 0 rather than null until set, and a caller paging up to
	 * it then loads no further pages.
	 */
	private int maxPage;//总页数

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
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

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getCarImg() {
		return carImg;
	}

	public void setCarImg(String carImg) {
		this.carImg = carImg;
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

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public String getRendType() {
		return rendType;
	}

	public void setRendType(String rendType) {
		this.rendType = rendType;
	}

	public String getDayRent() {
		return dayRent;
	}

	public void setDayRent(String dayRent) {
		this.dayRent = dayRent;
	}

	public String getWeekPrice() {
		return weekPrice;
	}

	public void setWeekPrice(String weekPrice) {
		this.weekPrice = weekPrice;
	}

	public String getMonthRent() {
		return monthRent;
	}

	public void setMonthRent(String monthRent) {
		this.monthRent = monthRent;
	}

	public String getDayWeekFee() {
		return dayWeekFee;
	}

	public void setDayWeekFee(String dayWeekFee) {
		this.dayWeekFee = dayWeekFee;
	}

	public String getWeekNum() {
		return weekNum;
	}

	public void setWeekNum(String weekNum) {
		this.weekNum = weekNum;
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
		return userChoosePrice;
	}

	public void setUserChoosePrice(String userChoosePrice) {
		this.userChoosePrice = userChoosePrice;
	}

	public String getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
}
