/*
 * Handles the order-processing request sent from SelectionServiceActivity. A good result opens
 * ConfirmOrderActivity carrying three things: the price data, the order held in the activity's
 * rentBean, and whether the non-deductible checkbox is checked. A bad result shows a toast. The
 * three error callbacks only write to the log under one tag and show nothing to the user.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class SelectionServiceOrderCallback implements RequestCallback<OrderProcessingAndConfirmBean> {
    final SelectionServiceActivity activity;

    SelectionServiceOrderCallback(SelectionServiceActivity selectionserviceactivity) {
        super();
        this.activity = selectionserviceactivity;
    }

    @Override
    public void onResponseDataError(Request<OrderProcessingAndConfirmBean> request) {
        Log.e("SelectionServiceActivity_Scw", "onResponseDataError="
                + request.toString());
    }

    @Override
    public void onStatusCodeError(Request<OrderProcessingAndConfirmBean> request, int i) {
        Log.e("SelectionServiceActivity_Scw", "statusCode="
                + i + "request=" + request.toString());
    }

    @Override
    public void onRequestError(Request<OrderProcessingAndConfirmBean> request, RequestError requesterror) {
        Log.e("SelectionServiceActivity_Scw", "errorMsg="
                + requesterror.toString());
    }

    @Override
    public void onResponse(Request<OrderProcessingAndConfirmBean> request,
                  Response<OrderProcessingAndConfirmBean> response) {
        OrderProcessingAndConfirmBean bean = response.getResult();
        if (bean != null) {
            // Either a code other than "1" or missing data counts as failure. The toast shows the
            // server message, or a fixed fallback text when that message is empty or null.
            if (!"1".equals(bean.getResultcode()) || bean.getData() == null) {
                ToastUtils.showToast(activity.getApplicationContext(),
                        TextUtils.isEmpty(bean.getMessage()) ? "连接服务器失败"
                                : bean.getMessage(), 1000);
            } else {
                Log.e("SelectionServiceActivity_Scw", bean.toString());
                android.content.Intent intent = new android.content.Intent(
                        activity, com.dh.pandacar.activity.ConfirmOrderActivity.class);
                // The checkbox state is read when the response arrives, not when the request was
                // sent, so a change made while waiting is what gets passed on.
                intent
                        .putExtra(
                                "is_selection_non_deductible",
                                activity.regardlessFranchiseCheck.isChecked());
                Bundle bundle = new Bundle();
                // Price data goes in as Serializable and the order as Parcelable, under the keys
                // car_price_info and order_info.
                bundle.putSerializable("car_price_info",
                        bean.getData());
                bundle.putParcelable("order_info", activity.rentBean);
                intent.putExtras(bundle);
                activity.startActivityByIntent(intent);
            }
        } else {
            // A null result, such as the parser returns for empty response text, gets a generic
            // retry toast.
            ToastUtils.showToast(activity.getApplicationContext(),
                    "请求异常，请稍候重试", 1000);
        }
    }
}
