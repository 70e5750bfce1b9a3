/*
 * List adapter for payment method labels. Each row gets an icon chosen by exact label text, the
 * label itself, and a checkbox that ends checked only on selectedPosition. Rows reuse their views
 * through a PaymentMethodViewHolder kept in the view tag. PaymentItemClickListener changes the
 * position and asks for the redraw.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.adapter.BaseListAdapter;
import com.dh.pandacar.view.CircleImageView;

class PaymentMethodAdapter extends BaseListAdapter<String> {

	final PaymentCenterActivity activity;
	/**
	 * Starts at 0, so the first label is checked until another row is picked.
	 */
	private int selectedPosition = 0;
	private Context context;

	public PaymentMethodAdapter(PaymentCenterActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaymentMethodViewHolder holder;
		// A new row is inflated without a parent and tagged with its holder; a recycled row takes
		// the holder back from its tag.
		if (convertView == null) {
			holder = new PaymentMethodViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_check_group, null);
			holder.icon = (CircleImageView) convertView
					.findViewById(R.id.icon_iv);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.iten_nametext);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.box_cb);
			convertView.setTag(holder);
		} else {
			holder = (PaymentMethodViewHolder) convertView.getTag();
		}
		// Only these four exact labels set an icon. Any other label keeps whatever icon the reused
		// view last showed.
		if ("东汇宝支付".equals(items.get(position))) {
			holder.icon.setImageResource(R.drawable.paycenter_wallet);
			// This check is overwritten by the selectedPosition test below, so the wallet row ends
			// checked only when it is the selected row.
			holder.checkBox.setChecked(true);
		} else if ("支付宝".equals(items.get(position))) {
			holder.icon.setImageResource(R.drawable.ic_payment_alipay);
		} else if ("微信支付".equals(items.get(position))) {
			holder.icon.setImageResource(R.drawable.ic_payment_weixin);
		} else if ("银联支付".equals(items.get(position))) {
			holder.icon.setImageResource(R.drawable.ic_payment_yinlian);
		}
		holder.nameText.setText(items.get(position).toString());
		// Example: with selectedPosition 2, only row 2 is checked and every other row, the wallet
		// row included, is unchecked.
		if (selectedPosition == position) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		return convertView;

	}
}
