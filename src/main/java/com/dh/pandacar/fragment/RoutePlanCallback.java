/*
 * Handles the navigation SDK's route-planning outcome for one route node. When the SDK asks to
 * jump to the navigator, it opens BNGuideActivity with the node as a serializable extra. It skips
 * this if an activity in HomeFragment.activityStack already matches the checked class name. On
 * failure it shows a toast and hides the loading dialog.
 */
package com.dh.pandacar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager.RoutePlanListener;
import com.dh.pandacar.activity.BNGuideActivity;
import com.dh.pandacar.dhutils.DialogUtil;

class RoutePlanCallback implements RoutePlanListener {


	public RoutePlanCallback(HomeFragment parent, BNRoutePlanNode routeNode) {
		this.fragment = parent;
		this.routeNode = routeNode;
	}
	final HomeFragment fragment;
	
	private BNRoutePlanNode routeNode = null;

	@Override
	public void onJumpToNavigator() {
		// 诱导页面已打开时不再重复进入
		for (Activity ac : HomeFragment.activityStack) {

			// A match returns early, so no second guide screen is started.
			if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {

				return;
			}
		}

		Intent intent = new Intent(fragment.getActivity(),
				BNGuideActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("route_plan_node", routeNode);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}

	@Override
	public void onRoutePlanFailed() {
		
		Toast.makeText(fragment.getActivity(), "规划路线失败",
				Toast.LENGTH_SHORT).show();
		DialogUtil.dismissLoading();
	}

}
