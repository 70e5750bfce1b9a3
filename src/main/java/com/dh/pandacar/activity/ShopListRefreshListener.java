/*
 * Pages the car list. Pulling down resets sortMode to 0 and reloads; pulling up increments
 * sortMode and requests the next page. Both paths write sortMode and pageSize into the activity's
 * shared carFilter before calling loadCarList.
 */
package com.dh.pandacar.activity;

import android.widget.ListView;

import com.dh.pandacar.entity.CarFirstReqBean;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dh.pandacar.handmark.pulltorefresh.library.OnRefreshListener2;

	class ShopListRefreshListener implements OnRefreshListener2<ListView> {

		final ChooseShopInMapActivity activity ;

		ShopListRefreshListener(ChooseShopInMapActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			activity.sortMode = 0;
			// Only the pull-down path creates the filter; the pull-up path uses carFilter directly
			// and relies on it already existing.
			if (activity.carFilter == null) {
				activity.carFilter = new CarFirstReqBean();
			}
			activity.carFilter.setCurrpage(activity.sortMode);
			activity.carFilter.setPagecount(activity.pageSize);
			activity.loadCarList(activity.carFilter);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// sortMode doubles as the page number sent in currpage, e.g. two pull-ups after a
			// pull-down request pages 1 and then 2.
			activity.sortMode++;
			activity.carFilter.setCurrpage(activity.sortMode);
			activity.carFilter.setPagecount(activity.pageSize);
			activity.loadCarList(activity.carFilter);
		}
	}
