/*
 * Applies the order detail response to the order detail screen by switching between its header,
 * footer and action layouts. Result code "1" with data hides the header, shows the footer and
 * hands the data to showOrderDetail; code "1" without data shows the header and hides the rest;
 * any other code toasts the server message and shows the header with the title set to a network
 * error text. Every callback path dismisses the shared progress dialog.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.OrderDetailBaseBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class OrderDetailResponseListener implements RequestCallback<OrderDetailBaseBean> {
    final OrderDetailActivity activity;

    OrderDetailResponseListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onResponse(Request<OrderDetailBaseBean> req, Response<OrderDetailBaseBean> resp) {
        // A missing response or result changes no view and only closes the progress dialog.
        if (resp != null && resp.getResult() != null) {
            OrderDetailBaseBean bean = resp.getResult();
            if (bean.getResultcode().equals("1")) {
                // The header layout is shown whenever there is no order data to present, so it
                // serves both the empty and the error cases.
                if (bean.getData() != null) {
                    this.activity.headerLayout.setVisibility(View.GONE);
                    this.activity.footerLayout.setVisibility(View.VISIBLE);
                    this.activity.showOrderDetail(bean.getData());
                } else {
                    this.activity.headerLayout.setVisibility(View.VISIBLE);
                    this.activity.actionLayout.setVisibility(View.GONE);
                    this.activity.footerLayout.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.showToast(this.activity, bean.getMessage(), 1);
                this.activity.titleText.setText("网络异常");
                this.activity.headerLayout.setVisibility(View.VISIBLE);
                this.activity.footerLayout.setVisibility(View.GONE);
                this.activity.actionLayout.setVisibility(View.GONE);
                DialogUtil.dismissProgress();
            }
        }
        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponseDataError(Request<OrderDetailBaseBean> request) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onStatusCodeError(Request<OrderDetailBaseBean> request, int responseCode) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onRequestError(Request<OrderDetailBaseBean> request, RequestError error) {
        DialogUtil.dismissProgress();
    }
}
