/*
 * Caches one order-list row's buttons, texts and car image as package-visible fields, set after
 * construction, together with the owning OrderListAdapter.
 */
package com.dh.pandacar.activity;

import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class OrderListViewHolder {
	Button payButton;
	Button cancelButton;
	TextView carText;
	TextView routeText;
	TextView statusText;
	TextView priceText;
	TextView dateText;
	TextView orderNoText;
	SimpleDraweeView carImage;
	final OrderListAdapter adapter;

	OrderListViewHolder(OrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
