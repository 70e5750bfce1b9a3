/*
 * Holds what is needed to show one banner and open its link. All values are text and none is
 * checked.
 */
package com.dh.pandacar.entity;

/**
 * Home banner; status "01" means it may be shared, bannerType is set by the app.
 */
public class HomeBean {

	private String picAdd;//图片地址
	/**
	 * The address opened for the banner. Its form is not checked here.
	 */
	private String htmlAdd;//链接地址
	private String picId;
	/**
	 * Compared as text, so "1" and "01" are different values; keep the two-digit form when testing
	 * it.
	 */
	private String status;
	private String titleName;//标题
	private String bannerType;

	public String getPicAdd() {
		return picAdd;
	}

	public void setPicAdd(String picAdd) {
		this.picAdd = picAdd;
	}

	public String getHtmlAdd() {
		return htmlAdd;
	}

	public void setHtmlAdd(String htmlAdd) {
		this.htmlAdd = htmlAdd;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getBannerType() {
		return bannerType;
	}

	public void setBannerType(String bannerType) {
		this.bannerType = bannerType;
	}
}
