/*
 * Handles the server reply to the contact-information submission from ContactInformationActivity.
 * Result code "1" shows a success toast and opens DemandConmitActivity with the returned data as
 * "orderID", then closes the current screen. Any other result toasts the server message if a bean
 * came back. A null response shows a connection-failure toast. onResponse and the three error
 * callbacks all set activity.nextButton clickable.
 */
package com.dh.pandacar.activity;

import android.content.Intent;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CommitBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class ContactCommitCallback implements RequestCallback<CommitBean> {
    final ContactInformationActivity activity;

    ContactCommitCallback(ContactInformationActivity parent){
        this.activity = parent;
    }
    @Override
    public void onResponse(Request<CommitBean> commitBeanRequest,Response<CommitBean> commitBeanResponse) {
        if (commitBeanResponse != null) {
            CommitBean commitBean = commitBeanResponse.getResult();
            if (commitBean != null && commitBean.getResultcode().equals("1")) {
                ToastUtils.showToast(activity,"提交成功");
                Intent intent = new Intent(activity.getApplicationContext(), DemandConmitActivity.class);
                // getData supplies the value the next screen reads under the "orderID" key.
                intent.putExtra("orderID", commitBean.getData());
                activity.startActivityByIntent(intent);
                activity.finish();
            }else{
                if (commitBean != null) {
                    ToastUtils.showToast(activity, commitBean.getMessage());
                }
            }
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), "数据连接失败", 1000);
        }
        // This sits after both branches, so the button is restored whether the submission was
        // accepted or refused.
        activity.nextButton.setClickable(true);
    }

    @Override
    public void onResponseDataError(Request<CommitBean> commitBeanRequest) {
        // Parse, HTTP status and transport failures show no message and only restore the button.
        activity.nextButton.setClickable(true);
    }

    @Override
    public void onStatusCodeError(Request<CommitBean> commitBeanRequest, int i) {
        activity.nextButton.setClickable(true);
    }

    @Override
    public void onRequestError(Request<CommitBean> commitBeanRequest, RequestError requestError) {
        activity.nextButton.setClickable(true);
    }
}
