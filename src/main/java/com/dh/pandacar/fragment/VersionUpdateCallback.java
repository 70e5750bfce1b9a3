/*
 * Acts on the version check response. Each non-null response resets the "version" preference to
 * "0", and it becomes "1" only when an update dialog is shown. Result code "2" with a non-empty
 * file path opens the optional update dialog, and "7" opens the forced one; both log the path. Any
 * other code, missing data or an empty path leaves "0". The error callbacks do nothing and leave
 * the preference untouched.
 */
package com.dh.pandacar.fragment;

import android.text.TextUtils;

import com.dh.pandacar.entity.VersionBaseBean;
import com.dh.pandacar.entity.VersionDeailBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.xutils.core.util.PrefUtil;

// 自动更新-回调
class VersionUpdateCallback implements RequestCallback<VersionBaseBean> {
	
	VersionUpdateCallback(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	
	@Override
	public void onResponseDataError(Request<VersionBaseBean> request) {

	}

	@Override
	public void onResponse(Request<VersionBaseBean> request, Response<VersionBaseBean> response) {
		if (response != null) {
			VersionBaseBean versionBaseBean = response.getResult();
			// Writing "0" first clears a "1" left by an earlier check once the server no longer
			// reports an update.
			PrefUtil.putString("version", "0");

			if (versionBaseBean != null
					&& !TextUtils.isEmpty(versionBaseBean.getResultcode())
					&& "2".equals(versionBaseBean.getResultcode())) {

				// Null data skips the dialog, and "version" stays "0".
				if (versionBaseBean.getData() != null) {
					VersionDeailBean versionDeailBean = versionBaseBean
							.getData();
					if (!TextUtils.isEmpty(versionDeailBean.getFilePath())) {
						PrefUtil.putString("version", "1");
						// 提示更新
						fragment.showUpdateDialog(fragment.getActivity(), versionDeailBean.getFilePath());
						AppLogger.info("devuser", "更新地址:"
								+ versionDeailBean.getFilePath());
					}

				}
			} else if (versionBaseBean != null
					&& !TextUtils.isEmpty(versionBaseBean.getResultcode())
					&& "7".equals(versionBaseBean.getResultcode())) {

				// 强制更新
				if (versionBaseBean.getData() != null) {
					VersionDeailBean versionDeailBean = versionBaseBean
							.getData();
					if (!TextUtils.isEmpty(versionDeailBean.getFilePath())) {
						PrefUtil.putString("version", "1");
						fragment.showForceUpdateDialog(fragment.getActivity(),
								versionDeailBean.getFilePath());
						AppLogger.info("devuser", "更新地址:"
								+ versionDeailBean.getFilePath());
					}

				}
			}

		}

	}

	@Override
	public void onRequestError(Request<VersionBaseBean> request, RequestError error) {

	}

	@Override
	public void onStatusCodeError(Request<VersionBaseBean> request, int progress) {

	}


}
