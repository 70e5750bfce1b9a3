/*
 * Hands a click to exitApp() on the VehicleApp singleton. Nothing is done through the settings
 * activity itself.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.VehicleApp;

class SettingLogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity settingactivity) {
        super();
        this.activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        VehicleApp.getInstance().exitApp();
    }
}
