/*
 * Receives the navigation SDK's key check result and stores a status text in the fragment's
 * cachePath field. It then posts a NaviAuthRunnable onto the UI thread. The three init callbacks
 * do nothing.
 */
package com.dh.pandacar.fragment;

import com.baidu.navisdk.adapter.BaiduNaviManager.NaviInitListener;

class NaviAuthListener implements NaviInitListener {
	
	NaviAuthListener(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	@Override
	public void onAuthResult(int status, String msg) {
		// Only status 0 counts as success; any other status also stores the SDK's message.
		if (0 == status) {
			fragment.cachePath = "key校验成功!";
		} else {
			fragment.cachePath = "key校验失败, " + msg;
		}
		
		Runnable runnable = new NaviAuthRunnable(this);
		// The result may arrive after the fragment is detached, when getActivity() is null.
		if (fragment.getActivity() == null) return;
		fragment.getActivity().runOnUiThread(runnable);
	}

	@Override
	public void initStart() {

	}

	@Override
	public void initSuccess() {

	}

	@Override
	public void initFailed() {

	}

}
