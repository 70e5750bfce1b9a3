/*
 * Shows the signed-in user's profile page and sends taps on its rows to other screens.
 * onCreateView registers the fragment with the default EventBus, inflates the layout and binds the
 * annotated views. onViewCreated then hides the shared header, sets the title and calls
 * refreshUserInfo. That method reads the current user from VehicleApp, switches between the
 * logged-in and logged-out layouts, fills in the counts and sets isLoggedIn, which the order,
 * point and coupon handlers read to choose between their own screen and the login screen. EventBus
 * messages of type 4 rerun the refresh, messages of type 6 replace only the score text, and
 * onDestroy unregisters.
 */
package com.dh.pandacar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.activity.LoginActivity;
import com.dh.pandacar.activity.OrderListActivity;
import com.dh.pandacar.activity.PersonalDataActivity;
import com.dh.pandacar.activity.PointActivity;
import com.dh.pandacar.activity.SettingActivity;
import com.dh.pandacar.activity.YouHuiQuanActivity;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleFragment;

public class MyFragment extends VehicleFragment{
	
	@ViewInject(R.id.user_name)
	private TextView userName;
	@ViewInject(R.id.contact_phone)
	private TextView contactPhone;
	@ViewInject(R.id.grade_label)
	private TextView gradeLabel;
	
	@ViewInject(R.id.layout_loggedin)
	private LinearLayout loggedInLayout;
	@ViewInject(R.id.layout_loggedout)
	private LinearLayout loggedOutLayout;
	
		
	@ViewInject(R.id.orders_count)
	private TextView ordersCountView;
	@ViewInject(R.id.coupon_value)
	private TextView couponCountView;
	@ViewInject(R.id.score_value)
	private TextView scoreView;
	
	/**
	 * Login state as of the last refreshUserInfo call, which is the only place it is written; it
	 * starts false, so a tap before the first refresh goes to login.
	 */
	private Boolean isLoggedIn = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		
		// Unregistering first means a second onCreateView on the same instance, for example when
		// the view is rebuilt from the back stack, does not register twice, which EventBus rejects
		// with an exception.
		if(EventBus.getDefault() != null){
			EventBus.getDefault().unregister(this);
		}
		
		EventBus.getDefault().register(this);
		
		
		View view = inflater.inflate(R.layout.fragment_my, container,false);
		// Binds the @ViewInject fields; refreshUserInfo in onViewCreated depends on these fields,
		// and onViewCreated runs after this method returns.
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);
		/*initialize title bar layout*/
		view.findViewById(R.id.layout_head).setVisibility(View.GONE);

		TextView tvHead = (TextView) view.findViewById(R.id.tv_head);
		tvHead.setText("个人主页");

		refreshUserInfo();
	}
	
	/**
	 * A user counts as logged in only if one exists and has a non-empty contact phone; a user with
	 * an empty phone gets the logged-out layout. Every getter is re-read through
	 * VehicleApp.getInstance() on each line rather than cached.
	 */
	public void refreshUserInfo(){
		if(VehicleApp.getInstance().getCurrentUser()!=null 
				&& !TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getContactPhone())){
			isLoggedIn = true;
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);
			
			ordersCountView.setText(VehicleApp.getInstance().getCurrentUser().getOrdersCount());
			// An empty coupon count or score is shown as "0", e.g. a null score gives "0" and a
			// score of "12" gives "12".
			couponCountView.setText(TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getCouponCount())?"0":VehicleApp.getInstance().getCurrentUser().getCouponCount());
			scoreView.setText(TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getScore())?"0":VehicleApp.getInstance().getCurrentUser().getScore());
			
			userName.setText(VehicleApp.getInstance().getCurrentUser().getUsername());
			gradeLabel.setText(VehicleApp.getInstance().getCurrentUser().getGradeid());
			contactPhone.setText(VehicleApp.getInstance().getCurrentUser().getContactPhone());
			
		}else{
			isLoggedIn = false;
			loggedInLayout.setVisibility(View.GONE);
			loggedOutLayout.setVisibility(View.VISIBLE);
			// In the logged-out branch the order count is cleared, while coupon and score show "0"
			// to match the fallbacks above.
			ordersCountView.setText("");
			couponCountView.setText("0");
			scoreView.setText("0");
		}
	}
	

	@OnClick(R.id.user_head_pic)
	public void onClickface(View v) {
		// All handlers skip the tap when DensityUtils reports a fast double click, so one quick
		// double tap opens at most one screen.
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(PersonalDataActivity.class);
			
		}
		
	}
	
	@OnClick(R.id.bt_gotologin)
	public void onClickfaceunlogin(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(LoginActivity.class);
		}
	}
	
	@OnClick(R.id.layout_loggedin)
	public void onClicknext(View v){
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(PersonalDataActivity.class);
			
		}
	}
	
	@OnClick(R.id.my_order)
	public void onClickorder(View v){
		if (!DensityUtils.isFastDoubleClick()) {
			// Uses the cached flag rather than checking the user again, so the choice reflects the
			// state as of the last refresh.
			if(!isLoggedIn){
				startActivityByClass(LoginActivity.class);
			}else{
				startActivityByClass(OrderListActivity.class);
			}
		}
	}
	
	@OnClick(R.id.my_set)
	public void onClickset(View v){
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(SettingActivity.class);
		}
	}
	
	@OnClick(R.id.my_point)
	public void onClickpoint(View v){
		if (!DensityUtils.isFastDoubleClick()) {
			if(!isLoggedIn){
				startActivityByClass(LoginActivity.class);
			}else{
				startActivityByClass(PointActivity.class);
			}
		}
	}
	
	@OnClick(R.id.my_coupkon)
	public void onClickyouhui(View v){
		if (!DensityUtils.isFastDoubleClick()) {
			if(!isLoggedIn){
				startActivityByClass(LoginActivity.class);
			}else{
				startActivityByClass(YouHuiQuanActivity.class);
			}
		}
	}
	
	@OnClick(R.id.layout_loggedout)
	public void onClickunlogin(View v){
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(LoginActivity.class);
		}
	}
	
	/**
	 * EventBus calls this on the main thread for each EventMessage posted. The two checks are
	 * independent, so type 4 reloads the whole user and type 6 writes only the score, taken from
	 * the event data by toString().
	 */
	public void onEventMainThread(EventMessage eventMessage) {
		if(eventMessage.getType() == 4) {
			refreshUserInfo();
		}
		if(eventMessage.getType() == 6) {//refresh the score shown
			scoreView.setText(eventMessage.getData().toString());
		}

	}
	
	@Override
	public void onDestroy() {
		// Pairs with the register call in onCreateView, so the bus drops its reference to this
		// fragment before destruction.
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

}
