/*
 * Reads the version-check reply and may prompt an upgrade. Every non-null response first sets the
 * "version" preference to "0". Only result code "2" with a data object whose file path is
 * non-empty sets it to "1" and passes that path to activity.showCallDialog. A null response and
 * the three error callbacks leave the preference as it was.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;

import com.dh.pandacar.entity.VersionBaseBean;
import com.dh.pandacar.entity.VersionDeailBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.xutils.core.util.PrefUtil;

// 进行版本更新提示
class VersionCheckCallback implements RequestCallback<VersionBaseBean> {
    final HomeActivity activity;

    VersionCheckCallback(HomeActivity parent){
        this.activity = parent;
    }
    @Override
    public void onResponse(Request<VersionBaseBean> versionBeanRequest,Response<VersionBaseBean> versionBeanResponse) {
        if (versionBeanResponse != null) {
            VersionBaseBean baseBean = versionBeanResponse.getResult();
            // 记录是否有新版本
            PrefUtil.putString("version", "0");
            if (baseBean != null && !TextUtils.isEmpty(baseBean.getResultcode())
                    && "2".equals(baseBean.getResultcode()) && baseBean.getData() != null) {
                VersionDeailBean detailBean = baseBean.getData();
                // A reply with result code "1", or "2" with an empty file path, leaves the flag at
                // "0" and calls no dialog.
                if (!TextUtils.isEmpty(detailBean.getFilePath())) {
                    PrefUtil.putString("version", "1");
                    activity.showCallDialog(activity, detailBean.getFilePath());
                    AppLogger.debug("yinzl", "更新地址:"+detailBean.getFilePath());
                }

            }
        }
    }

    @Override
    public void onResponseDataError(Request<VersionBaseBean> versionBeanRequest) {

    }

    @Override
    public void onStatusCodeError(Request<VersionBaseBean> versionBeanRequest, int i) {

    }

    @Override
    public void onRequestError(Request<VersionBaseBean> versionBeanRequest, RequestError requestError) {

    }
}
