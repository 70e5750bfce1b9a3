// Stand-in for the pull-to-refresh library (handmark PullToRefresh): its refresh listener.
package com.dh.pandacar.handmark.pulltorefresh.library;

import android.view.View;

/**
 * Refresh listener for both directions: pulled down from the start (refresh) and pulled up from
 * the end (load more). The list stays in the refreshing state until onRefreshComplete().
 */
public interface OnRefreshListener2<V extends View> {
    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
