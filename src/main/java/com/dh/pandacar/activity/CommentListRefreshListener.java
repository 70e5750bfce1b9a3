/*
 * Drives paging of CommentListActivity from pull gestures. Pull-down resets to page 1 and turns
 * refreshAll back on. It then clears the shown list and the list for the current display mode, and
 * reloads. Pull-up advances currentPage and appends the next page to the existing lists. Display
 * mode 1 loads with type "2", and any other mode loads with an empty type.
 */
package com.dh.pandacar.activity;

import android.view.View;
import android.widget.ListView;

import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dh.pandacar.handmark.pulltorefresh.library.OnRefreshListener2;

class CommentListRefreshListener implements OnRefreshListener2<ListView> {
    final CommentListActivity activity;

    CommentListRefreshListener(CommentListActivity activity) {
        this.activity = activity;
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.currentPage = 1;
        activity.refreshAll = true;
        activity.emptyHintLabel.setVisibility(View.GONE);
        activity.shownComments.clear();
        // Notifying right after clearing stops the adapter from showing rows already removed while
        // the reload runs.
        activity.commentAdapter.notifyDataSetChanged();
        switch (activity.commentAdapter.getDisplayMode()) {
            case 1:
                activity.infoComments.clear();
                activity.loadComments("2");
                break;
            default:
                activity.allComments.clear();
                activity.loadComments("");
                break;
        }
    }

    // 上拉加载下一页
    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // The page counter moves forward before the request, and CommentListCallback compares it
        // with the server total.
        activity.currentPage++;
        switch (activity.commentAdapter.getDisplayMode()) {
            case 1:
                activity.loadComments("2");
                break;
            default:
                activity.loadComments("");
                break;
        }
    }
}
