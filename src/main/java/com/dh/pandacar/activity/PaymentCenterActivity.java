/*
 * Lets the user pay an order with Alipay or WeChat Pay. onCreate reads the order id and amount
 * from prefs, fills the method list and registers with EventBus. Tapping confirm uses
 * selectedMethod to record the pay type and ask the server for payment parameters. The WeChat
 * response reaches startWxPay, which builds a PayReq and hands it to WeChatPayManager. A
 * PublishCommentEvent of type 3 closes the screen.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.PublishCommentEvent;
import com.dh.pandacar.entity.WxPayBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.wxpay.WeChatPayManager;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import de.greenrobot.event.EventBus;

/**
 * 支付中心
 */
public class PaymentCenterActivity extends VehicleActivity {
	@ViewInject(R.id.lv_pay_method)
	private ListView payMethodList;
	@ViewInject(R.id.tv_pay_order_price)
	private TextView payAmountText;
	PaymentMethodAdapter payMethodAdapter;
	private ArrayList<String> payMethods;
	/**
	 * Index into payMethods: 0 is Alipay and 1 is WeChat. It is package-private and never assigned
	 * in this class, so it stays 0, meaning Alipay, unless code outside the class changes it.
	 */
	int selectedMethod;
	String orderId;
	private String orderDeposit;
	PayReq wxPayReq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_method_activity);
		ViewUtils.inject(this);
		super.setActivityTitle("支付中心");
		super.setupClickListeners();
		getIntent();
		// Both values come from prefs, not from the intent. They feed the amount text and both
		// payment requests.
		orderId = PrefUtil.getString("pay_order_id");
		orderDeposit = PrefUtil.getString("pay_money");
	
		
		setupPayMethods();
		if (EventBus.getDefault() != null) {
			// Unregistering before registering stops the same subscriber from being registered
			// twice, which greenrobot EventBus rejects with an exception.
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);
	}

	private void setupPayMethods() {
		payMethods = new ArrayList<String>();
		// The order of this list must match the case numbers in onClickSubmitOrder.
		payMethods.add("支付宝");
		payMethods.add("微信支付");
		
		// For example, a stored pay_money of "200" shows 立即支付￥200,即可完成订单.
		payAmountText.setText("立即支付￥" + orderDeposit + ",即可完成订单");
		payMethodAdapter = new PaymentMethodAdapter(this,
				PaymentCenterActivity.this);
		payMethodAdapter.setItems(payMethods);
		payMethodList.setAdapter(payMethodAdapter);
		payMethodList.setOnItemClickListener(new PaymentItemClickListener(
				PaymentCenterActivity.this));

	}

	@OnClick({ R.id.cb_make_sure })
	public void onClickSubmitOrder(View view) {
		switch (selectedMethod) {
		case 0:
			// pay_type is stored before the request so PayStateActivity can show it later. Any
			// index other than 0 or 1 does nothing.
			PrefUtil.putString("pay_type", "支付宝支付");
			payWithAlipay();

			break;
		case 1:
			PrefUtil.putString("pay_type", "微信支付支付");
			payWithWechat();
			break;
		default:
			break;
		}
	}
    /**
     * 收到类型为3的事件时关闭页面
     */
	public void onEventMainThread(PublishCommentEvent PublishEvent) {
		// Other event types are ignored. The handler runs on the main thread, where calling finish
		// is allowed.
		if (PublishEvent.getType() == 3) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
    /**
     * 支付宝支付
     */
	private void payWithAlipay() {
		Request<String> request = new Request<String>();
		request.setRequestType(4);
		request.setParser(new AliPayParser(PaymentCenterActivity.this));
		// The query carries the user id, order id and amount, and is encrypted like the other
		// requests. The request shows a loading indicator, can be cancelled, and is handled by
		// AliPayParser and AliPayCallback.
		String url = "/app/aliPay/getAliPayInfo_v1.do?" + "userId="
				+ VehicleApp.getInstance().getCurrentUser().getUserid() + "&" + "orderId="
				+ orderId + "&" + "orderDeposit=" + orderDeposit;
		try {
			request.setUrl("http://rental-proxy.example:8080/zcy/"
					+ CommonUtils.getInstance().encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(true);
		executor.setCancelable(true);
		executor.execute(request, new AliPayCallback(PaymentCenterActivity.this));
	}
	/**
	 * 微信支付
	 */
	private void payWithWechat() {
		Request<String> request = new Request<String>();
		request.setRequestType(4);
		request.setParser(new WxPayParser(PaymentCenterActivity.this));
		// Same shape as the Alipay request but with its own path; the response goes to WxPayParser
		// and WxPayCallback.
		String url = "/app/wx/topay_v1.do?" + "userId="
				+ VehicleApp.getInstance().getCurrentUser().getUserid() + "&" + "orderId="
				+ orderId + "&" + "orderDeposit=" + orderDeposit;
		try {
			request.setUrl("http://rental-proxy.example:8080/zcy/"
					+ CommonUtils.getInstance().encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(
				PaymentCenterActivity.this);
		executor.setShowLoading(true);
		executor.setCancelable(true);
		executor.execute(request, new WxPayCallback(PaymentCenterActivity.this));
	}
	final void startWxPay(PayReq payReq, WxPayBean wxPayBean) {
		// A null argument is replaced only inside this method; the caller's variable still holds
		// null.
		if (payReq == null)
			payReq = new PayReq();
		payReq.appId = wxPayBean.getAppId();
		payReq.partnerId = wxPayBean.getMch_id();
		payReq.prepayId = wxPayBean.getPrepayId();
		// Fixed literal; unlike the other fields, it does not come from the server response.
		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = wxPayBean.getNonceStr();
		payReq.timeStamp = wxPayBean.getTimeStamp();
		payReq.sign = wxPayBean.getPaySign();
		PrefUtil.putString("wx_pay_sign", wxPayBean.getPaySign());
		WeChatPayManager wxmanager = new WeChatPayManager(
				PaymentCenterActivity.this, payReq);
		// Without an app id no request is sent, and the user sees the 支付失败 toast instead.
		if (!TextUtils.isEmpty(payReq.appId)) {
			wxmanager.sendPayRequest(payReq.appId);
		} else {
			ToastUtils.showToast(PaymentCenterActivity.this, "支付失败", 1500);
		}
	}


}
