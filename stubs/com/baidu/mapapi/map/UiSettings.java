// Stand-in for the Baidu map SDK's UiSettings: the gesture switch (no map is drawn, so it changes nothing).
package com.baidu.mapapi.map;

public class UiSettings {
	public void setZoomGesturesEnabled(boolean enabled) {
	}
}
