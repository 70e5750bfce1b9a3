/*
 * Handles the reply to a version check. The stored "version" flag is reset to "0" on every reply
 * and set to "1" only when a non-empty download path comes with one of the two update codes. That
 * path is then handed to the activity's matching dialog.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.VersionBaseBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.xutils.core.util.PrefUtil;

/**
 * Version check from the settings screen: "2" offers an update, "7" forces one, anything else
 * means the app is up to date, which the server's message tells.
 */
class ApkCheckResultCallback implements RequestCallback<VersionBaseBean> {
    final SettingActivity activity;

    ApkCheckResultCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Request<VersionBaseBean> request, Response<VersionBaseBean> response) {
        VersionBaseBean bean = response.getResult();
        // The flag is reset before any branch, so a reply that offers no update clears a "1" left
        // by an earlier check.
        PrefUtil.putString("version", "0");
        // A null result or missing data gives a null path, which fails both update branches; only
        // the message branch can still run.
        String filePath = bean != null && bean.getData() != null ? bean.getData().getFilePath() : null;
        if (!TextUtils.isEmpty(filePath) && "2".equals(bean.getResultcode())) {
            PrefUtil.putString("version", "1");
            activity.showConfirmDialog(activity, filePath);
        } else if (!TextUtils.isEmpty(filePath) && "7".equals(bean.getResultcode())) {
            PrefUtil.putString("version", "1");
            activity.showForceUpdateDialog(activity, filePath);
        } else if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
            // The server's own message is shown for 1000 ms.
            ToastUtils.showToast(activity, bean.getMessage(), 1000);
        }
    }
}
