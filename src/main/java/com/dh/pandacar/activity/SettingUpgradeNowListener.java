/*
 * Click handler that starts a forced update. It shows an UpdateDialog marked with setForced(true)
 * for the stored download URL, then dismisses the ConfirmDialog it was built with.
 */
package com.dh.pandacar.activity;

import android.util.Log;
import android.view.View;

import com.dh.pandacar.dhutils.UpdateDialog;
import com.dh.pandacar.view.ConfirmDialog;

class SettingUpgradeNowListener implements android.view.View.OnClickListener {
    final SettingActivity activity;
    private final String downloadUrl;
    private final ConfirmDialog dialog;

    SettingUpgradeNowListener(SettingActivity settingactivity, String s, ConfirmDialog confirmdialog) {
        super();
        this.activity = settingactivity;
        downloadUrl = s;
        dialog = confirmdialog;
    }

    @Override
    public void onClick(View view) {
        // With a null activity nothing else runs, so the confirm dialog also stays open.
        if (activity == null) {
            Log.w("UpgradeBtnClick.onClick", "Context is null");
        } else {
            if (downloadUrl != null && downloadUrl.length() > 1) {
                UpdateDialog updatedialog = new UpdateDialog(
                        activity);
                // setForced(true) is the only difference from the other upgrade listener, and it
                // is set before the dialog is shown.
                updatedialog.setForced(true);
                updatedialog.showUpdateDialog(downloadUrl);
            } else {
                Log.w("UpgradeBtnClick.onClick", "downloadUrl is null");
            }
            dialog.dismiss();
        }
    }
}
