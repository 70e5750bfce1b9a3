/*
 * Lets the signed-in user change their password. The title-bar button runs local checks on the
 * old, new and confirm inputs in a fixed order, and the first failure shows a toast and stops. If
 * every check passes, an encrypted request carrying the phone number, old password and new
 * password goes to the server, with UpdatePasswordCallback receiving the result. requestLogin
 * sends a separate login request with the new password, and ReLoginCallback handles its result.
 */
package com.dh.pandacar.activity;

import java.net.URLEncoder;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.dh.pandacar.xutils.common.util.DensityUtils;

public class UpdatePassWordActivity extends VehicleActivity {
	@ViewInject(R.id.oldPasswordInput)
	private EditText oldPasswordInput;
	@ViewInject(R.id.newPasswordInput)
	EditText newPasswordInput;
	@ViewInject(R.id.confirmPasswordInput)
	private EditText confirmPasswordInput;
	@ViewInject(R.id.lefttoolbarbtnfortitle)
	private Button submitButton ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepassword);
		// Injection has to follow setContentView so the @ViewInject fields find their views in the
		// inflated layout; every later step uses those fields.
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("修改密码");
		setupSubmitButton();

	}
	/**
	 * NewApi is suppressed for View.setBackground, which exists only from API level 16.
	 */
	@SuppressLint("NewApi") public void setupSubmitButton(){
		
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("提交");
		submitButton.setBackground(null);
		submitButton.setTextColor(getResources().getColor(R.color.fontcolor1));
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onclickbtnclick();

			}
		});
	}

	/**
	 * Every check compares trimmed text, so surrounding spaces are ignored; for example, old
	 * "abc123 " and new " abc123" count as the same password and are rejected.
	 */
	public void onclickbtnclick() {
		if (TextUtils.isEmpty(oldPasswordInput.getText().toString().trim())) {
			ToastUtils.showToast(getApplicationContext(), "旧密码不能为空", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(newPasswordInput.getText().toString().trim())) {
			ToastUtils.showToast(getApplicationContext(), "新密码不能为空", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(confirmPasswordInput.getText().toString().trim())) {
			ToastUtils.showToast(getApplicationContext(), "确认密码不能为空", Toast.LENGTH_LONG);
		} else if (oldPasswordInput.getText().toString().trim().length()<6 ) {
			ToastUtils.showToast(getApplicationContext(), "旧密码长度不能小于6位", Toast.LENGTH_LONG);
		}else if (newPasswordInput.getText().toString().trim().length()<6 ) {
			ToastUtils.showToast(getApplicationContext(), "新密码长度不能小于6位", Toast.LENGTH_LONG);
		} else if (oldPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())) {
			ToastUtils.showToast(getApplicationContext(), "新密码与旧密码相同", Toast.LENGTH_LONG);
		} else if (!confirmPasswordInput.getText().toString().trim()
				.equals(newPasswordInput.getText().toString().trim())) {
			ToastUtils.showToast(getApplicationContext(), "新密码与确认密码不同", Toast.LENGTH_LONG);
		} else {
			// The double-click guard is checked only after validation passes, so quick repeated
			// taps on a valid form send only one request.
			if(DensityUtils.isFastDoubleClick())
			return;
			requestPasswordUpdate();
		}
	}

	private void requestPasswordUpdate() {
		DialogUtil.showProgress("正在修改,请稍候.....", this);
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new UpdatePasswordParser(this));
		// The new password goes in password_code and the old one in password. Both are trimmed and
		// URL-encoded with the single-argument URLEncoder.encode, which uses the platform default
		// charset.
		String urlstr = "/app/appPersonalClient/updatePasswordClient_v1.do?"
				+ "personaPhone=" + VehicleApp.getInstance().getCurrentUser().getContactPhone()
				+ "&password_code=" + URLEncoder.encode(newPasswordInput.getText().toString().trim())
				+ "&password=" + URLEncoder.encode(oldPasswordInput.getText().toString().trim());
		try {
			// The whole path and query are encrypted and appended to the service base. If
			// encryption throws, the error is only printed and the request is still executed
			// without a URL set here.
			request.setUrl("http://api.example:8080/service/"+ CommonUtils.getInstance().encrypt(urlstr));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		RequestExecutor executor = new RequestExecutor(this);
		// The executor's own loading display is turned off, leaving the progress dialog shown
		// above as the only indicator.
		executor.setShowLoading(false);
		executor.setCancelable(true);
		executor.execute(request, new UpdatePasswordCallback(this));
	}
	
	
	final void requestLogin(){
		Request request = new Request();
		request.setRequestType(4);
		// The login response goes through the same UpdatePasswordParser as the update request.
		request.setParser(new UpdatePasswordParser(this));
		String urlstr = "/app/appPersonalClient/"
				+ "loginHomepage_v1.do?contactPhone="
				+VehicleApp.getInstance().getCurrentUser().getContactPhone()
				+ "&password="
				+ URLEncoder.encode(newPasswordInput.getText().toString());
        	 try {
     			request.setUrl( "http://api.example:8080/service/"+CommonUtils.getInstance().encrypt(urlstr));
     		} catch (Exception e) {
     			e.printStackTrace();
     		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(false);
		executor.setCancelable(true);
		executor.execute(request, new ReLoginCallback(this));
		
	}
}
