/*
 * Opens HelpActivity from the settings screen through the activity's startActivityByIntent helper,
 * using an intent with no extras.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.view.View;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class SettingHelpClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    SettingHelpClickListener(SettingActivity settingactivity) {
        super();
        this.activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        // HelpActivity opens only while isFastDoubleClick() is false; otherwise the click does nothing.
        if (!DensityUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            // setClass with the activity as context makes this an explicit intent aimed at
            // HelpActivity.
            intent.setClass(activity, HelpActivity.class);
            activity.startActivityByIntent(intent);
        }
    }
}
