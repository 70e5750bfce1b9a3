/*
 * Plain holder of one comment's phone, date, text and grade.
 */
package com.dh.pandacar.entity;

/**
 * Latest comment on a store.
 */
public class StoreDetailsCommentAppraiseBean {

	private String phone;
	/**
	 * The date stays as text in whatever format it arrived; it is not parsed here.
	 */
	private String creatorDate;
	private String gradeContent;
	/**
	 * Text, like CommentBean's grade, so it must be parsed into a number before a score is drawn.
	 */
	private String grade;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCreatorDate() {
		return creatorDate;
	}

	public void setCreatorDate(String creatorDate) {
		this.creatorDate = creatorDate;
	}

	public String getGradeContent() {
		return gradeContent;
	}

	public void setGradeContent(String gradeContent) {
		this.gradeContent = gradeContent;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
}
