/*
 * Handler that calls LocationService.startLocation when it gets a message whose what is 1, and
 * ignores any other message.
 */
package com.dh.pandacar.service;

import android.os.Handler;
import android.os.Message;

/**
 * 用于定时重新定位
 *
 */
class LocationRestartHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LocationService.startLocation();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
