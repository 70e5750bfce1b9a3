/*
 * Handles the confirm button of the optional update prompt. It opens an UpdateDialog that
 * downloads from the given address, then dismisses the prompt. With no attached activity it only
 * logs, and the prompt stays open.
 */
package com.dh.pandacar.fragment;

import android.util.Log;
import android.view.View;

import com.dh.pandacar.dhutils.UpdateDialog;
import com.dh.pandacar.view.ConfirmDialog;

/**
 * 提示更新-如果决定升级，则点击后的反应
 *
 */

class UpgradeDownloadClickListener implements
		android.view.View.OnClickListener {
	
	UpgradeDownloadClickListener(HomeFragment parent, String downloadUrl, ConfirmDialog dialog) {
		this.fragment = parent;
		this.downloadUrl = downloadUrl;
		this.dialog = dialog;
	}
	final HomeFragment fragment;

	private final String downloadUrl;
	private final ConfirmDialog dialog;
	@Override
	public void onClick(View v) {
		if (fragment.getActivity() == null) {
			Log.w("UpgradeBtnClick.onClick", "Context is null");

		} else {
			// Addresses of length 0 or 1 are rejected and only logged. The prompt is dismissed
			// either way once an activity is attached.
			if ((downloadUrl != null) && (downloadUrl.length() > 1)) {
				UpdateDialog updDialog = new UpdateDialog(fragment
						.getActivity());
				updDialog.showUpdateDialog(downloadUrl);
			} else {
				Log.w("UpgradeBtnClick.onClick", "downloadUrl is null");
			}
			dialog.dismiss();
		}
	}

	
}
