/*
 * Caches one payment row's icon, name text and checkbox so PaymentMethodAdapter looks them up only
 * when a row is first inflated.
 */
package com.dh.pandacar.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.dh.pandacar.view.CircleImageView;

class PaymentMethodViewHolder {
	CircleImageView icon;
	TextView nameText;
	CheckBox checkBox;
	final PaymentMethodAdapter adapter;

	PaymentMethodViewHolder(PaymentMethodAdapter adapter) {
		this.adapter = adapter;
	}
}
