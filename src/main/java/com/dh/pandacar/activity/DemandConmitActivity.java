/*
 * Confirmation screen shown after a long-rent demand is submitted. It displays the order id taken
 * from the "orderID" intent extra and offers two exits: back to the previous screen, or on to the
 * main tab screen.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.dh.pandacar.xutils.common.util.DensityUtils;

public class DemandConmitActivity extends VehicleActivity {

	@ViewInject(R.id.demand_commit_login_id)
	private TextView orderIdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_longrent_demand_commit);
		super.setupClickListeners();
		setActivityTitle("需求提交");
		ViewUtils.inject(this);
		String orderId = getIntent().getStringExtra("orderID");
		// If the extra is absent, getStringExtra returns null and the view shows empty text.
		orderIdView.setText(orderId);
	}

	@OnClick(R.id.demand_fragment_left)
	public void onclickbackrent(View v) {
		if (! DensityUtils.isFastDoubleClick()) {
			finish();
		}
    }
	
	@OnClick(R.id.demand_fragment_right)
	public void onclickbackmain(View v) {
		if (! DensityUtils.isFastDoubleClick()) {
			// Starts FragmentTabActivity2 and then finishes this screen, so the confirmation is
			// not left on the back stack.
			startActivityByClass(FragmentTabActivity2.class);
			finish();
		}
    }
}
