// Stand-in for the pull-to-refresh library (handmark PullToRefresh): its refresh listener.
package com.dh.pandacar.handmark.pulltorefresh.library;

import android.view.View;

/**
 * Refresh listener: a = pulled down from the start (refresh), b = pulled up from the end (load
 * more). The list stays in the refreshing state until onRefreshComplete().
 */
public interface i<V extends View> {
    void a(PullToRefreshBase<V> refreshView);

    void b(PullToRefreshBase<V> refreshView);
}
