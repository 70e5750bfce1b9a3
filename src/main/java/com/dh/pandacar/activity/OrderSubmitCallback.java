/*
 * Receives the order-submission reply for OrderSubmissionActivity. A non-null result with code "1"
 * is logged, its data shown and loadHomepage called. A null result or any other code shows the
 * empty state. The three error callbacks only write a log line under the
 * OrderSubmissionActivity_Dev tag and change no view.
 */
package com.dh.pandacar.activity;

import android.util.Log;

import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class OrderSubmitCallback implements
		RequestCallback<OrderProcessingAndConfirmBean> {

	final OrderSubmissionActivity activity;

	OrderSubmitCallback(OrderSubmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Request<OrderProcessingAndConfirmBean> request,
			Response<OrderProcessingAndConfirmBean> response) {
		OrderProcessingAndConfirmBean orderProcessingAndConfirmBean = response.getResult();
		// The null check runs first, so getResultcode is never called on a null bean. A null bean
		// and a code other than "1" both end in showEmptyState.
		if (orderProcessingAndConfirmBean != null
				&& "1".equals(orderProcessingAndConfirmBean.getResultcode())) {
			Log.e("OrderSubmissionActivity_Dev",
					orderProcessingAndConfirmBean.toString());
			// The returned order is shown first; loadHomepage then refreshes the user.
			activity.showOrderInfo(orderProcessingAndConfirmBean.getData());
			activity.loadHomepage();
		} else {
			activity.showEmptyState();
		}
	}

	@Override
	public void onResponseDataError(Request<OrderProcessingAndConfirmBean> r) {
		Log.e("OrderSubmissionActivity_Dev", "onResponseDataError="
				+ r.toString());
	}

	@Override
	public void onStatusCodeError(Request<OrderProcessingAndConfirmBean> r,
			int statusCode) {
		// The pieces are joined with no separator, for example "statusCode=500request=..." for
		// status 500.
		Log.e("OrderSubmissionActivity_Dev", "statusCode=" + statusCode
				+ "request=" + r.toString());
	}

	@Override
	public void onRequestError(Request<OrderProcessingAndConfirmBean> r,
			RequestError error) {
		// Only the error's text is logged, not the request.
		Log.e("OrderSubmissionActivity_Dev", "errorMsg=" + error.toString());
	}

}
