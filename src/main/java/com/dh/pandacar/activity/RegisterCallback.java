/*
 * Handles the registration reply: result code "1" shows the success string and closes the
 * registration screen, while any other code shows the server's message. Every callback path closes
 * the progress dialog, and onResponse does so at its end even for a null response or result.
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

class RegisterCallback implements RequestCallback<BaseBean> {
	final RegisterActivity activity;

	RegisterCallback(RegisterActivity registerActivity) {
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
			// The constant is compared first, so a null result code takes the failure branch
			// instead of throwing.
			if ("1".equals(baseBean.getResultcode())) {
				ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.regist_ok));
				this.activity.finish();
			} else {
				ToastUtils.showToast(this.activity, baseBean.getMessage());
				DialogUtil.dismissProgress();
			}
		}
		DialogUtil.dismissProgress();
	}
}
