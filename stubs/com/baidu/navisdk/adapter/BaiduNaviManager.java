// Stand-in for the Baidu navigation SDK's BaiduNaviManager. The key check always refuses (there is no key
// service): init reports initStart, onAuthResult(1, "key check refused") and initFailed. Route planning needs at
// least two nodes with non-zero coordinates; it then posts onJumpToNavigator on the main looper (otherwise
// onRoutePlanFailed) and keeps the nodes for tests.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManager {
	public interface NaviInitListener {
		void onAuthResult(int status, String msg);

		void initStart();

		void initSuccess();

		void initFailed();
	}

	public interface RoutePlanListener {
		void onJumpToNavigator();

		void onRoutePlanFailed();
	}

	private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
	private List<BNRoutePlanNode> routeNodes;

	public static BaiduNaviManager getInstance() {
		return INSTANCE;
	}

	/** The last argument is the SDK's text-to-speech callback (BNOuterTTSPlayerCallback); the app passes null. */
	public void init(Activity activity, String sdcardRootPath, String appFolderName, NaviInitListener listener, Object ttsCallback) {
		// No key service is contacted; the paths and ttsCallback are ignored.
		listener.initStart();
		listener.onAuthResult(1, "key check refused");
		listener.initFailed();
	}

	/**
	 * Preference and isGpsNav are ignored; only the node check decides.
	 */
	public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean isGpsNav,
			final RoutePlanListener listener) {
		boolean valid = nodes != null && nodes.size() >= 2;
		for (int i = 0; valid && i < nodes.size(); i++) {
			valid = nodes.get(i).getLongitude() != 0 && nodes.get(i).getLatitude() != 0;
		}
		routeNodes = valid ? new ArrayList<BNRoutePlanNode>(nodes) : null;
		final boolean planned = valid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (planned) {
					listener.onJumpToNavigator();
				} else {
					listener.onRoutePlanFailed();
				}
			}
		});
		return valid;
	}

	/** Test hook: the nodes of the last route planned, or null when the last planning failed. */
	public List<BNRoutePlanNode> getRouteNodes() {
		return routeNodes;
	}
}
