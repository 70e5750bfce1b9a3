/*
 * Shows the result of a payment. initView reads is_pay_success and fills one of two views: on
 * success, the order number, pay type and time that were stored in prefs during payment; on
 * failure, a view with the details hidden. Both buttons and the back key go through
 * navigateByResult, which picks a target by that outcome, starts it and closes this screen.
 */
package com.dh.pandacar.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.dh.pandacar.xutils.core.util.PrefUtil;

public class PayStateActivity extends VehicleActivity implements View.OnClickListener{
	
	@ViewInject(R.id.iv_order_type_icon)private ImageView statusIcon;
	@ViewInject(R.id.tv_order_type_text)private TextView statusText;
	@ViewInject(R.id.payment_details_layout)private LinearLayout detailsLayout;
	@ViewInject(R.id.payment_order_number)private TextView orderNoText;
	@ViewInject(R.id.payment_order_type)private TextView payTypeText;
	@ViewInject(R.id.payment_order_time)private TextView createTimeText;
	@ViewInject(R.id.btn_primary)private TextView primaryButton;
	@ViewInject(R.id.btn_secondary)private TextView secondaryButton;
	/**
	 * Defaults to true, so an intent with no extras shows success. If there are extras but no
	 * is_pay_success key, getBoolean returns false and the page shows failure.
	 */
	private Boolean paySuccess = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupClickListeners();
		setContentView(R.layout.pay_state_acitivity);
		ViewUtils.inject(this);
		setActivityTitle("支付中心");
		initView();
	}

	private void initView() {
		if(getIntent() != null && getIntent().getExtras() != null){
			paySuccess = getIntent().getExtras().getBoolean("is_pay_success");
		}
		// The title-bar back button is hidden, so the only ways out are the two buttons and the
		// back key.
		findViewById(R.id.bt_back).setVisibility(View.GONE);
		primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);
		
		// The background runnable starts on every open, whatever the outcome.
		new Thread(new PayStateCommentRunnable(this)).start();
	
		if(paySuccess){
			statusIcon.setImageResource(R.drawable.pay_result_success);
			statusText.setText("您的订单已支付成功");
			orderNoText.setText(PrefUtil.getString("pay_order_no"));
			// pay_type is written by PaymentCenterActivity just before a payment request, for
			// example "支付宝支付" for Alipay.
			payTypeText.setText(PrefUtil.getString("pay_type"));
			createTimeText.setText(PrefUtil.getString("create_order_time"));
			primaryButton.setText("查看订单");
			secondaryButton.setText("回到首页");
			
		}else{
			statusIcon.setImageResource(R.drawable.pay_result_failed);
			statusText.setText("您的订单支付失败");
			detailsLayout.setVisibility(View.GONE);
			primaryButton.setText("返回订单");
			secondaryButton.setText("重新支付");
			// On failure the secondary button is restyled as a filled button with white text,
			// which makes paying again the main action.
			secondaryButton.setBackgroundResource(R.drawable.cb_button_bg);
			secondaryButton.setTextColor(Color.WHITE);
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Primary opens order details for either outcome. Secondary goes to the home tabs after
		// success, or back to PaymentCenterActivity to pay again after failure.
		case R.id.btn_primary:
			navigateByResult(OrderDetailActivity.class,
					OrderDetailActivity.class);
			break;
		case R.id.btn_secondary:
			navigateByResult(FragmentTabActivity2.class,
					PaymentCenterActivity.class);
			break;
		default:
			break;
		}
	}
	/**
	 * 支付结果
	 * @param success
	 * @param fail
	 */
	private void navigateByResult(Class<? extends Activity> success,
			Class<? extends Activity> fail) {
		// The two branches differ only in the class they start; each one closes this screen with
		// onBackPressed.
		if(paySuccess){
			startActivityByIntent(new Intent(PayStateActivity.this,
					success));
			onBackPressed();
		}else{
			startActivityByIntent(new Intent(PayStateActivity.this,
					fail));
			onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key always goes to order details, whatever the outcome, and is consumed.
			navigateByResult(OrderDetailActivity.class,
					OrderDetailActivity.class);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
