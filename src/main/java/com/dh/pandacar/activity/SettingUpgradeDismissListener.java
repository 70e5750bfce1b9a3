/*
 * Button handler for an update prompt. It shows an UpdateDialog for the stored download URL, then
 * closes the ConfirmDialog it belongs to. Unlike the upgrade-now listener, it leaves the update
 * dialog unforced.
 */
package com.dh.pandacar.activity;

import android.util.Log;
import android.view.View;

import com.dh.pandacar.dhutils.UpdateDialog;
import com.dh.pandacar.view.ConfirmDialog;

class SettingUpgradeDismissListener implements android.view.View.OnClickListener {
    final SettingActivity activity;
    private final String downloadUrl;
    private final ConfirmDialog dialog;

    SettingUpgradeDismissListener(SettingActivity settingactivity, String s, ConfirmDialog confirmdialog) {
        super();
        this.activity = settingactivity;
        downloadUrl = s;
        dialog = confirmdialog;
    }

    @Override
    public void onClick(View view) {
        if (activity == null) {
            Log.w("UpgradeBtnClick.onClick", "Context is null");
        } else {
            // A URL of length 0 or 1 counts as missing. Only a warning is logged, and the prompt
            // still closes.
            if (downloadUrl != null && downloadUrl.length() > 1) {
                (new UpdateDialog(activity))
                        .showUpdateDialog(downloadUrl);
            } else {
                Log.w("UpgradeBtnClick.onClick", "downloadUrl is null");
            }
            dialog.dismiss();
        }
    }
}
