/*
 * Handles the password-change response for UpdatePassWordActivity. Success shows a "changed
 * successfully" toast, stores the new password from the input field, and then asks the activity to
 * log in again. A failure code shows the server message if there is one. Every path, including
 * errors, dismisses the progress dialog.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.xutils.core.util.PrefUtil;

class UpdatePasswordCallback implements RequestCallback<BaseBean> {

    final UpdatePassWordActivity activity;

    UpdatePasswordCallback(UpdatePassWordActivity updatepasswordactivity) {
        activity = updatepasswordactivity;
    }

    @Override
    public void onResponseDataError(Request<BaseBean> request) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onStatusCodeError(Request<BaseBean> request, int i) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponse(Request<BaseBean> request, Response<BaseBean> response) {
        // A null response or null result is handled like an error: only the dialog is dismissed.
        if (response != null && response.getResult() != null) {
            BaseBean baserequestBean = response.getResult();
            if ("1".equals(baserequestBean.getResultcode())) {

                ToastUtils.showToast(this.activity, "修改成功", 1);

                // The trimmed new password is written under the "userpassword" preference before
                // requestLogin is called, so the stored value is already the new one when that
                // call runs.
                PrefUtil.putString("userpassword",
                        activity.newPasswordInput.getText().toString()
                                .trim());
                activity.requestLogin();
            } else if (!TextUtils.isEmpty(baserequestBean.getMessage())) {
                ToastUtils.showToast(this.activity,
                        baserequestBean.getMessage());
            }
            DialogUtil.dismissProgress();
        } else {
            DialogUtil.dismissProgress();
        }
    }

    @Override
    public void onRequestError(Request<BaseBean> request, RequestError requesterror) {
        DialogUtil.dismissProgress();

    }
}
