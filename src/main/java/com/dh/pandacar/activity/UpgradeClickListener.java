/*
 * Handles the confirm button of the upgrade prompt. With a download URL longer than one character
 * it shows UpdateDialog for that URL; otherwise it logs a warning. In both cases it dismisses the
 * prompt. A null activity only logs, and the prompt stays open.
 */
package com.dh.pandacar.activity;

import android.util.Log;
import android.view.View;

import com.dh.pandacar.dhutils.UpdateDialog;
import com.dh.pandacar.view.ConfirmDialog;

class UpgradeClickListener implements View.OnClickListener {
    final HomeActivity activity;
    private final String downloadUrl;
    private final ConfirmDialog dialog;

    UpgradeClickListener(HomeActivity parent, String downloadUrl, ConfirmDialog dialog){
        this.activity = parent;
        this.downloadUrl = downloadUrl;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (activity == null) {
            Log.w("UpgradeBtnClick.onClick", "Context is null");
        } else {
            if (downloadUrl != null && downloadUrl.length() > 1) {
                UpdateDialog updateDialog = new UpdateDialog(activity);
                updateDialog.showUpdateDialog(downloadUrl);
            } else {
                Log.w("UpgradeBtnClick.onClick", "downloadUrl is null");
            }
            dialog.dismiss();
        }
    }
}
