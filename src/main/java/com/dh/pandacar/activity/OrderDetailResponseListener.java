package com.dh.pandacar.activity;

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
        if (resp != null && resp.getResult() != null) {
            OrderDetailBaseBean bean = resp.getResult();
            if (bean.getResultcode().equals("1")) {
                if (bean.getData() != null) {
                    this.activity.headerLayout.setVisibility(8);
                    this.activity.footerLayout.setVisibility(0);
                    this.activity.showOrderDetail(bean.getData());
                } else {
                    this.activity.headerLayout.setVisibility(0);
                    this.activity.actionLayout.setVisibility(8);
                    this.activity.footerLayout.setVisibility(8);
                }
            } else {
                ToastUtils.showToast(this.activity, bean.getMessage(), 1);
                this.activity.titleText.setText("网络异常");
                this.activity.headerLayout.setVisibility(0);
                this.activity.footerLayout.setVisibility(8);
                this.activity.actionLayout.setVisibility(8);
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
