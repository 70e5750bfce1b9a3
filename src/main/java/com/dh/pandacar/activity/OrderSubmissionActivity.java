/*
 * Submits a short-rent order and shows its confirmation. onCreate takes a ShortRentTransmitBean
 * from the SRTB extra. With no session or stored credentials it sends the user to login; otherwise
 * it calls submitOrder, whose response goes to OrderSubmitParser and OrderSubmitCallback, both of
 * which hold this activity. showOrderInfo fills in the order number and thank-you text, and it is
 * the only place the confirm button gets a listener. loadHomepage logs in again with the stored
 * phone and password. The confirm button and the back key both lead to goHome.
 */
package com.dh.pandacar.activity;

import java.net.URLEncoder;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.OrderProcessingAndConfirmDataEntity;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import de.greenrobot.event.EventBus;

public class OrderSubmissionActivity extends VehicleActivity implements
		View.OnClickListener {
	@ViewInject(R.id.tv_submit_order_number)
	private TextView orderNoText;
	@ViewInject(R.id.tv_thanks_reservation)
	private TextView thanksText;
	@ViewInject(R.id.bt_return_order)
	private Button confirmButton;
	@ViewInject(R.id.ll_submit_content)
	private LinearLayout contentLayout;
	@ViewInject(R.id.ll_submit_empty)
	private LinearLayout emptyLayout;
	/**
	 * Set only when the SRTB extra is present. submitOrder dereferences it, so it may run only
	 * behind that check.
	 */
	private ShortRentTransmitBean rentTransmitBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_submission_activity);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("订单提交");
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("SRTB") != null) {
			rentTransmitBean = (ShortRentTransmitBean) getIntent().getExtras()
					.get("SRTB");
			// All three must hold: an in-memory user plus non-empty stored user and userpassword
			// values. PersonalDataActivity.logout blanks those values, which sends any later
			// submission to login.
			if (VehicleApp.getInstance().getCurrentUser() == null
					|| TextUtils.isEmpty(PrefUtil.getString("user"))
					|| TextUtils.isEmpty(PrefUtil.getString("userpassword"))) {
				showLoginRequired();
			} else {
				submitOrder();
			}
		} else {
			showEmptyState();
		}
	}
    /**
     * 未登录状态
     */
	private void showLoginRequired() {
		ToastUtils.showToast(getApplicationContext(), "请先登录", 1000);
		startActivity(new Intent(getApplicationContext(),
				LoginActivity.class));
		// After starting login, onBackPressed closes this screen, so leaving the login page
		// returns to the previous screen rather than here.
		onBackPressed();
	}
    /**
     * 未获取到短租的数据
     */
	final void showEmptyState() {
		contentLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}
    /**
     * 短租订单之后返回显示
     */
	void showOrderInfo(OrderProcessingAndConfirmDataEntity data) {
		orderNoText.setText("订单号:" + data.getOrderNo());
		thanksText.setText("感谢您预定车辆，我们将在2个小时内联系您。");
		// Until this call the confirm button has no listener, so it does nothing while the request
		// is pending or if the request never reaches here.
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// 弹跳问题处理
		if (DensityUtils.isFastDoubleClick())
			return;

		// The fast-double-click check runs after super.onClick, so a quick second tap cannot open
		// the tab activity twice.
		switch (v.getId()) {
		case R.id.bt_return_order:
			goHome();
			break;
		default:
			break;
		}
	}

	public void goHome() {
		startActivityByIntent(new Intent(OrderSubmissionActivity.this,
				FragmentTabActivity2.class));
		// The tab activity is started before onBackPressed finishes this one, so the confirmation
		// is never shown again from the back stack.
		onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goHome();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * 短租提单
     */
	private void submitOrder() {
		Request<String> request = new Request<String>();
		request.setRequestType(4);
		request.setParser(new OrderSubmitParser(this));
		// The query is built as plain text with the values joined in directly. The whole path and
		// query then go through CommonUtils.encrypt and are appended to the fixed base. The last
		// flag comes from a boolean extra that defaults to false, so with no extra it is "0".
		String url = "/app/info/orderSuccess_v1.do?" + "userId="
				+ VehicleApp.getInstance().getCurrentUser().getUserid() + "&"
				+ "storeId=" + rentTransmitBean.getStoreId() + "&"
				+ "brandId=" + rentTransmitBean.getBrandId() + "&" + "modelId="
				+ rentTransmitBean.getModelId() + "&" + "startDate="
				+ rentTransmitBean.getStartDate() + "&" + "endDate="
				+ rentTransmitBean.getEndDate() + "&" + "takeType="
				+ rentTransmitBean.getTakeType() + "&" + "returnType="
				+ rentTransmitBean.getReturnType() + "&" + "rentType="
				+ rentTransmitBean.getRendType() + "&" + "rentWay="
				+ rentTransmitBean.getRentWay() + "&" + "isAllRented="
				+ rentTransmitBean.getIsAllRented() + "&" + "cityId="
				+ rentTransmitBean.getCityId() + "&" + "areaId="
				+ rentTransmitBean.getAreaId() + "&" + "customerName="
				+ VehicleApp.getInstance().getCurrentUser().getUsername() + "&"
				+ "personPhone="
				+ VehicleApp.getInstance().getCurrentUser().getContactPhone() + "&"
				+ "deliverCarAddr=" + rentTransmitBean.getDeliverCarAddr()
				+ "&takeCarAddr=" + rentTransmitBean.getTakeCarAddr()
				+ "&isSelectRegardlessFranchise="
				+ (getIntent().getBooleanExtra(
						"is_selection_non_deductible", false) ? "1"
						: "0");
		request.setUrl("http://rental-proxy.example:8080/zcy/"
				+ CommonUtils.getInstance().encrypt(url));
		RequestExecutor executor = new RequestExecutor(this);
		// A loading indicator is shown while the request runs; the parser and callback receive the
		// response.
		executor.setShowLoading(true);
		executor.execute(request, new OrderSubmitCallback(this));

	}
    /**
     * 重新拉取首页信息
     */
	final void loadHomepage() {
		Request<String> request = new Request<String>();
		request.setRequestType(4);
		request.setParser(new OrderSubmissionLoginParser(this));
		// Only the password is URL-encoded; the phone is joined as-is. The one-argument
		// URLEncoder.encode uses the platform's default charset.
		String reqUrl = "/app/appPersonalClient/loginHomepage_v1.do?" + "contactPhone="+PrefUtil.getString("user") + "&"+"password="+URLEncoder.encode(PrefUtil.getString("userpassword"));
		AppLogger.debug("/app/appPersonalClient/loginHomepage_v1.do");
		try {
			request.setUrl("http://rental-proxy.example:8080/zcy/"
					+ CommonUtils.getInstance().encrypt(reqUrl));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		// This refresh runs without a loading indicator and can be cancelled; its result goes to
		// OrderSubmissionUserRefreshCallback.
		executor.setShowLoading(false);
		executor.setCancelable(true);
		executor.execute(request, new OrderSubmissionUserRefreshCallback(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
