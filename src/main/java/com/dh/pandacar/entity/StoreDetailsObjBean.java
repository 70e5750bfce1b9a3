/*
 * Bundles three store parts: the store record, its grade summary and its appraisal data. Each is a
 * separate bean held by reference and left null until set, and toString prints all three through
 * their own toString.
 */
package com.dh.pandacar.entity;

/**
 * 描述：门店详细实体Bean
 */
public class StoreDetailsObjBean {
	
	private StoreDetailsBean app_store_info;

	private StoreDetailsCommentBean app_store_info_grade;

	private StoreDetailsCommentAppraiseBean app_store_info_appraise;

	public StoreDetailsBean getApp_store_info() {
		return app_store_info;
	}

	public void setApp_store_info(StoreDetailsBean app_store_info) {
		this.app_store_info = app_store_info;
	}

	public StoreDetailsCommentBean getApp_store_info_grade() {
		return app_store_info_grade;
	}

	/**
	 * Stores the reference it is given without copying it, so later changes to that bean show
	 * through here.
	 */
	public void setApp_store_info_grade(
			StoreDetailsCommentBean app_store_info_grade) {
		this.app_store_info_grade = app_store_info_grade;
	}

	public StoreDetailsCommentAppraiseBean getApp_store_info_appraise() {
		return app_store_info_appraise;
	}

	public void setApp_store_info_appraise(
			StoreDetailsCommentAppraiseBean app_store_info_appraise) {
		this.app_store_info_appraise = app_store_info_appraise;
	}

	@Override
	public String toString() {
		return "StoreDetailsObjBean [app_store_info=" + app_store_info
				+ ", app_store_info_grade=" + app_store_info_grade
				+ ", app_store_info_appraise=" + app_store_info_appraise + "]";
	}
	
	
}
