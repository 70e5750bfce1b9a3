/*
 * Opens OrderDetailActivity for one order-list row, ignoring fast double clicks. The intent is
 * built on the application context and started through the adapter's activity.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.view.View;

import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class OrderDetailListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	private final OrderListBean order;

	OrderDetailListener(OrderListAdapter adapter, OrderListBean order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			Intent intent = new Intent(adapter.activity.getApplicationContext(),
					OrderDetailActivity.class);
			// The extra key comes from the activity's orderIdKey field, and the value is the
			// captured order's id.
			intent.putExtra(adapter.activity.orderIdKey, order.getOrderId());
			adapter.activity.startActivityByIntent(intent);
		}
	}

}
