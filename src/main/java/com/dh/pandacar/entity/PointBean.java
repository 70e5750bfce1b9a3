/*
 * Plain holder of one points entry. Unlike most beans here, its date is a java.util.Date rather
 * than text.
 */
package com.dh.pandacar.entity;

import java.util.Date;

/**
 * Points record; scoreType "1" means points added, pageNum is the page count.
 */
public class PointBean {

	private String rentNo;//订单号
	/**
	 * java.util.Date is mutable and the getter returns this same instance, so changing the
	 * returned date changes this record.
	 */
	private Date createDate;//日期
	/**
	 * Compared as text. Any value other than "1" needs its own handling, and null must be checked
	 * before calling equals on it.
	 */
	private String scoreType;//积分类型
	private String scores;//积分
	/**
	 * The page total is repeated on every record instead of being kept on a wrapper.
	 */
	private String pageNum;//总页数

	public String getRentNo() {
		return rentNo;
	}

	public void setRentNo(String rentNo) {
		this.rentNo = rentNo;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getScoreType() {
		return scoreType;
	}

	public void setScoreType(String scoreType) {
		this.scoreType = scoreType;
	}

	public String getScores() {
		return scores;
	}

	public void setScores(String scores) {
		this.scores = scores;
	}

	public String getPageNum() {
		return pageNum;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}
}
