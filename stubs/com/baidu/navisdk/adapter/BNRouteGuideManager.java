// Stand-in for the Baidu navigation SDK's BNRouteGuideManager: the guidance view is an empty FrameLayout;
// Back ends the guidance through the listener's onNaviGuideEnd. Custom layer items are kept for tests.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BNRouteGuideManager {
	public interface OnNavigationListener {
		void onNaviGuideEnd();

		void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
	}

	public static class CustomizedLayerItem {
		final double longitude;
		final double latitude;
		final BNRoutePlanNode.CoordinateType coordinateType;
		final Drawable icon;
		final int anchor;

		public CustomizedLayerItem(double longitude, double latitude, BNRoutePlanNode.CoordinateType coordinateType,
				Drawable icon, int anchor) {
			this.longitude = longitude;
			this.latitude = latitude;
			this.coordinateType = coordinateType;
			this.icon = icon;
			this.anchor = anchor;
		}
	}

	private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();
	private OnNavigationListener listener;
	private List<CustomizedLayerItem> layerItems = new ArrayList<CustomizedLayerItem>();
	private boolean layerShown;

	public static BNRouteGuideManager getInstance() {
		return INSTANCE;
	}

	public View onCreate(Activity activity, OnNavigationListener listener) {
		this.listener = listener;
		return new FrameLayout(activity);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onBackPressed(boolean fromUser) {
		if (listener != null) {
			listener.onNaviGuideEnd();
		}
	}

	public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
		layerItems = new ArrayList<CustomizedLayerItem>(items);
	}

	public void showCustomizedLayer(boolean show) {
		layerShown = show;
	}

	public boolean resetEndNodeInNavi(BNRoutePlanNode node) {
		return node != null;
	}

	/** Test hook: how many custom layer items are shown now. */
	public int getShownLayerItemCount() {
		return layerShown ? layerItems.size() : 0;
	}
}
