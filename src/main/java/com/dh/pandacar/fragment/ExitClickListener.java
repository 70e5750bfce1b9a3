/*
 * Ends the whole app through VehicleApp.getInstance().exitApp() whenever its view is clicked. It
 * reads and changes no state here.
 */
package com.dh.pandacar.fragment;

import android.view.View;

import com.dh.pandacar.VehicleApp;

/**
 * 强制更新-如果选择"否" 
 *
 */

class ExitClickListener implements android.view.View.OnClickListener {
	
	ExitClickListener(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	@Override
	public void onClick(View v) {
		
		VehicleApp.getInstance().exitApp();

	}
}
