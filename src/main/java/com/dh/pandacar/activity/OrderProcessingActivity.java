/*
 * Shows the summary of an order that is being processed. onCreate takes an
 * OrderProcessingAndConfirmDataEntity from the launching intent. If it is there, bindOrder copies
 * it into the injected views; if not, the screen switches to an empty layout. bindOrder is also
 * the only place that attaches the two click listeners, so on the empty path those views do
 * nothing. The back key never pops the screen normally: it goes through exitToHome, which either
 * unwinds the app's tracked activities down to the stored home activity or starts the tab activity
 * afresh.
 */
package com.dh.pandacar.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.OrderProcessingAndConfirmDataEntity;
import com.dh.pandacar.view.CustomButton;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.core.util.PrefUtil;

/** 订单处理页面 */
public class OrderProcessingActivity extends VehicleActivity {
	/**
	 * 简要信息
	 */
	@ViewInject(R.id.iv_order_car_image)
	private SimpleDraweeView carImage;
	@ViewInject(R.id.tv_order_car_brand)
	private TextView carBrand;
	@ViewInject(R.id.tv_order_car_des)
	private TextView carDes;
	@ViewInject(R.id.tv_order_take_time)
	private TextView takeTime;
	@ViewInject(R.id.tv_order_take_date)
	private TextView takeDate;
	@ViewInject(R.id.tv_order_return_time)
	private TextView returnTime;
	@ViewInject(R.id.tv_order_return_date)
	private TextView returnDate;
	@ViewInject(R.id.tv_total_days)
	private TextView totalDays;
	@ViewInject(R.id.tv_order_take_address)
	private TextView takeCar;
	@ViewInject(R.id.tv_order_return_address)
	private TextView returnCar;
	@ViewInject(R.id.ib_help_order_car)
	private ImageButton helpButton;
	@ViewInject(R.id.ib_call_order_car)
	private ImageButton callButton;
	@ViewInject(R.id.cb_submit_order_car)
	private CustomButton submitButton;
	@ViewInject(R.id.bt_back)
	private RelativeLayout detailLayout;
	@ViewInject(R.id.iv_car_order_status)
	private ImageView statusIcon;
	/**
	 * 费用明细
	 */
	@ViewInject(R.id.tv_order_deposits)
	private TextView orderDeposit;
	@ViewInject(R.id.tv_order_total)
	private TextView totalPrice;
	@ViewInject(R.id.tv_order_create_deposits)
	private TextView rentDeposit;
	@ViewInject(R.id.tv_order_info_order_number)
	private TextView orderNoText;
	@ViewInject(R.id.sv_content)
	private ScrollView contentScroll;
	@ViewInject(R.id.ll_content)
	private LinearLayout contentLayout;
	@ViewInject(R.id.ll_empty)
	private LinearLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_processing_activity);
		// Injection must come after setContentView, because the annotated fields are looked up in
		// the inflated layout; until then they are all null.
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("订单处理");
		// The extra is read once to test it and again to cast it; a non-null value of some other
		// type throws ClassCastException at the cast.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("Order_info_key") != null) {
			bindOrder((OrderProcessingAndConfirmDataEntity) getIntent().getExtras().get(
					"Order_info_key"));
		}else {
			showEmptyState();
		}
	}

	private void showEmptyState() {
		contentScroll.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}

	private void bindOrder(OrderProcessingAndConfirmDataEntity DataEntity) {
		helpButton.setVisibility(View.GONE);
		callButton.setVisibility(View.GONE);
		// All three amounts go through formatPrice, so a missing amount shows as ¥0 rather than a
		// bare symbol.
		orderDeposit.setText(formatPrice(DataEntity.getOrderDeposit()));
		totalPrice.setText(formatPrice(DataEntity.getTotalPrice()));
		rentDeposit.setText(formatPrice(DataEntity.getRentDeposit()));
		orderNoText.setText(nonNullText(DataEntity.getOrderNo()));
		carImage.setImageURI(Uri.parse(DataEntity.getCarImg()));
		carBrand.setText(nonNullText(DataEntity.getCarBrand()));
		carDes.setText(nonNullText(DataEntity.getCarDes()));
		takeTime.setText(nonNullText(DataEntity.getTakeTime()));
		returnTime.setText(nonNullText(DataEntity.getReturnTime()));
		// Each date needs at least ten characters. substring(5, 10) keeps characters 5 through 9,
		// so a yyyy-MM-dd value gives MM-dd, followed by two spaces and the weekday text from
		// CommonUtils; a shorter or null date throws here.
		takeDate.setText(nonNullText(DataEntity.getTakeDate().substring(5, 10)
				+ "  " + CommonUtils.getWeekday(DataEntity.getTakeDate())));
		returnDate.setText(nonNullText(DataEntity.getReturnDate().substring(5,
				10)
				+ "  " + CommonUtils.getWeekday(DataEntity.getReturnDate())));
		totalDays.setText(nonNullText(DataEntity.getTotaldays()));
		takeCar.setText(nonNullText(DataEntity.getTakeCar()));
		
		returnCar.setText(nonNullText(DataEntity.getReturnCar()));
		statusIcon.setImageResource(R.drawable.processing);
		// Despite its field name, this view is the one with id bt_back. Both listeners hold this
		// activity, and the submit listener also gets the entity.
		detailLayout.setOnClickListener(new OrderProcessingClickListener(this));
		submitButton.setOnClickListener(new OrderDetailClickListener(this,
				DataEntity));
		
	}

	/**
	 * Null or empty input gives "¥0"; anything else gets a ¥ prefix, so "300" becomes "¥300". The
	 * text is never parsed or rounded.
	 */
	private String formatPrice(String rawString) {
		return TextUtils.isEmpty(rawString) ? "¥0" : "¥" + rawString;
	}

	private String nonNullText(String rawString) {
		return rawString == "" ? "" : rawString;
	}

	public void exitToHome() {
		// 弹跳问题处理
		if (DensityUtils.isFastDoubleClick())
			return;

		// The unwinding path needs a non-empty tracked activity list and a stored home_activity
		// string. Every tracked activity whose toString differs from that string is finished,
		// including this one unless it is the home itself, so the home activity ends up on top.
		if (VehicleApp.getInstance().getActivities() != null
				&& VehicleApp.getInstance().getActivities().size() > 0
				&& PrefUtil.getString("home_activity") != null) {
			for (Activity allActivity : VehicleApp.getInstance().getActivities()) {
				if (!allActivity.toString().equals(
						PrefUtil.getString("home_activity"))) {
					allActivity.finish();
				}
			}
		} else {
			// Fallback when there is no list or no stored home: open the tab activity and close
			// this screen.
			startActivity(new Intent(OrderProcessingActivity.this,
					FragmentTabActivity2.class));
			finish();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed by returning true, so the default back handling does not also run
		// after exitToHome.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitToHome();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
