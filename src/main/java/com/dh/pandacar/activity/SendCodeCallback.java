/*
 * Handles the reply to a verification code request: on result code "1" it shows the sent message
 * and starts the activity's countdown timer, and otherwise it shows the server's message. The
 * progress dialog is closed on every path, including the error callbacks and null replies.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.dhutils.ToastUtils;

class SendCodeCallback implements RequestCallback<BaseBean> {
	final RegisterActivity activity;

	SendCodeCallback(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onRequestError(Request<BaseBean> request, RequestError requestError) {
		DialogUtil.dismissProgress();
	}

	@Override
	public void onStatusCodeError(Request<BaseBean> request, int i) {
		DialogUtil.dismissProgress();
	}

	@Override
	public void onResponseDataError(Request<BaseBean> request) {
		DialogUtil.dismissProgress();
	}

	@Override
	public void onResponse(Request<BaseBean> request, Response<BaseBean> response) {
		if (response != null && response.getResult() != null) {
			BaseBean baseBean = response.getResult();
			if (baseBean.getResultcode().equals("1")) {
				ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.send_code_ok));
				this.activity.countDownTimer.start();
			} else {
				ToastUtils.showToast(this.activity, baseBean.getMessage());
			}
		}
		DialogUtil.dismissProgress();
	}
}
