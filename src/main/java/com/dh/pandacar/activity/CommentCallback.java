/*
 * Handles the reply to a submitted comment. Every error path logs the request and closes the
 * progress dialog. Result code "1" counts as success: a toast is shown, a background thread posts
 * the updated order through CommentEventTask, and the screen closes. Any other code shows the
 * server's message and keeps the screen open.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class CommentCallback implements RequestCallback<BaseBean> {
    final PublishCommentActivity activity;

    CommentCallback(PublishCommentActivity publishCommentActivity) {
        this.activity = publishCommentActivity;
    }

    @Override
    public void onRequestError(Request<BaseBean> request, RequestError requestError) {
        AppLogger.error(request.toString() + "");
        DialogUtil.dismissProgress();
    }

    @Override
    public void onStatusCodeError(Request<BaseBean> request, int i) {
        AppLogger.error(request.toString() + "");
        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponseDataError(Request<BaseBean> request) {
        AppLogger.error(request.toString() + "");
        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponse(Request<BaseBean> request, Response<BaseBean> response) {
        BaseBean baseBean = response.getResult();
        DialogUtil.dismissProgress();
        // A null result returns without any toast.
        if (baseBean == null || !baseBean.getResultcode().equals("1")) {
            if (baseBean != null) {
                ToastUtils.showToast(this.activity, baseBean.getMessage(), 1000);
            }
            return;
        }
        AppLogger.debug("", "");
        ToastUtils.showToast(this.activity, "", 1000);
        // The event task runs on its own thread and may still be running after finish() below; it
        // reads the activity's orderComment field.
        new Thread(new CommentEventTask(this)).start();
        this.activity.finish();
    }
}
