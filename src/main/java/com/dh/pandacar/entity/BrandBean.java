/*
 * Holds one car brand's identity, audit fields and list state through plain getters and setters
 * with no checks. Every record field is a String, so dates and the delete flag are never parsed
 * here. It does not extend BaseBean.
 */
package com.dh.pandacar.entity;

public class BrandBean {

	private String _id;
	private String brandId;//品牌编码
	private String brandName;//品牌名称
	private String creatorDate;//创建时间
	private String handleDate;//修改时间
	private String creator;//创建人
	private String isDelete;//是否删除
	/**
	 * A String with no annotation, stored and returned as given.
	 */
	private String brandSortLetters;
	/**
	 * Local selection state that starts false; isChoose and setChoose expose it as the boolean
	 * property "choose".
	 */
	private boolean isChoose = false;
	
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
	public String getCreatorDate() {
		return creatorDate;
	}
	public void setCreatorDate(String creatorDate) {
		this.creatorDate = creatorDate;
	}
	public String getHandleDate() {
		return handleDate;
	}
	public void setHandleDate(String handleDate) {
		this.handleDate = handleDate;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	public String getBrandSortLetters() {
		return brandSortLetters;
	}
	public void setBrandSortLetters(String brandSortLetters) {
		this.brandSortLetters = brandSortLetters;
	}
	public boolean isChoose() {
		return isChoose;
	}
	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}
	
	
}
