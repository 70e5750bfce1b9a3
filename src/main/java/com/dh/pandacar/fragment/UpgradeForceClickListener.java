/*
 * Handles the confirm button of the required update prompt. With an attached activity and an
 * address longer than one character, it shows an UpdateDialog marked as forced. It then dismisses
 * the prompt. With no activity it only logs and leaves the prompt open.
 */
package com.dh.pandacar.fragment;

import android.util.Log;
import android.view.View;

import com.dh.pandacar.dhutils.UpdateDialog;
import com.dh.pandacar.view.ConfirmDialog;

/**
 * 强制更新-如果决定升级，则点击后的反应
 *
 */

class UpgradeForceClickListener implements android.view.View.OnClickListener {
	
	UpgradeForceClickListener(HomeFragment parent, String downloadUrl, ConfirmDialog dialog) {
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
			if ((downloadUrl != null) && (downloadUrl.length() > 1)) {
				UpdateDialog updDialog = new UpdateDialog(fragment
						.getActivity());
				// This forced flag is the only difference from UpgradeDownloadClickListener.
				updDialog.setForced(true);
				updDialog.showUpdateDialog(downloadUrl);
			} else {
				Log.w("UpgradeBtnClick.onClick", "downloadUrl is null");
			}
			dialog.dismiss();
		}
	}
}
