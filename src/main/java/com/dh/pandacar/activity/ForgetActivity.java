/*
 * Resets a forgotten password in two server requests. The code button checks the phone number and
 * asks the server to send a verification code. resetPassword then sends the phone, the new
 * password and that code. Both requests use an encrypted URL executed by RequestExecutor, each
 * with its own parser and callback, and a progress dialog is opened before each one. The submit
 * button is routed to ForgetSubmitClickListener, and the count-down timer is built in setupViews;
 * both receive this activity.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.CustomButton;
import com.dh.pandacar.view.CustomEdittext;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.net.URLEncoder;
import com.dh.pandacar.xutils.common.util.DensityUtils;

public class ForgetActivity extends VehicleActivity {
	
	@ViewInject(R.id.longrent_contact_phone_edit)
	CustomEdittext phoneEdit;
	
	@ViewInject(R.id.forgen_code_edit)
	EditText codeEdit;
	
	@ViewInject(R.id.forgt_password_edit)
	CustomEdittext passwordEdit;
	
	@ViewInject(R.id.forgt_confirm_edit)
	CustomEdittext confirmEdit;
	
	@ViewInject(R.id.personal_change_code_button)
	CustomButton sendCodeButton;
	
	@ViewInject(R.id.person_info_change_cg)
	private Button submitButton;
	
	/**
	 * Created in setupViews with a total of 60100 ms and 1000 ms ticks; it is not started anywhere
	 * in this class.
	 */
	ForgetCodeCountDownTimer countDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("忘记密码");
		setupViews();
	}
	
	@SuppressLint("NewApi") public void setupViews() {
		countDownTimer = new ForgetCodeCountDownTimer(this, 60000 + 100, 1000);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("提交");
		// Clears the background and sets white text. setBackground needs API 16, which is why the
		// method carries the NewApi suppression.
		submitButton.setBackground(null);
		submitButton.setTextColor(getResources().getColor(R.color.white));
		// Submit clicks go to this listener instead of an @OnClick method.
		submitButton.setOnClickListener(new ForgetSubmitClickListener(this));
	}
	
	@OnClick(R.id.personal_change_code_button)
	public void onclickcode(View v) {
		// Uses isFastClick as the repeat-tap guard, not the isFastDoubleClick used by the other
		// handlers.
		if (! DensityUtils.isFastClick()) {
			if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				ToastUtils.showToast(getApplicationContext(), "手机号码不能为空", 1);
			} else if (phoneEdit.getText().toString().length() != 11) {
				ToastUtils.showToast(getApplicationContext(), "手机号码不正确", 1);
			} else {
			    sendVerifyCode();
			}
		}
    }
	
	public void sendVerifyCode() {
		// The progress dialog is opened here because the executor below is told not to show its
		// own loading view.
		DialogUtil.showProgress("正在发送，请稍候...", ForgetActivity.this);
		
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new ForgetSendCodeParser(this));
		
		String action = "/app/appPersonalClient/sendVerifyCode_v1.do?phone=" 
		        + phoneEdit.getText().toString() + "&type=2";
		
        try {
        	String url = "http://api.example:8080/zcy/" + CommonUtils.getInstance().encrypt(action);
        	request.setUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		RequestExecutor exec = new RequestExecutor(this);
		exec.setShowLoading(false);
		exec.setCancelable(true);
		
		exec.execute(request, new ForgetSendCodeCallback(this));
	}
	
	public void resetPassword() {
		DialogUtil.showProgress("正在重新设置，请稍候...", ForgetActivity.this);
		
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new ForgetResetParser(this));
		
		Log.e("修改密码", phoneEdit.getText().toString());
		
		// Phone and trimmed password pass through the single-argument URLEncoder.encode, which
		// uses the platform default charset. Leading and trailing spaces are therefore never part
		// of the new password. The code is appended as typed.
		String action = "/app/appPersonalClient/updatePersonalClient_v1.do?personaPhone=" + 
		        URLEncoder.encode(phoneEdit.getText().toString())+ "&password=" + 
		        URLEncoder.encode(passwordEdit.getText().toString().trim()) + "&identify_code=" + codeEdit.getText().toString();
		
        try {
        	String url = "http://api.example:8080/zcy/" + CommonUtils.getInstance().encrypt(action);
        	request.setUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		RequestExecutor exec = new RequestExecutor(this);
		exec.setShowLoading(false);
		exec.setCancelable(true);
		
		// The response is parsed by ForgetResetParser and delivered to ForgetResetCallback.
		exec.execute(request, new ForgetResetCallback(this));
	}
}
