/*
 * Handles one page of comment results for CommentListActivity, where an empty loadType means the
 * all-comments list and "2" means the other list. A successful page is appended to shownComments
 * and to the list that matches loadType, and the adapter is refreshed. Pull-up loading is then
 * enabled or disabled by refreshAll. A result code other than "1", missing data or any request
 * error ends the refresh and shows the empty hint when nothing is listed. Every callback dismisses
 * the progress dialog.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CommentDataBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class CommentListCallback implements RequestCallback<CommentDataBean> {
    private final String loadType;
    final CommentListActivity activity;

    CommentListCallback(CommentListActivity activity, String loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onResponse(Request<CommentDataBean> request,
                          Response<CommentDataBean> response) {
            CommentDataBean bean = response.getResult();

            DialogUtil.dismissProgress();
            if (bean != null&&bean.getResultcode().equals("1")&&bean.getData()!=null) {// 已获取到数据
                AppLogger.debug("",
                        "");
                try {
                    // The server's total is kept in allScrollPosition, and a total that does not
                    // parse as an integer is logged while the previous value stays.
                    activity.allScrollPosition = Integer.parseInt(bean.getData().getTotal());
                } catch (Exception e) {
                    AppLogger.error("");
                }

                // Pages are accepted while currentPage does not exceed that total; for example, a
                // total of 3 with currentPage 4 goes to the else branch.
                if (activity.currentPage <= activity.allScrollPosition) {// 每页数据正常

                        // shownComments receives every accepted page, while the list for a tab
                        // below receives it only when loadType is empty or "2".
                        activity.shownComments.addAll(bean.getData().getAfterSale());

                    if ("".equals(loadType)) {
                        activity.allLoaded = false;

                        activity.allComments.addAll(bean.getData().getAfterSale());
                    } else if ("2".equals(loadType)) {
                        activity.infoLoaded = false;


                        activity.infoComments.addAll(bean.getData().getAfterSale());
                    }

                    activity.emptyHintLabel.setVisibility(View.GONE);
                } else {// 超过最大页数
                    // A non-zero total means earlier pages exist, so refreshAll is cleared to stop
                    // further pull-up loads until the next pull-down.
                    if (activity.allScrollPosition != 0) {// 存在之前数据
                        activity.refreshAll = false;

                        ToastUtils
                                .showToast(activity.getApplicationContext(),
                                        "",
                                        1500);
                    } else {// 从未有数据
                        // The hint appears only when nothing has ever been listed, so existing
                        // rows are never covered by it.
                        if (activity.shownComments.size() == 0) {
                            activity.emptyHintLabel
                                    .setVisibility(View.VISIBLE);
                        }
                    }

                }
                // This runs for accepted and past-the-end pages alike, so the list and its refresh
                // indicator update either way.
                activity.commentAdapter.notifyDataSetChanged();
                activity.commentListView.onRefreshComplete();

                // refreshAll is set by pull-down refresh and cleared once pages run out, which
                // keeps pull-up off after the last page.
                if (activity.refreshAll) {
                    // 刷新更多没有问题，允许上拉
                    activity.commentListView.setPullLoadEnabled(true);
                } else {
                    activity.commentListView.setPullLoadEnabled(false);
                }
            } else {// 未获取到数据
                // On a failed result the adapter is left untouched, so any comments already listed
                // stay visible under the hint.
                activity.commentListView.onRefreshComplete();
                activity.emptyHintLabel.setVisibility(View.VISIBLE);
                AppLogger.debug("",
                        "");
            }
    }

    @Override
    public void onResponseDataError(Request<CommentDataBean> request) {

            AppLogger.error(""
                    + request.toString());
        DialogUtil.dismissProgress();
        activity.commentListView.onRefreshComplete();

            // Errors keep the comments already shown; the hint appears only when none are listed.
            if (activity.shownComments.size() == 0) {
                activity.emptyHintLabel.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void onStatusCodeError(Request<CommentDataBean> request, int statusCode) {
        AppLogger.error(""
                + request.toString());
        DialogUtil.dismissProgress();
        activity.commentListView.onRefreshComplete();
            // This is the same rule as the other error paths: only an empty list shows the hint.
            if (activity.shownComments.size() == 0) {
                activity.emptyHintLabel.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void onRequestError(Request<CommentDataBean> request, RequestError errorMsg) {
        AppLogger.error(""
                + request.toString());
        DialogUtil.dismissProgress();

        activity.commentListView.onRefreshComplete();


            // This is the same rule as the other error paths: only an empty list shows the hint.
            if (activity.shownComments.size() == 0) {
                activity.emptyHintLabel.setVisibility(View.VISIBLE);
            }
    }
}
