/*
 * Collects nickname, phone, SMS code, password twice and ID number to register an account. The
 * code button validates the phone and calls sendVerifyCode. The register button runs the field
 * checks in a fixed order, shows the toast of the first check that fails, and calls registerUser
 * only when all pass. Both requests encrypt a relative query path, append it to the fixed base
 * address and report to their own parser and callback. SendCodeParser/SendCodeCallback and
 * RegisterParser/RegisterCallback each receive this activity.
 */
package com.dh.pandacar.activity;

import java.net.URLEncoder;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dh.pandacar.xutils.common.util.DensityUtils;

/**
 * 注册
 */
public class RegisterActivity extends VehicleActivity {
	//输入昵称
	@ViewInject(R.id.activity_register_name_edit)
	private CustomEdittext nameEdit;
		
	//输入电话号码
	@ViewInject(R.id.voucher_number)
	private CustomEdittext phoneEdit;
	
	//验证码
	@ViewInject(R.id.voucher_code)
	private EditText codeEdit;
	
	//密码
	@ViewInject(R.id.activity_cash_prowithd_edit)
	private CustomEdittext passwordEdit;
	
	//确认密码
	@ViewInject(R.id.voucher_new_password)
	private CustomEdittext confirmPasswordEdit;
		
	//身份证号
	@ViewInject(R.id.row_edit_idNumber)
	private CustomEdittext idNumberEdit;

	//获取验证码
	@ViewInject(R.id.btn_code_set)
	CustomButton getCodeButton;
		
	/**
	 * Created once in initTimer with this activity and the values 60090 ms and 1000 ms; it is a
	 * package-visible field, so code in this package can use it.
	 */
	RegisterCodeCountDownTimer countDownTimer;

	private Boolean isAgreed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_layout);
		ViewUtils.inject(this);
		super.setupClickListeners();
		//初始化倒计时控件
		initTimer();
		//输入昵称图标
		Drawable drable = getResources().getDrawable(R.drawable.contact_seniority_icon);
		nameEdit.setCompoundDrawables(null, null, drable,null); 
	}
	
	/**
	 * 初始化短信验证码倒计时
	 */
	public void initTimer(){
		countDownTimer = new RegisterCodeCountDownTimer(this, 60090L,1000L);
	}
	/**
	 * 查看协议
	 * @param view
	 */
	@OnClick(R.id.text01)
	public void onclickWeb(View view){
		// The fast-double-click guard drops repeated taps, so the agreement page is not opened
		// twice.
		if(!DensityUtils.isFastDoubleClick()){
			Intent intent = new Intent();
			intent.setClass(this, PubWebViewActivity.class);
			intent.putExtra("webtitle", getResources().getString(R.string.act01));
			// The extra keys "webtitle" and "weburl" are the ones PubWebViewActivity reads.
			intent.putExtra("weburl", "http://proxy.rental.example:8080/zcy/app/zcxy.html");
			startActivityByIntent(intent);
		}
	}
	
	@OnClick(R.id.register_back)
	public void onclickback(View view){
		if(!DensityUtils.isFastDoubleClick()){
			finish();
		}
	}
	
	/*
	 * 获取验证码
	 */
	@OnClick(R.id.btn_code_set)
	public void onclickcode(View view){
		// This button uses isFastClick, while the other handlers use isFastDoubleClick.
		if(!DensityUtils.isFastClick()){
			if(TextUtils.isEmpty(phoneEdit.getText().toString())){
				ToastUtils.showToast(this, getResources().getString(R.string.no_phone_number));
				return;
			}
			// Only the length is checked: "1380013800" (10 characters) is rejected, and an
			// 11-character entry is accepted whatever its characters are.
			if(phoneEdit.getText().toString().length() !=11 ){
				ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.huoqu_yanzhengma), 1);
				return;
			}
			sendVerifyCode();
		}
	}
	
	/**
	 * 快捷注册
	 */
	@OnClick(R.id.btn_register)
	public void onclickregister(View view){
		// Empty fields are checked before lengths, so an empty phone gets the no_phone_number
		// message rather than the length message.
		if(TextUtils.isEmpty(phoneEdit.getText().toString())){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.no_phone_number), 1);
			return;
		}
		if(TextUtils.isEmpty(codeEdit.getText().toString())){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.no_verify_code), 1);
			return;
		}
		if(TextUtils.isEmpty(passwordEdit.getText().toString().trim())){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.no_new_password1), 1);
			return;
		}
		//确认密码判断
		if(TextUtils.isEmpty(confirmPasswordEdit.getText().toString().trim())){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.only_one_voucher_paie1), 1);
			return;
		}
		if(phoneEdit.getText().toString().length() !=11 ){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.huoqu_yanzhengma), 1);
			return;
		}
		// The SMS code must be exactly 6 characters; "12345" and "1234567" are both rejected.
		if(codeEdit.getText().toString().length() != 6 ){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.wrong_verify_code), 1);
			return;
		}
		// The trimmed password needs at least 6 characters: "abc12" fails and "abc123" passes.
		if(passwordEdit.getText().toString().trim().length() < 6 ){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.wrong_new_password), 1);
			return;
		}
		//确认密码判断
		if(!confirmPasswordEdit.getText().toString().trim().equals(passwordEdit.getText().toString())){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.confirm_paw_diff), 1);
			return;
		}
		// The double-click guard runs only after validation, so invalid taps always show their
		// toast; only a quick repeat of a valid tap is dropped.
		if(!DensityUtils.isFastDoubleClick()){
			registerUser();
		}
		
	}
	
	/**
	 * 发送验证码
	 */
	public void sendVerifyCode(){
		DialogUtil.showProgress("正在发送，请稍候...", this);
		Request request = new Request<>();
		request.setRequestType(4);
		request.setParser(new SendCodeParser(this));
		String url = "/app/appPersonalClient/sendVerifyCode_v1.do?phone="
				+ phoneEdit.getText().toString() + "&type=1";
		try {
			request.setUrl("http://proxy.rental.example:8080/zcy/" + CommonUtils.getInstance().encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setCancelable(false);
		executor.setShowLoading(true);
		executor.execute(request, new SendCodeCallback(this));
	}
	
	/**
	 * 注册请求
	 */
	public void registerUser() {
		DialogUtil.showProgress(getResources().getString(R.string.registering), this);
    	Request request = new Request<>();
    	request.setRequestType(4);
    	request.setParser(new RegisterParser(this));
    	// Password and nickname are free text and go through URLEncoder, so a "&" or a space in
    	// them cannot split the query. Phone, code and ID number are appended as typed.
    	String url = "/app/appPersonalClient/savePersonalClient_v1.do?personaPhone=" +
        		phoneEdit.getText().toString() + "&password=" + URLEncoder.encode(passwordEdit.getText().toString().trim())
        		+"&identify_code="+ codeEdit.getText().toString() + "&clientName="+ URLEncoder.encode(nameEdit.getText().toString())
        		+ "&idNumber=" + idNumberEdit.getText().toString();
    	try {
			request.setUrl("http://proxy.rental.example:8080/zcy/" + CommonUtils.getInstance().encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
    	RequestExecutor executor = new RequestExecutor(RegisterActivity.this);
    	executor.setCancelable(false);
    	executor.setShowLoading(true);
    	executor.execute(request, new RegisterCallback(this));
   }
}
