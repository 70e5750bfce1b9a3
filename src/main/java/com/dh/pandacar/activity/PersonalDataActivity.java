/*
 * Shows and manages the logged-in user's profile. refreshUserInfo copies the name, the masked id
 * number and the phone from the application's current user, and shows a placeholder when a value
 * is missing. The confirm button asks through ConfirmDialog before leaving. logout clears the
 * stored account and returns to login. The change button opens the password screen.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.view.ConfirmDialog;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.core.util.PrefUtil;

public class PersonalDataActivity extends VehicleActivity {
	@ViewInject(R.id.tv_user_name)
	private TextView usernameText;
	@ViewInject(R.id.tv_user_cardid)
	private TextView idNumberText;
	@ViewInject(R.id.tv_phone_num)
	private TextView phoneText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_data_activity);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("我的资料");
		refreshUserInfo();
		
	}
	/**
     * 进行用户名,身份证的显示
     */
	public void refreshUserInfo() {
		// Each field checks the current user separately. A null user gets placeholders for name
		// and id, and the phone keeps whatever the layout shows.
		if (VehicleApp.getInstance().getCurrentUser() != null
				&& !TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getUsername())) {
			usernameText
					.setText(VehicleApp.getInstance().getCurrentUser().getUsername());
		} else {
			usernameText.setText("暂未设置");
		}

		if (VehicleApp.getInstance().getCurrentUser() != null
				&& !TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getIdnumber())) {
			String cardid = VehicleApp.getInstance().getCurrentUser().getIdnumber();
			// The id must have at least 18 characters. Characters 10 through 17 are taken, and
			// every occurrence of that text is replaced with eight asterisks; an 18-character id
			// keeps its first ten characters and its length.
			String mSubString = cardid.substring(10, 18);
			String mReplace = cardid.replace(mSubString, "********");
			idNumberText.setText(mReplace);
		} else {
			idNumberText.setText("暂未设置");
		}
		if (VehicleApp.getInstance().getCurrentUser() != null)
			phoneText.setText(VehicleApp.getInstance().getCurrentUser()
					.getContactPhone().toString());

	}
	
	@OnClick(R.id.cb_btnSure)
	public void onclicksure(View v) {
		//弹跳问题处理
		if (DensityUtils.isFastDoubleClick())
			return;
		final ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.show("温馨提示",
				"确定退出吗？", "取消",
				"确定", new PersonalDataClickListener(this,
						confirmDialog));
	}

	@OnClick(R.id.cb_change)
	public void onclickchange(View v) {
		//弹跳问题处理
		if (DensityUtils.isFastDoubleClick())
			return;
		startActivityByClass(UpdatePassWordActivity.class);

	}

    public void logout() {
        // Order: stored user rows are deleted, the in-memory user is cleared, and the user and
        // password prefs are blanked, which are the values OrderSubmissionActivity checks. Login
        // then starts, the background runnable runs, and this screen closes.
        database.deleteAll(UserBean.class);
        VehicleApp.getInstance().setCurrentUser(null);
        PrefUtil.putString("userpassword", "");
        PrefUtil.putString("user", "");
        startActivityByClass(LoginActivity.class);
        new Thread(new PersonalDataRefreshRunnable(this)).start();
        finish();
    }
}
