/*
 * Applies a refreshed user record on the confirm-order screen. A null response shows a failure
 * toast. Result code "1" replaces the stored user, makes it the app's current user and posts an
 * update event from a new thread. Any other code shows the server's message. The three error
 * callbacks only write to the log.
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

class ConfirmOrderUserRefreshCallback implements RequestCallback<SimpleBaseBean> {
    final ConfirmOrderActivity activity;

    ConfirmOrderUserRefreshCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Request<SimpleBaseBean> request,
                          Response<SimpleBaseBean> response) {
        // The toast text says that refreshing the user data failed. It shows for 1000 ms and
        // nothing else happens.
        if (response == null) {
            ToastUtils.showToast(activity.getApplicationContext(),
                    "刷新用户数据失败", 1000);
            return;
        }
        SimpleBaseBean bean = response.getResult();
        // A response without a result is ignored silently.
        if (bean != null) {
            if (bean.getResultcode().equals("1")) {

                // Deleting every UserBean before saving leaves exactly one stored user.
                activity.userDatabase.deleteAll(UserBean.class);
                activity.userDatabase.save(bean
                        .getData());
                // The current user is set before the thread starts, so code reacting to the event
                // already sees the new user.
                VehicleApp.getInstance().setCurrentUser(
                        bean.getData());
                // The event is posted from a separate thread, after both the database and the
                // current user are updated.
                new Thread(new UserUpdateEventPoster(this)).start();

            }else {
                // The message is shown only when the server sent non-empty text.
                if (bean.getMessage() != null
                        && !TextUtils.isEmpty(bean.getMessage())) {
                    ToastUtils.showToast(activity, bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onResponseDataError(Request<SimpleBaseBean> request) {
        // The log tag is empty; request must be non-null, because toString is called on it.
        Log.e("", "onResponseDataError="
                + request.toString());
    }

    @Override
    public void onStatusCodeError(Request<SimpleBaseBean> request,
                              int statusCode) {
        Log.e("", "statusCode=" + statusCode
                + "request=" + request.toString());

    }

    @Override
    public void onRequestError(Request<SimpleBaseBean> request,
                               RequestError errorMsg) {
        // errorMsg must be non-null for the same reason.
        Log.e("", "errorMsg="
                + errorMsg.toString());

    }
}
