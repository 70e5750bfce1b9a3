/*
 * Applies the refreshed user record on the order submission screen, in the same order as
 * ConfirmOrderUserRefreshCallback. The UserBean rows in the activity's database are replaced by
 * the new record, the app's current user is switched to it, and UserRefreshRunnable then runs on a
 * thread of its own.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;
import android.util.Log;

import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

/**
 * Handles the user-data refresh response for the order submission screen.
 */
class OrderSubmissionUserRefreshCallback implements RequestCallback<SimpleBaseBean> {

	/**
	 * Supplies the database and serves as the context for toasts.
	 */
	final OrderSubmissionActivity activity;

	OrderSubmissionUserRefreshCallback(OrderSubmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Request<SimpleBaseBean> r,
			Response<SimpleBaseBean> response) {
		// A null response shows a "refresh failed" toast for 1000 ms. A non-null one must carry a
		// result.
		if (response != null) {
			SimpleBaseBean baseBean = response.getResult();
			// The code is compared on the result, so a result without a resultcode is not handled
			// here.
			if (baseBean.getResultcode().equals("1")) {
				// Deleting before saving leaves exactly one stored user.
				activity.database.deleteAll(UserBean.class);
				activity.database.save(baseBean.getData());
				// The refreshed user becomes the app's current user before the event is posted.
				VehicleApp.getInstance().setCurrentUser(baseBean.getData());
				// The event is posted from a new thread rather than the calling one.
				new Thread(new UserRefreshRunnable(this)).start();
			} else {
				// When the code is not "1", a message is shown only if the server sent a non-empty
				// one.
				if (!TextUtils.isEmpty(baseBean.getMessage())) {
					ToastUtils.showToast(activity,
							baseBean.getMessage());
				}
			}
		} else {
			// The application context is used for this toast; the other toast uses the activity
			// itself.
			ToastUtils.showToast(activity.getApplicationContext(), "刷新用户数据失败", 1000);
		}
	}

	/**
	 * The error callbacks only log and show nothing to the user.
	 */
	@Override
	public void onResponseDataError(Request<SimpleBaseBean> r) {
		// The log tag is "Dev"; r must be non-null, because toString is called on it.
		Log.e("Dev", "onResponseDataError=" + r.toString());
	}

	@Override
	public void onStatusCodeError(Request<SimpleBaseBean> r, int statusCode) {
		Log.e("Dev", "statusCode=" + statusCode + "request=" + r.toString());
	}

	@Override
	public void onRequestError(Request<SimpleBaseBean> r, RequestError error) {
		// error must be non-null, because toString is called on it.
		Log.e("Dev", "errorMsg=" + error.toString());
	}

}
