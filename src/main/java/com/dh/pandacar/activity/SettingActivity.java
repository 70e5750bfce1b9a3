/*
 * Provides the settings screen. Its three rows open help, about, and a third action through
 * separate click listeners. A "new version" label appears only when the saved "version" preference
 * is exactly "1". checkUpdate sends the app's version code in an encrypted request and passes the
 * reply to SettingVersionResponseParser and ApkCheckResultCallback. showForceUpdateDialog offers
 * only two choices, exit or update now.
 */
package com.dh.pandacar.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.ConfirmDialog;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

public class SettingActivity extends VehicleActivity {
	@ViewInject(R.id.rl_about_first_row)
	private RelativeLayout firstRow;

	@ViewInject(R.id.rl_about_second_row)
	private RelativeLayout secondRow;

	@ViewInject(R.id.rl_about_third_row)
	private RelativeLayout thirdRow;

	@ViewInject(R.id.tv_new_version)
	TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("设置");
		firstRow.setOnClickListener(new SettingHelpClickListener(this));

		secondRow.setOnClickListener(new SettingAboutClickListener(this));
		thirdRow.setOnClickListener(new SettingClickListener(this));

		String isNew = PrefUtil.getString("version");
		// An empty or absent preference hides the label, the same as any value other than "1".
		if (!TextUtils.isEmpty(isNew) && isNew.equals("1")) {
			this.versionText.setVisibility(View.VISIBLE);
		} else {
			this.versionText.setVisibility(View.GONE);
		}
	}

	public void showConfirmDialog(Context context, final String url) {
		final ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this);
		dialog.setOnConfirmListener(new SettingUpgradeDismissListener(this, url, dialog));
	}

	public void showForceUpdateDialog(Context context, final String url) {
		final ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this);
		// The left "exit" button gets the logout listener. The right button gets the upgrade
		// listener, which receives the download url and the dialog.
		dialog.showDialog("温馨提示", "发现最新版本，有重大改动，请更新后使用。", "退出", "立即更新", new SettingLogoutClickListener(this),new SettingUpgradeNowListener(this, url, dialog));
	}

	public void checkUpdate() {
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new SettingVersionResponseParser(this));
		CommonUtils.getInstance();
		// The installed version code is sent in the query string, so the server decides whether a
		// newer build exists.
		String params = "/app/application/getCheckApkIsNew_v1.do?versionNumber=" + CommonUtils.getVersionCode(this);
		try {
			// If encryption throws, the URL is left unset and the request is still executed.
			request.setUrl("http://carproxy.example:8080/zcy/" + CommonUtils.getInstance().encrypt(params));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(true);
		executor.setCancelable(true);
		executor.execute(request, new ApkCheckResultCallback(this));
	}
}
