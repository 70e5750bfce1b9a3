/*
 * Hosts the navigation SDK's turn-by-turn guide screen. onCreate takes the guide view from
 * BNRouteGuideManager, with a GuideNavigationListener bound to this activity, and reads the route
 * node from the launching intent. Each lifecycle, back and configuration callback is forwarded to
 * the same manager singleton. The activity is added to HomeFragment.activityStack while alive. A
 * BNGuideHandler on the main looper is created first, and addCustomizedLayer uses the stored route
 * node to place a pointer marker on the guide map.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRouteGuideManager.CustomizedLayerItem;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.fragment.HomeFragment;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

public class BNGuideActivity extends VehicleActivity {

	/**
	 * Stays null when the intent has no extras; addCustomizedLayer then shows the layer without
	 * adding an item.
	 */
	private BNRoutePlanNode routePlanNode = null;
	private Handler guideHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Closes any loading dialog still showing before the guide view takes over the screen.
		DialogUtil.dismissLoading();
		// Paired with the removal in onDestroy, so the shared stack holds this activity only while
		// it exists.
		HomeFragment.activityStack.add(this);

		initGuideHandler();
		int sdkVersion = Build.VERSION.SDK_INT;

		// 传入一个guide页面监听
		GuideNavigationListener guideListener = new GuideNavigationListener(this);
		View guideView = BNRouteGuideManager.getInstance().onCreate(this,
				guideListener);
		// If the SDK returns no view, no content view is set.
		if (guideView != null) {
			guideView.setFitsSystemWindows(true);
			setContentView(guideView);
		}

		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				routePlanNode = (BNRoutePlanNode) bundle
						.getSerializable("route_plan_node");
			}
		}
	}

	@Override
	protected void onResume() {
		BNRouteGuideManager.getInstance().onResume();
		super.onResume();
		if (guideHandler != null) {
			guideHandler.sendEmptyMessageAtTime(1, 2000);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		BNRouteGuideManager.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
		BNRouteGuideManager.getInstance().onDestroy();
		HomeFragment.activityStack.remove(this);
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		BNRouteGuideManager.getInstance().onStop();
		super.onStop();
	}

	/**
	 * super is not called, so the activity does not finish here; the SDK alone decides what back
	 * does during guidance.
	 */
	@Override
	public void onBackPressed() {
		BNRouteGuideManager.getInstance().onBackPressed(false);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Builds a one-item list with the pointer drawable at the route node's longitude, latitude and
	 * coordinate type, then turns the customized layer on.
	 */
	final void addCustomizedLayer() {

		// 构造一个立柱
		List<CustomizedLayerItem> items = new ArrayList<CustomizedLayerItem>();
		if (routePlanNode != null) {
			items.add(new CustomizedLayerItem(routePlanNode.getLongitude(),
					routePlanNode.getLatitude(), routePlanNode
							.getCoordinateType(), this.getResources()
							.getDrawable(R.drawable.pointer), 1));
			// 传入List数据
			BNRouteGuideManager.getInstance().setCustomizedLayerItems(items);
		}
		// 显示定制图层
		BNRouteGuideManager.getInstance().showCustomizedLayer(true);
	}

	private void initGuideHandler() {
		// Created at most once; it runs on the main looper so its messages are handled on the UI
		// thread.
		if (guideHandler == null) {
			guideHandler = new BNGuideHandler(this, getMainLooper());
		}
	}

}
