/*
 * Forwards a click to SettingActivity.checkUpdate(), leaving the whole update check to the
 * activity.
 */
package com.dh.pandacar.activity;

import android.view.View;

class SettingClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    SettingClickListener(SettingActivity settingactivity) {
        super();
        this.activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        activity.checkUpdate();
    }
}
