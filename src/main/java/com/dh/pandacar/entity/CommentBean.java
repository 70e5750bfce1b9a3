/*
 * Plain holder of one customer comment and its reply, with every value stored as text.
 */
package com.dh.pandacar.entity;

/**
 * A customer's comment on a store, with the store's reply; grade is a number as text.
 */
public class CommentBean {

	private String phone;//评价人手机
	/**
	 * The date is kept as text in whatever format it was received. No parsing happens here.
	 */
	private String evaluateDate;//评价时间
	/**
	 * Text, so any averaging or star display must parse it first and cope with a null or
	 * non-numeric value.
	 */
	private String grade;//评分
	private String gradeContent;//评价内容
	/**
	 * May be null, since the class sets no default. Check it before showing a reply.
	 */
	private String replyContent;//回复内容

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEvaluateDate() {
		return evaluateDate;
	}

	public void setEvaluateDate(String evaluateDate) {
		this.evaluateDate = evaluateDate;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getGradeContent() {
		return gradeContent;
	}

	public void setGradeContent(String gradeContent) {
		this.gradeContent = gradeContent;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
}
