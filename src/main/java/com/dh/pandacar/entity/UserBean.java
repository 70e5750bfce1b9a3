/*
 * Holds the user record as plain text fields with no validation.
 */
package com.dh.pandacar.entity;

/**
 * The logged-in user as the server sends it; kept as the single row of its table. Counts are text.
 */
public class UserBean {

	/**
	 * _id is separate from userid, and the class keeps no link between them.
	 */
	private String _id;
	private String userid;//用户编号
	private String username;//用户名
	private String contactPhone;//手机号
	/**
	 * The score and the counts are text, so showing them needs no parsing but changing them does.
	 * Adding 10 points to "120", for example, needs Integer.parseInt first.
	 */
	private String score;//积分
	private String couponCount;//优惠券数量
	/**
	 * Stored as text; no range of levels is enforced here.
	 */
	private String gradeid;//会员等级
	private String idnumber;//身份证号
	/**
	 * This class never updates it by itself, so after a change a caller must set the new value.
	 */
	private String ordersCount;//订单数量

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
	}

	public String getGradeid() {
		return gradeid;
	}

	public void setGradeid(String gradeid) {
		this.gradeid = gradeid;
	}

	public String getIdnumber() {
		return idnumber;
	}

	public void setIdnumber(String idnumber) {
		this.idnumber = idnumber;
	}

	public String getOrdersCount() {
		return ordersCount;
	}

	public void setOrdersCount(String ordersCount) {
		this.ordersCount = ordersCount;
	}
}
