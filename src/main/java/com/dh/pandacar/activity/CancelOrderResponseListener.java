/*
 * Receives the result of the cancel request sent by the order detail screen. Result code "1" shows
 * a toast, sets the status text, hides both action buttons and posts the cancel event from a new
 * thread; every callback path ends by dismissing the shared progress dialog.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class CancelOrderResponseListener implements RequestCallback<BaseBean> {
    final OrderDetailActivity activity;

    CancelOrderResponseListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onResponse(Request<BaseBean> req, Response<BaseBean> resp) {
        if (resp != null) {
            BaseBean bean = resp.getResult();
            // Any result code other than "1" leaves the screen unchanged and shows no message.
            if (bean.getResultcode().equals("1")) {
                ToastUtils.showToast(this.activity.getApplicationContext(), "取消成功", 1);
                this.activity.statusText.setText("订单取消");
                this.activity.primaryActionButton.setVisibility(View.GONE);
                this.activity.payButton.setVisibility(View.GONE);
                // The event is posted off the UI thread, after the views have already been
                // updated.
                new Thread(new CancelOrderEventRunnable(this)).start();
            }
            DialogUtil.dismissProgress();
        }
        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponseDataError(Request<BaseBean> request) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onStatusCodeError(Request<BaseBean> request, int responseCode) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onRequestError(Request<BaseBean> request, RequestError error) {
        DialogUtil.dismissProgress();
    }
}
