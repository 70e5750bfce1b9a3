/*
 * Holds one car's identity, prices, rental state and model details on top of BaseBean's fields.
 * The class only stores values and has no logic. Every field is a String, including prices and
 * weekNum, so any arithmetic needs the caller to parse them first.
 */
package com.dh.pandacar.entity;

public class CarBean extends BaseBean{

	/**
	 * The record id, exposed through get_id and set_id.
	 */
	private String _id;
	private String brandId;//品牌编码
	private String brandName;//品牌名称
	private String carDes;//车型描述
	private String carInfoId;//车型编码
	private String carImg;
	
	private String dayPrice;//日租金
	private String weekPrice;//周租金
	private String monthPrice;//月租金
	private String dayWeekFee;//日折算周租金
	private String  weekNum;//已满周数
	
	private String status;//租赁状态
	/**
	 * A String with no annotation, as is dayBasic below.
	 */
	private String dayRegardlessFranchise;
	private String dayBasic;
	/**
	 * This field is capitalized, but its accessors are getUserChoosePrice and setUserChoosePrice.
	 * The setter's lowercase parameter does not shadow the field, so it assigns without "this".
	 */
	private String UserChoosePrice;
	
	/**
	 * The name rendType is kept as spelled in its getter and setter.
	 */
	private String rendType;//租赁方式
	private String lowestPrice;//最低价格
	
	private String cartype;//类型
	private String carName;
	/**
	 * Stored separately from carInfoId and cartype; nothing here links the three.
	 */
	private String modelId;
	
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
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
	public String getCarDes() {
		return carDes;
	}
	public void setCarDes(String carDes) {
		this.carDes = carDes;
	}
	public String getCarInfoId() {
		return carInfoId;
	}
	public void setCarInfoId(String carInfoId) {
		this.carInfoId = carInfoId;
	}
	public String getCarImg() {
		return carImg;
	}
	public void setCarImg(String carImg) {
		this.carImg = carImg;
	}
	public String getDayPrice() {
		return dayPrice;
	}
	public void setDayPrice(String dayPrice) {
		this.dayPrice = dayPrice;
	}
	public String getWeekPrice() {
		return weekPrice;
	}
	public void setWeekPrice(String weekPrice) {
		this.weekPrice = weekPrice;
	}
	public String getMonthPrice() {
		return monthPrice;
	}
	public void setMonthPrice(String monthPrice) {
		this.monthPrice = monthPrice;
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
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
	public void setUserChoosePrice(String userChoosePrice) {
		UserChoosePrice = userChoosePrice;
	}
	public String getRendType() {
		return rendType;
	}
	public void setRendType(String rendType) {
		this.rendType = rendType;
	}
	public String getLowestPrice() {
		return lowestPrice;
	}
	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	public String getCartype() {
		return cartype;
	}
	public void setCartype(String cartype) {
		this.cartype = cartype;
	}
	public String getCarName() {
		return carName;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	public String getModelId() {
		return modelId;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	
	
	
	
	
	
	
}
