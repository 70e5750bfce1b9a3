/*
 * Receives the WeChat payment result and shows a success or failure screen. onCreate and
 * onNewIntent give the intent to the WeChat API, which calls onResp. A zero errCode starts a
 * server check of the order, and PayResultCallback then calls showPayResult; any other code shows
 * failure at once. payResultCode, kept from onResp, later decides where both buttons and the back
 * key lead. Order number and order time are read from PrefUtil.
 */
package com.dh.pandacar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.activity.OrderDetailActivity;
import com.dh.pandacar.activity.PaymentCenterActivity;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.WxPayResultBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dh.pandacar.xutils.core.util.PrefUtil;

public class WXPayEntryActivity extends VehicleActivity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	/**
	 * Starts at 1, so the buttons and the back key go to the failure targets until onResp records
	 * a zero errCode.
	 */
	private int payResultCode = 1;
	/**
	 * Read from PrefUtil on each response; it goes into the validation URL and is shown on the
	 * success screen.
	 */
	private String orderNo;
	private String paySign;

    /**
     * These views are bound by ViewUtils.inject in onCreate and must not be touched before that
     * call.
     */
    @ViewInject(R.id.result_container)
    private LinearLayout resultContainer;
    @ViewInject(R.id.result_icon)
    private ImageView resultIcon;
    @ViewInject(R.id.result_title)
    private TextView resultTitle;
    @ViewInject(R.id.pay_info)
    private LinearLayout payInfoLayout;
    @ViewInject(R.id.tv_order_id)
    private TextView orderNoView;
    @ViewInject(R.id.tv_pay_type)
    private TextView paymentTypeView;
    @ViewInject(R.id.tv_order_time)
    private TextView orderTimeView;
    @ViewInject(R.id.view_order)
    private TextView viewOrderButton;
    @ViewInject(R.id.back_home)
    private TextView backHomeButton;

	/**
	 * Order matters here: the layout is set before injection, injection comes before the listeners
	 * are attached, and the API is created before handleIntent is called.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupClickListeners();
		setContentView(R.layout.wxpay_result);
        ViewUtils.inject(this);
        setActivityTitle("支付中心");
    	api = WXAPIFactory.createWXAPI(this, "");
    	// handleIntent reads the WeChat result carried by the intent and, for a response, calls
    	// onResp on this activity.
    	api.handleIntent(getIntent(), this);
        // The back arrow is hidden, so the user leaves through the result buttons or the
        // overridden back key.
        findViewById(R.id.back).setVisibility(View.GONE);
        viewOrderButton.setOnClickListener(this);
        backHomeButton.setOnClickListener(this);
	}
	
	@Override
	  protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	    // setIntent keeps getIntent in step with a result delivered to this running instance.
	    setIntent(intent);
	    api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.e("yyy", "onPayFinish, errCode =yyy ");
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
    	orderNo = PrefUtil.getString("pay_order_no");
    	paySign = PrefUtil.getString("wx_pay_sign");
        // Only payment responses change payResultCode and the screen; other response types still
        // publish the event below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
        	payResultCode = resp.errCode;
        	if(payResultCode==0){	//支付成功之后，验证微信端返回的结果是否与预留的编号一致
        		validateOrder();
        	}else {
            	// Any non-zero errCode shows failure without contacting the server.
            	showPayResult(false); 
			}
        }
        // The event is posted from a new thread for every response, whatever its type or outcome,
        // and before validation has finished.
        new Thread(new PayEventPublishTask(this)).start();	//发布消息
	}
	
    /**
     * Builds a type 4 request. The path carrying orderNo is encrypted by CommonUtils and added to
     * the service base URL. PayResultParser reads the reply and PayResultCallback shows the
     * result.
     */
    private void validateOrder() {
      	Request<WxPayResultBean> request = new Request<WxPayResultBean>();
    	request.setRequestType(4);
    	request.setParser(new PayResultParser(this));
    	String url = "/app/wx/validateOrder_v1.do?out_trade_no=" + orderNo;
    	try {
			request.setUrl("http://proxy.service.example:8080/zcy/"+ CommonUtils.getInstance().encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
    	RequestExecutor executor = new RequestExecutor(this);
    	executor.setShowLoading(true);
    	executor.setCancelable(true);
    	executor.execute(request, new PayResultCallback(this));
    }

    // 显示支付结果
     void showPayResult(boolean success) {
    	// Package-private so PayResultCallback can call it; the container is made visible for both
    	// outcomes.
    	resultContainer.setVisibility(View.VISIBLE);
    	if(success) {
			resultIcon.setImageResource(R.drawable.pay_success);
			resultTitle.setText("您的订单已支付成功");
			// Success details come from orderNo and the stored create_order_time entry.
			orderNoView.setText(orderNo);
			paymentTypeView.setText("微信支付");
			orderTimeView.setText(PrefUtil.getString("create_order_time"));
			viewOrderButton.setText("查看订单");
			backHomeButton.setText("回到首页");
    	}else {
			resultIcon.setImageResource(R.drawable.pay_failed);
			resultTitle.setText("您的订单支付失败");
			// On failure the order details are hidden and the second button gets the green corner
			// background with white text.
			payInfoLayout.setVisibility(View.GONE);
			viewOrderButton.setText("返回订单");
			backHomeButton.setText("重新支付");
			backHomeButton.setBackgroundResource(R.drawable.shape_green_corner_bg);
			backHomeButton.setTextColor(Color.WHITE);
		}
    }

	@Override
	public void onClick(View v) {
		// The base class's onClick runs before the ids handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_order:
			// The view-order button always leads to OrderDetailActivity, whatever the outcome.
			jumpToResultPage(OrderDetailActivity.class, OrderDetailActivity.class);
			break;
		case R.id.back_home:
            // After success the second button goes to FragmentTabActivity2; after failure it goes
            // back to PaymentCenterActivity, matching its 重新支付 label.
            jumpToResultPage(FragmentTabActivity2.class, PaymentCenterActivity.class);
			break;
		default:
			break;
		}
	}

    /**
     * Chooses the target by payResultCode, starts it through the base class's
     * startActivityByIntent, then calls onBackPressed.
     */
    private void jumpToResultPage(Class<? extends Activity> successActivity,
    		Class<? extends Activity> failureActivity) {
    	if(payResultCode==0) {
            Intent intent = new Intent(this, successActivity);
            startActivityByIntent(intent);
        	onBackPressed();
    	}else {
            Intent intent = new Intent(this, failureActivity);
            startActivityByIntent(intent);
        	onBackPressed();
		}
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and acts like the view-order button, so it never reaches the
		// default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			jumpToResultPage(OrderDetailActivity.class, OrderDetailActivity.class);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
}
