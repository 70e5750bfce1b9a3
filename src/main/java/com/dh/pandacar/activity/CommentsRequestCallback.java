/*
 * Receives a parsed StoreDetailsDataBean reply, copies its store info, grade summary and latest
 * appraisal into the activity's fields, and asks the activity to render them. Every outcome,
 * whether success or one of the three error kinds, ends by closing the progress dialog.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.StoreDetailsDataBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

/**
 * Fills the store, its rating summary and its latest comment from the reply, then shows them.
 */
class CommentsRequestCallback implements RequestCallback<StoreDetailsDataBean> {
	final StoresDetailsActivity activity;

	CommentsRequestCallback(StoresDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Request<StoreDetailsDataBean> request, Response<StoreDetailsDataBean> response) {
		StoreDetailsDataBean bean = response.getResult();
		// A null result or missing data leaves the fields from any earlier load unchanged and
		// skips rendering.
		if (bean != null && bean.getData() != null) {
			// The fields are assigned before showStoreDetails because it reads them;
			// CallDialogListener later reads storeDetails for the phone number.
			activity.storeDetails = bean.getData().getApp_store_info();
			activity.commentSummary = bean.getData().getApp_store_info_grade();
			activity.latestComment = bean.getData().getApp_store_info_appraise();
			activity.showStoreDetails();
		}
		// This runs outside the check, so the progress closes even when nothing was shown.
		DialogUtil.dismissProgress();
	}

	/**
	 * Failures only close the progress; the screen keeps what it already showed.
	 */
	@Override
	public void onResponseDataError(Request<StoreDetailsDataBean> request) {
		DialogUtil.dismissProgress();
	}

	@Override
	public void onStatusCodeError(Request<StoreDetailsDataBean> request, int statusCode) {
		DialogUtil.dismissProgress();
	}

	@Override
	public void onRequestError(Request<StoreDetailsDataBean> request, RequestError error) {
		DialogUtil.dismissProgress();
	}
}
