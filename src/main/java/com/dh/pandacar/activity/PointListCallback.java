/*
 * Handles the point list reply for the points screen. On result code "1" it stores the remaining
 * score in the activity's keyword field, posts it by event when it differs from the logged-in
 * user's score, reads the page count from the first record, and hands the records to the
 * activity's handler under a message code chosen by mode. Other result codes send message 65553
 * instead.
 */
package com.dh.pandacar.activity;

import android.os.Message;
import android.view.View;

import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.ParsePointBaseBean;
import com.dh.pandacar.entity.PointBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;

class PointListCallback implements RequestCallback<ParsePointBaseBean> {
    final PointActivity activity;
    /**
     * Chooses the handler message code: 1 sends 65552, any other value sends 65554.
     */
    private final int mode;

    PointListCallback(PointActivity pointActivity, int i) {
        this.activity = pointActivity;
        this.mode = i;
    }

    @Override
    public void onRequestError(Request<ParsePointBaseBean> request, RequestError requestError) {
        DialogUtil.dismissProgress();
        this.activity.listView.onRefreshComplete();
        // The page number is lowered by one but never below 1, e.g. 3 becomes 2 and 1 stays 1.
        if (this.activity.currentPage > 1) {
            this.activity.currentPage--;
        }
    }

    @Override
    public void onStatusCodeError(Request<ParsePointBaseBean> request, int i) {
        // A status code error is handled the same as a request error, passing null as the error.
        onRequestError(request, null);
    }

    @Override
    public void onResponseDataError(Request<ParsePointBaseBean> request) {
        // Unlike the other error paths, a data error only closes the dialog and leaves the refresh
        // state and page number unchanged.
        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponse(Request<ParsePointBaseBean> request, Response<ParsePointBaseBean> response) {
        Message obtainMessage;
        if (response != null) {
            ParsePointBaseBean bean = response.getResult();
            if (bean.getResultcode().equals("1")) {
                // keyword is assigned before the event thread starts, so PostScoreEventTask reads
                // this new value.
                this.activity.keyword = bean.getData().getLeftScore();
                if (!this.activity.keyword.equals(VehicleApp.getInstance().getCurrentUser().getScore())) {
                    new Thread(new PostScoreEventTask(this)).start();
                }
                ArrayList<PointBean> scoreList = bean.getData().getScoreList();
                if (scoreList != null && scoreList.size() > 0) {
                    AppLogger.debug("" + scoreList.size());
                    // The page count comes from the first record's pageNum; Integer.parseInt
                    // throws NumberFormatException when that text is not a whole number.
                    this.activity.pageCount = Integer.parseInt(scoreList.get(0).getPageNum());
                    if (this.mode == 1) {
                        obtainMessage = this.activity.handler.obtainMessage();
                        obtainMessage.what = 65552;
                        obtainMessage.obj = scoreList;
                        this.activity.handler.sendMessage(obtainMessage);
                    } else {
                        obtainMessage = this.activity.handler.obtainMessage();
                        obtainMessage.what = 65554;
                        obtainMessage.obj = scoreList;
                        this.activity.handler.sendMessage(obtainMessage);
                    }
                } else {
                    // An empty or missing record list hides the list view and sends no handler
                    // message.
                    this.activity.listView.setVisibility(View.GONE);
                }
            } else {
                this.activity.handler.sendEmptyMessage(65553);
            }
        }
        // The progress dialog is closed on every response, a null one included.
        DialogUtil.dismissProgress();
    }
}
