/*
 * Pairs a leftScore string with a list of PointBean entries. getScoreList returns the stored list
 * itself, so changes a caller makes to it show up in this object.
 */
package com.dh.pandacar.entity;

import java.util.ArrayList;

public class PointBaseBean{
	private String leftScore;
	private ArrayList<PointBean> scoreList;

	public String getLeftScore() {
		return leftScore;
	}

	public void setLeftScore(String leftScore) {
		this.leftScore = leftScore;
	}

	public ArrayList<PointBean> getScoreList() {
		return scoreList;
	}

	public void setScoreList(ArrayList<PointBean> scoreList) {
		this.scoreList = scoreList;
	}

}
