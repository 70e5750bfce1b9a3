/*
 * Runs on the Looper of the thread that built its UpdateDialog and turns download message codes
 * into UI work: 1 copies owner.progress into the bar, 2 installs the APK, and 3 and 4 show
 * network-error and download-failure toasts. Other codes are ignored.
 */
package com.dh.pandacar.dhutils;

import android.os.Handler;
import android.os.Message;

import com.dh.pandacar.R;

/**
 * Hander实现
 */
class UpdateHandler extends Handler {

    final UpdateDialog owner;

    UpdateHandler(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                owner.progressBar.setProgress(owner.progress); // 向进度条设置新值
                break;
            case 2: // 去安装
                owner.installApk(); // 安装Apk
                break;
            case 3: // 网络错误
                ToastUtils.showToast(
                        owner.context,
                        owner.context.getResources().getString(R.string.exception_network_error));
                break;
            case 4: // 下载失败
                ToastUtils.showToast(
                        owner.context,
                        owner.context.getResources().getString(R.string.exception_download_failed));
                break;
        }
    }
}
