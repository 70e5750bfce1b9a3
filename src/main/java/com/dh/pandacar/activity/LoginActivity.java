/*
 * Login screen: it checks the phone and password fields locally, then sends them in one encrypted
 * request whose reply LoginResponseParser and LoginResponseListener handle. It also opens
 * registration and password recovery. It makes sure a database handle exists, opening DH_DB.db
 * when the application holds none.
 */
package com.dh.pandacar.activity;

import java.net.URLEncoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.view.CustomEdittext;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;

public class LoginActivity extends VehicleActivity {

	@ViewInject(R.id.inp_phone)
	CustomEdittext phoneInput;
	@ViewInject(R.id.inp_password)
	CustomEdittext passwordInput;
	public DbManager dbHelper;
	private String lastInput = "";
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        super.setupClickListeners();
        ViewUtils.inject(LoginActivity.this);
        // Reuses the application's database handle and only opens DH_DB.db itself when that handle
        // is null.
        dbHelper = VehicleApp.getInstance().getDbHelper();
        if (null == dbHelper) {
        	dbHelper = DbManager.create(this, "DH_DB.db", true);
        }
        onInit();
    }
	

	public void onInit() {

	}
	
	@OnClick(R.id.tv_register)
	public void onclickregister(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(RegisterActivity.class);
		}
	}
	
	@OnClick(R.id.bt_back)
	public void onclickback(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			finish();
		}
	}
	
	@OnClick(R.id.tv_forget)
	public void onclickforget(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(ForgetActivity.class);
		}
	}
	
	@OnClick(R.id.btn_login)
	public void onclickbtnlogin(View v) {
		if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.input_phone_number), Toast.LENGTH_LONG);
		} else if (phoneInput.getText().toString().length() != 11) {
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.input_true_phone_number), Toast.LENGTH_LONG);
		}  else if (TextUtils.isEmpty(passwordInput.getText().toString().trim())){
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.input_password), Toast.LENGTH_LONG);
		} else if (passwordInput.getText().toString().trim().length() < 6) {
			ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.input_longer_password), Toast.LENGTH_LONG);
		} else {
			if (!DensityUtils.isFastDoubleClick()) {
				login();
			}
		}
	}
	
	/**
	 * 登陆
	 */
	private void login() {
		DialogUtil.showProgress(getResources().getString(R.string.requesting), this);
		Request request = new Request<>();
		request.setRequestType(4);
		request.setParser(new LoginResponseParser(this));
		StringBuffer buffer = new StringBuffer();
		buffer.append("/app/appPersonalClient/loginHomepage_v1.do?");
		buffer.append("contactPhone=" + phoneInput.getText().toString());
		buffer.append("&" + "password=" + URLEncoder.encode(passwordInput.getText().toString()));
		
		// the password is left out of the log
		AppLogger.debug(buffer.substring(0, buffer.indexOf("&password=")));
		
		try {
			request.setUrl("http://zcproxy.example:8080/zcy/" + CommonUtils.getInstance()
					.encrypt(buffer.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor loginExecutor = new RequestExecutor(this);
		loginExecutor.setShowLoading(false);
		loginExecutor.setCancelable(true);
		loginExecutor.execute(request, new LoginResponseListener(this));
	}
}
