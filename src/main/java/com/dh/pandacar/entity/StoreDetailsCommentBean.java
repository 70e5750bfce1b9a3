/*
 * Holds two summary figures, both as text.
 */
package com.dh.pandacar.entity;

/**
 * Comment summary of a store: the number of comments and the average grade.
 */
public class StoreDetailsCommentBean {

	private String allCreator;//评价人数
	/**
	 * Text, so a caller parses it, turning "4.5" into 4.5, for example. A null or non-numeric
	 * value makes Double.parseDouble throw.
	 */
	private String average;//平均分

	public String getAllCreator() {
		return allCreator;
	}

	public void setAllCreator(String allCreator) {
		this.allCreator = allCreator;
	}

	public String getAverage() {
		return average;
	}

	public void setAverage(String average) {
		this.average = average;
	}
}
