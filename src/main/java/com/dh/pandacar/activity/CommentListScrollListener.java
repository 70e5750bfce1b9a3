/*
 * Records the first visible row of the comment list as it scrolls. The row goes into
 * infoScrollPosition when the adapter is in display mode 1 and into allScrollOffset otherwise.
 * Scroll state changes are ignored.
 */
package com.dh.pandacar.activity;

import android.widget.AbsListView;

class CommentListScrollListener implements AbsListView.OnScrollListener {
    final CommentListActivity activity;

    CommentListScrollListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (activity.commentAdapter.getDisplayMode()) {
            case 1:
                activity.infoScrollPosition = firstVisibleItem;
                break;
            default:
                activity.allScrollOffset = firstVisibleItem;
                break;
        }
    }
}
