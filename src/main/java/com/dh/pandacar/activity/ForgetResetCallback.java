/*
 * Handles the server reply to the password reset sent by ForgetActivity. Result code "1" shows a
 * success toast and closes the screen. Any other result toasts the server message when a bean
 * exists. A missing response shows a connection-failure toast. The DialogUtil progress dialog is
 * dismissed in onResponse and in each of the three error callbacks, which otherwise show nothing.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class ForgetResetCallback implements RequestCallback<BaseBean> {
    final ForgetActivity activity;

    ForgetResetCallback(ForgetActivity parent){
        this.activity = parent;
    }
    @Override
    public void onResponse(Request<BaseBean> baseBeanRequest,Response<BaseBean> baseBeanResponse) {
        if (baseBeanResponse != null) {
            BaseBean baseBean = baseBeanResponse.getResult();
            if (baseBean != null && baseBean.getResultcode().equals("1")) {
                ToastUtils.showToast(activity,"设置成功");
                activity.finish();
            }else{
                if (baseBean != null) {
                    ToastUtils.showToast(activity,baseBean.getMessage());
                }
                DialogUtil.dismissProgress();
            }
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), "数据连接失败", 1000);
        }

        // This follows both branches, so the progress dialog closes whichever branch ran,
        // including the connection-failure one.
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
