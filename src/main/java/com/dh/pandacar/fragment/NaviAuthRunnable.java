/*
 * Runnable that NaviAuthListener posts on the UI thread; its run body performs no action.
 */
package com.dh.pandacar.fragment;

class NaviAuthRunnable implements Runnable {
	
	NaviAuthRunnable(NaviAuthListener parent) {
		this.listener = parent;
	}
	final NaviAuthListener listener;

	@Override
	public void run() {
	}
	
}
