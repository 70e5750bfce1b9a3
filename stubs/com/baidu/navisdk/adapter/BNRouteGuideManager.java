// Stand-in for the Baidu navigation SDK's BNRouteGuideManager: the guidance view is an empty FrameLayout;
// Back ends the guidance through the listener's onNaviGuideEnd. Only the count of custom layer items is kept, for tests.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class BNRouteGuideManager {
	public interface OnNavigationListener {
		void onNaviGuideEnd();

		void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
	}

	public static class CustomizedLayerItem {
		public CustomizedLayerItem(double longitude, double latitude, BNRoutePlanNode.CoordinateType coordinateType,
				Drawable icon, int anchor) {
		}
	}

	private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();
	private OnNavigationListener listener;
	private int layerItemCount;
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
		layerItemCount = items.size();
	}

	public void showCustomizedLayer(boolean show) {
		layerShown = show;
	}

	/**
	 * Only reports whether a node was given; no guidance route changes, as there is none.
	 */
	public boolean resetEndNodeInNavi(BNRoutePlanNode node) {
		return node != null;
	}

	/** Test hook: how many custom layer items are shown now. */
	public int getShownLayerItemCount() {
		return layerShown ? layerItemCount : 0;
	}
}
