package com.dh.pandacar.activity;

import android.view.View;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class SettingAboutClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    SettingAboutClickListener(SettingActivity settingactivity) {
        super();
        this.activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        // Same isFastDoubleClick() gate as the help entry. When it passes, PubWebViewActivity opens
        // with the webtitle and weburl extras.
        if (!DensityUtils.isFastDoubleClick()) {
            android.content.Intent intent = new android.content.Intent();
            intent.setClass(activity, com.dh.pandacar.activity.PubWebViewActivity.class);
            intent.putExtra("webtitle", "\u5173\u4E8E\u6211\u4EEC");
            intent.putExtra("weburl", "http://rental.example:8080/app/gywm.html");
            activity.startActivityByIntent(intent);
        }
    }
}
