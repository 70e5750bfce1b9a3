/*
 * Handles the reply to ForgetActivity's request for a verification code. Result code "1" starts
 * activity.countDownTimer. Other results toast the server message when a bean came back, and a
 * null response toasts a connection failure. The progress dialog is dismissed at the end of
 * onResponse and in each error callback, which do nothing else.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class ForgetSendCodeCallback implements RequestCallback<BaseBean> {
    final ForgetActivity activity;

    ForgetSendCodeCallback(ForgetActivity parent){
        this.activity = parent;
    }
    @Override
    public void onResponse(Request<BaseBean> baseBeanRequest,Response<BaseBean> baseBeanResponse) {
        if (baseBeanResponse != null) {
            BaseBean baseBean = baseBeanResponse.getResult();
            if (baseBean != null && baseBean.getResultcode().equals("1")) {
                // The countdown starts only after the server accepts the request, so a refused
                // send leaves the timer untouched.
                activity.countDownTimer.start();
            }else{
                if (baseBean != null) {
                    ToastUtils.showToast(activity,baseBean.getMessage());
                }
            }
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), "数据连接失败", 1000);
        }
        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponseDataError(Request<BaseBean> baseBeanRequest) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onStatusCodeError(Request<BaseBean> baseBeanRequest, int i) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onRequestError(Request<BaseBean> baseBeanRequest, RequestError requestError) {
        DialogUtil.dismissProgress();
    }
}
