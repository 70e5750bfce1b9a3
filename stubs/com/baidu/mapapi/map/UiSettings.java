// Stand-in for the Baidu map SDK's UiSettings: keeps the gesture switch.
package com.baidu.mapapi.map;

public class UiSettings {
	private boolean zoomGesturesEnabled = true;

	public void setZoomGesturesEnabled(boolean enabled) {
		zoomGesturesEnabled = enabled;
	}

	public boolean isZoomGesturesEnabled() {
		return zoomGesturesEnabled;
	}
}
