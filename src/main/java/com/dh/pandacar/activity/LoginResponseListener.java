/*
 * Handles the login response for the login screen. On result code "1" it stores the typed phone
 * and password in preferences, replaces every saved UserBean with the returned user, makes that
 * user the app's current user, posts the login event from a new thread and closes the screen. Any
 * other outcome shows a message and dismisses the progress dialog, leaving the screen open for
 * another try.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.xutils.core.util.PrefUtil;

class LoginResponseListener implements RequestCallback<SimpleBaseBean> {
    final LoginActivity loginActivity;

    LoginResponseListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(Request<SimpleBaseBean> req, Response<SimpleBaseBean> resp) {
        // A null bean means the parser got an empty body or fastjson threw, and it leads to the
        // generic login failure toast.
        SimpleBaseBean bean = resp.getResult();
        if (bean != null) {
            if ("1".equals(bean.getResultcode())) {
                ToastUtils.showToast(this.loginActivity, this.loginActivity.getResources().getString(R.string.login_success));
                PrefUtil.putString("user", this.loginActivity.phoneInput.getText().toString());
                PrefUtil.putString("userpassword", this.loginActivity.passwordInput.getText().toString());
                // Deleting all stored users before saving leaves only the user just logged in.
                this.loginActivity.dbHelper.deleteAll(UserBean.class);
                this.loginActivity.dbHelper.save(bean.getData());
                VehicleApp.getInstance().setCurrentUser(bean.getData());
                new Thread(new LoginSuccessRunnable(this)).start();
                this.loginActivity.finish();
            } else {
                // A rejection with an empty message shows no toast and only closes the progress
                // dialog.
                if (!TextUtils.isEmpty(bean.getMessage())) {
                    ToastUtils.showToast(this.loginActivity, bean.getMessage());
                }
                DialogUtil.dismissProgress();
            }
        } else {
            ToastUtils.showToast(this.loginActivity, this.loginActivity.getResources().getString(R.string.login_failed), 1000);
            DialogUtil.dismissProgress();
        }
    }

    @Override
    public void onResponseDataError(Request<SimpleBaseBean> request) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onStatusCodeError(Request<SimpleBaseBean> request, int responseCode) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onRequestError(Request<SimpleBaseBean> request, RequestError error) {
        DialogUtil.dismissProgress();
    }
}
