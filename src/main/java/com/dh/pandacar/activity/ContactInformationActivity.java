/*
 * Collects contact details for a long-term rental request and submits them together with the
 * rental choices passed in from the previous screen. onCreate injects the views and reads a
 * LongRentBean from the launching intent. The next button runs a chain of field checks, and only
 * when all of them pass does submitOrder build an encrypted request URL and hand it to
 * RequestExecutor with ContactCommitParser and ContactCommitCallback. The rentBean field must be
 * loaded before submitOrder runs, because the request is built from its fields.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.LongRentBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.CustomButton;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.dh.pandacar.xutils.common.util.DensityUtils;

public class ContactInformationActivity extends VehicleActivity {

	@ViewInject(R.id.title)
	private TextView titleView;

	@ViewInject(R.id.longrent_contact_company_edit)
	private EditText companyEdit;
	
	@ViewInject(R.id.longrent_concac_contattask)
	private EditText contactEdit;
	
	@ViewInject(R.id.longrent_contact_phone_edit)
	private EditText phoneEdit;
	
	@ViewInject(R.id.longrent_contact_email_edit)
	private EditText emailEdit;
	
	@ViewInject(R.id.longrent_contact_detail_edit)
	private EditText detailEdit;
	
	@ViewInject(R.id.longrent_concac_next)
	CustomButton nextButton;
	
	/**
	 * Intent extra key under which the previous screen stores the serialized LongRentBean;
	 * loadRentBean reads it back with this same key.
	 */
	private String extraKey = "longrent";
	private LongRentBean rentBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_longrent_contact_information);
		super.setupClickListeners();
		// Fills the @ViewInject fields and binds the @OnClick methods; titleView is null before
		// this call, so setting its text has to come after it.
		ViewUtils.inject(this);
		titleView.setText("联系信息");
		loadRentBean();
	}
	
	public void loadRentBean() {
		rentBean = (LongRentBean) getIntent().getSerializableExtra(extraKey);
	}

	@OnClick(R.id.title_back_layout)
	public void onclickBack(View v) {
		// The fast-double-click guard drops rapid repeat taps, so a burst of taps triggers back
		// only once.
		if (! DensityUtils.isFastDoubleClick()) {
			onBackPressed();
		}
    }
	
	@OnClick(R.id.title_call_layout)
	public void onclickCall(View v) {
		if (! DensityUtils.isFastDoubleClick()) {
			// The service number comes from resources and is shown in a confirmation dialog with a
			// single confirm option; ContactCallListener receives the same number to act on the
			// choice.
			String str = getResources().getString(R.string.contact_phone);
			DateTimePickerDialog.show(ContactInformationActivity.this, "拨打"+str+"吗？",
					new String[] { "确定" },
					new ContactCallListener(ContactInformationActivity.this, str));
		}
    }
	
	@OnClick(R.id.longrent_concac_next)
	public void onclicknext(View v) {
		if (! DensityUtils.isFastDoubleClick()) {
			// Checks run in a fixed order and stop at the first failure, so the user sees one
			// toast at a time. Contact and phone are required; company, email and detail are
			// checked only when they are non-empty after trimming.
			if (TextUtils.isEmpty(contactEdit.getText().toString())) {
				ToastUtils.showToast(getApplicationContext(), "联系人不能为空", 1);
			} else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				ToastUtils.showToast(getApplicationContext(), "手机号不能为空", 1);
			} else if (!TextUtils.isEmpty(companyEdit.getText().toString().trim()) 
	                      && CommonUtils.getInstance().hasSpecialChars(companyEdit.getText().toString().trim())) {
				ToastUtils.showToast(getApplicationContext(), "企业名称不支持特殊字符和表情", 1);
			} else if (!TextUtils.isEmpty(companyEdit.getText().toString().trim()) 
	                      && CommonUtils.getInstance().isInvalidCompanyName(companyEdit.getText().toString().trim())) {
				ToastUtils.showToast(getApplicationContext(), "企业名称不支持特殊字符和表情", 1);
			} else if (CommonUtils.getInstance().hasSpecialChars(contactEdit.getText().toString().trim())) {
				ToastUtils.showToast(getApplicationContext(), "联系人不支持特殊字符和表情", 1);
			} else if (CommonUtils.getInstance().isInvalidName(contactEdit.getText().toString().trim())) {
				ToastUtils.showToast(getApplicationContext(), "联系人不支持特殊字符和表情", 1);
			} else if (phoneEdit.getText().toString().length() != 11) {
				ToastUtils.showToast(getApplicationContext(), "手机号码不正确", 1);
			} else if (!TextUtils.isEmpty(emailEdit.getText().toString().trim()) 
	                      && !CommonUtils.getInstance().isEmail(emailEdit.getText().toString().trim())) {
				ToastUtils.showToast(getApplicationContext(), "请输入正确的邮箱", 1);
			} else if (!TextUtils.isEmpty(detailEdit.getText().toString().trim()) 
	                      && CommonUtils.getInstance().hasSpecialChars(detailEdit.getText().toString().trim())) {
				ToastUtils.showToast(getApplicationContext(), "补充信息不支持特殊字符和表情", 1);
			} else if (!TextUtils.isEmpty(detailEdit.getText().toString().trim()) 
	                      && CommonUtils.getInstance().isInvalidDetail(detailEdit.getText().toString().trim())) {
				ToastUtils.showToast(getApplicationContext(), "补充信息不支持特殊字符和表情", 1);
			} else {
				submitOrder();
			}
		}
    }
	
	public void submitOrder() {
		
		// Disables the button so a second submit cannot start while this one is pending; nothing
		// in this class turns it back on.
		nextButton.setClickable(false);
		
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new ContactCommitParser(this));
		
		String cityId = "";
		// Falls back to the bean's city when cityid is empty; for example, an empty cityid with
		// city "X" sends cityId=X.
		if (TextUtils.isEmpty(rentBean.getCityid())) {
			cityId = rentBean.getCity();
		} else {
			cityId = rentBean.getCityid();
		}
		
		// Builds the query from the bean's rental choices and the raw field text. Optional fields
		// left blank are still sent, with empty values.
		String action = "/app/longReservationOrder/saveorder_v1.do?carBrand=" + rentBean.getBrand() + 
				"&carModels=" + rentBean.getType() + "&cityId=" + cityId + "&tenancyTerm=" + rentBean.getZuqi() + 
				"&linkman=" + contactEdit.getText().toString() + "&phone=" + 
				phoneEdit.getText().toString() + "&companyName=" + companyEdit.getText().toString() + 
				"&email=" + emailEdit.getText().toString() + "&detail=" + detailEdit.getText().toString() + 
				"&getCarDate=" + rentBean.getTime();
		
		// Logs the plain action path before it is encrypted.
		AppLogger.debug(action);
		
        try {
        	// The whole action path, query included, is encrypted by CommonUtils and appended to
        	// the base address. If encrypt throws, the stack trace is printed and the request is
        	// executed without a URL set.
        	String url = "http://api.example:8080/zcy/" + CommonUtils.getInstance().encrypt(action);
        	request.setUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		RequestExecutor exec = new RequestExecutor(this);
		// No built-in loading overlay is shown, and the user may cancel the request.
		exec.setShowLoading(false);
		exec.setCancelable(true);
		
		// The response is parsed by the ContactCommitParser set above and then delivered to
		// ContactCommitCallback.
		exec.execute(request, new ContactCommitCallback(this));
	}	
}
