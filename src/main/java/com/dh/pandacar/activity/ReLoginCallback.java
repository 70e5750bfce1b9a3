/*
 * Handles a login response for UpdatePassWordActivity. Success replaces the stored user and closes
 * the screen, and any other result code sends the user to LoginActivity and closes it. Transport,
 * status and data errors are ignored, leaving the screen open.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;

import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

/**
 * 异步请求登录回调
 */
class ReLoginCallback implements RequestCallback<SimpleBaseBean> {

    final UpdatePassWordActivity activity;

    ReLoginCallback(UpdatePassWordActivity updatepasswordactivity) {
        activity = updatepasswordactivity;
    }

    @Override
    public void onResponseDataError(Request<SimpleBaseBean> request) {
    }

    @Override
    public void onStatusCodeError(Request<SimpleBaseBean> request, int i) {
    }

    @Override
    public void onResponse(Request<SimpleBaseBean> request, Response<SimpleBaseBean> response) {
        if (response != null) {
            SimpleBaseBean baserequestBean = response.getResult();
            if (baserequestBean.getResultcode().equals("1")) {

                // Old UserBean rows are deleted before the returned user is saved, so the database
                // keeps a single user, and the same object becomes the app's current user.
                activity.database.deleteAll(UserBean.class);
                activity.database.save(baserequestBean.getData());
                VehicleApp.getInstance().setCurrentUser(baserequestBean.getData());
                activity.finish();
            } else {
                // The server message, followed by "please log in again", is shown only when it is
                // non-empty; the redirect to LoginActivity happens either way.
                if (!TextUtils.isEmpty(baserequestBean.getMessage())) {
                    ToastUtils.showToast(this.activity, baserequestBean.getMessage() + "请重新登陆", 1);
                }

                activity.startActivityByClass(LoginActivity.class);
                activity.finish();

            }
        }
    }

    @Override
    public void onRequestError(Request<SimpleBaseBean> request, RequestError requesterror) {

    }
}
