/*
 * Personal center: it shows the signed-in user's name, grade, phone, order count, coupons and
 * points, or a login prompt otherwise. Taps go to profile, orders, points, coupons and settings.
 * refreshUI decides the signed-in state and stores it in loggedIn. The order, points and coupon
 * handlers read that flag to send a signed-out user to LoginActivity instead. EventBus messages of
 * type 4 rerun refreshUI, so the screen follows login changes made elsewhere.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;

public class MineActivity extends VehicleActivity {
	@ViewInject(R.id.tv_name)
	private TextView nameText;
	@ViewInject(R.id.tv_phonenumber)
	private TextView phoneText;
	@ViewInject(R.id.tv_grade)
	private TextView gradeText;
	@ViewInject(R.id.ll_loginlayout)
	private LinearLayout userInfoLayout;
	@ViewInject(R.id.ll_unloginlayout)
	private LinearLayout loginLayout;
	@ViewInject(R.id.tv_order)
	private TextView ordersText;
	@ViewInject(R.id.tv_youquan)
	private TextView couponText;
	@ViewInject(R.id.tv_jifen)
	private TextView scoreText;
	/**
	 * Last signed-in state decided by refreshUI; it starts false, so the gated handlers route to
	 * login until refreshUI runs.
	 */
	private Boolean loggedIn = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_layout);
		ViewUtils.inject(this);
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);		
		refreshUI();
	}
	
	/**
	 * Treats the user as signed in only when a current user exists and has a non-empty contact
	 * phone. Missing coupon or point counts show as "0". Both signed-out branches reset the screen
	 * the same way: profile hidden, login shown, orders blank, coupons and points zero.
	 */
	public void refreshUI() {
		if (VehicleApp.getInstance().getCurrentUser() != null) {
			if (!TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getContactPhone())) {
				loggedIn = true;
				userInfoLayout.setVisibility(View.VISIBLE);
				loginLayout.setVisibility(View.GONE);
				ordersText.setText(VehicleApp.getInstance().getCurrentUser().getOrdersCount());
				couponText.setText(TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getCouponCount())? "0" : VehicleApp.getInstance().getCurrentUser().getCouponCount());
				scoreText.setText(TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getScore())? "0" : VehicleApp.getInstance().getCurrentUser().getScore());
				nameText.setText(VehicleApp.getInstance().getCurrentUser().getUsername());
				gradeText.setText(VehicleApp.getInstance().getCurrentUser().getGradeid());
				phoneText.setText(VehicleApp.getInstance().getCurrentUser().getContactPhone());
			}
			else {
				loggedIn = false;
				userInfoLayout.setVisibility(View.GONE);
				loginLayout.setVisibility(View.VISIBLE);
				ordersText.setText("");
				couponText.setText("0");
				scoreText.setText("0");
			}
		} else {
			loggedIn = false;
			userInfoLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			ordersText.setText("");
			couponText.setText("0");
			scoreText.setText("0");
		}
	}
	/**
	 * The avatar and the arrow at iv_next both open PersonalDataActivity.
	 */
	@OnClick(R.id.riv_currentavatar)
	public void OnClickface(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(PersonalDataActivity.class);
		}
	}
	
	@OnClick(R.id.riv_unloginavatar)
	public void OnClickfaceunlogin(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(LoginActivity.class);
		}
	}
	
	@OnClick(R.id.bt_back)
	public void OnClickback(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			finish();
		}
	}
	@OnClick(R.id.iv_next)
	public void OnClicknext(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(PersonalDataActivity.class);
		}
	}
	
	@OnClick(R.id.rl_order)
	public void OnClickorder(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			// Uses the cached flag rather than re-reading the user, so it is only as current as
			// the last refreshUI call.
			if (!loggedIn) {
				startActivityByClass(LoginActivity.class);
			} else {
				startActivityByClass(OrderListActivity.class);
			}
		}
	}
	
	@OnClick(R.id.rl_set)
	public void OnClickset(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(SettingActivity.class);
		}
	}
	
	@OnClick(R.id.rl_point)
	public void OnClickpoint(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			// Same gate as orders: a signed-out user goes to login instead of the points screen.
			if (!loggedIn) {
				startActivityByClass(LoginActivity.class);
			} else {
				startActivityByClass(PointActivity.class);
			}
		}
	}
	@OnClick(R.id.rl_youhui)
	public void OnClickyouhui(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			// Same gate for the coupon screen.
			if (!loggedIn) {
				startActivityByClass(LoginActivity.class);
			} else {
				startActivityByClass(YouHuiQuanActivity.class);
			}
		}
	}
	
	@OnClick(R.id.rl_unloginfoot)
	public void OnClickunlogin(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(LoginActivity.class);
		}
	}
	@OnClick(R.id.ll_back)
	public void OnClickunloginback(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			finish();
		}
	}
	/**
	 * Type 4 reruns refreshUI; EventBus calls this on the main thread, so the views can be touched
	 * directly.
	 */
	public void onEventMainThread(EventMessage eventMessage) {
		if (eventMessage.getType() == 4) {
			refreshUI();
		}
	}
	@Override
	protected void onDestroy() {
		// Balances the registration in onCreate so that events stop reaching this screen once it
		// is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
