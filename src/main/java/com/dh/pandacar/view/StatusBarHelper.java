/*
 * Colours the host activity's status bar and switches its icon tint. setColor acts only after
 * setEnabled(true), while setDarkMode always acts.
 */
package com.dh.pandacar.view;

import android.app.Activity;
import android.view.View;

// 状态栏染色
public class StatusBarHelper {
	private final Activity activity;
	private boolean enabled;

	public StatusBarHelper(Activity activity) {
		this.activity = activity;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Dark mode draws dark status bar icons (for a light bar colour).
	 */
	public void setDarkMode(boolean darkMode) {
		View decor = activity.getWindow().getDecorView();
		int flags = decor.getSystemUiVisibility();
		// Only the light-status-bar bit is set or cleared, so the other visibility flags are kept.
		decor.setSystemUiVisibility(darkMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				: flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	public void setColor(int colorRes) {
		if (enabled) {
			activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
		}
	}
}
