/*
 * Receives route-guidance events from the Baidu navigation SDK for BNGuideActivity. The end of
 * guidance closes the activity, and any other event is only written to the error log with its type
 * and arguments, leaving the screen unchanged.
 */
package com.dh.pandacar.activity;

import android.util.Log;

import com.baidu.navisdk.adapter.BNRouteGuideManager.OnNavigationListener;

class GuideNavigationListener implements OnNavigationListener {
	final BNGuideActivity guideActivity ;
	GuideNavigationListener(BNGuideActivity activity) {
		guideActivity=activity;
	}


	/**
	 * 导航结束
	 */
	@Override
	public void onNaviGuideEnd() {
		guideActivity.finish();
	}

	/**
	 * 其他事件
	 */
	@Override
	public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
		Log.e("BNDemoGuideActivity_notifyOtherAction",
				"" + "actionType:" + actionType + "arg1:" + arg1 + "arg2:"
						+ arg2 + "obj:" + obj.toString());
	}
}
