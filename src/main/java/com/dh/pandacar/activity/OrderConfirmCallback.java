/*
 * Handles the order submission response for ConfirmOrderActivity. On result code "1" it calls
 * autoLogin and opens OrderProcessingActivity with the returned data under the "Order_info_key"
 * extra. A failed result that carries a message shows that message in a toast. Every path,
 * including the three error callbacks, makes submitButton clickable again so another attempt is
 * possible.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class OrderConfirmCallback implements RequestCallback<OrderProcessingAndConfirmBean> {

    final ConfirmOrderActivity activity;

    OrderConfirmCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseDataError(Request<OrderProcessingAndConfirmBean> request) {
        Log.e("", "onResponseDataError="
                + request.toString());
        // The error callbacks also reset the button text before re-enabling it.
        activity.submitButton.setText("");
        activity.submitButton.setClickable(true);
    }

    @Override
    public void onStatusCodeError(Request<OrderProcessingAndConfirmBean> request,
                              int statusCode) {
        Log.e("", "statusCode=" + statusCode
                + "request=" + request.toString());
        activity.submitButton.setText("");
        activity.submitButton.setClickable(true);
    }

    @Override
    public void onRequestError(Request<OrderProcessingAndConfirmBean> request,
                               RequestError errorMsg) {
        Log.e("", "errorMsg="
                + errorMsg.toString());
        activity.submitButton.setText("");
        activity.submitButton.setClickable(true);
    }

    @Override
    public void onResponse(Request<OrderProcessingAndConfirmBean> request,
                          Response<OrderProcessingAndConfirmBean> response) {
        // A null response returns early but still re-enables the button, leaving its text
        // unchanged.
        if (response == null) {
            activity.submitButton.setClickable(true);
            return;
        }
        OrderProcessingAndConfirmBean bean = response.getResult();
        if (bean != null) {
            if ("1".equals(bean.getResultcode())) {
                Log.e("",bean.toString());
                activity.autoLogin();

                Intent intent = new Intent(activity,
                        OrderProcessingActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable needs bean.getData() to be Serializable (or null) for the Bundle
                // to carry it to the next activity.
                bundle.putSerializable("Order_info_key", bean.getData());
                intent.putExtras(bundle);
                activity.startActivityByIntent(intent);

            } else if(bean.getMessage()!=null){
                ToastUtils.showToast(activity.getApplicationContext(),""+bean.getMessage(),1500);
                activity.submitButton.setText("");
            }
        }


        // This runs after success and after failure, including when bean is null or has no
        // message.
        activity.submitButton.setClickable(true);
    }
}
