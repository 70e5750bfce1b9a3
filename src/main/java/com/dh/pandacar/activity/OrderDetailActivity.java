/*
 * Shows one rental order's details and lets the user pay, cancel or go on to comment on it.
 * onCreate injects the views and registers with EventBus. It then reads the order id from the
 * launching intent and calls loadOrderDetail, which sends the request from requestOrderDetail; the
 * response goes to OrderDetailParser and OrderDetailResponseListener, both given this activity.
 * showOrderDetail fills every view from one OrderDeailBean, picks the status label and the footer
 * action, and rebinds the pay, cancel and retry listeners to that bean. PublishCommentEvent
 * messages either close the page or hide the action button, and the back key is routed through
 * returnToHome.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.OrderDeailBean;
import com.dh.pandacar.entity.OrderListCommentBean;
import com.dh.pandacar.entity.PublishCommentEvent;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends VehicleActivity {
	@ViewInject(R.id.order_total_price2)
	private TextView totalPriceText;// 租金总价

	@ViewInject(R.id.take_car_notice)
	private TextView takeCarNoticeText;// 取车时请携带提示
	@ViewInject(R.id.rent_deposit_text)
	private TextView rentDepositText;// 租车预交金
	@ViewInject(R.id.basic_price)
	private TextView basicPriceText;// 租金小计
	@ViewInject(R.id.take_deposit_text)
	private TextView takeDepositText;// 取车保证金
	@ViewInject(R.id.return_deposit_text)
	private TextView returnDepositText;// 还车保证金
	@ViewInject(R.id.head_view_layout)
	LinearLayout headerLayout;	
	@ViewInject(R.id.action_footer)
	LinearLayout footerLayout;
	@ViewInject(R.id.franchise_layout)
	private LinearLayout franchiseLayout;
	@ViewInject(R.id.take_deposit_layout)
	private LinearLayout takeDepositLayout;
	@ViewInject(R.id.return_deposit_layout)
	private LinearLayout returnDepositLayout;
	@ViewInject(R.id.action_layout)
	LinearLayout actionLayout;
	@ViewInject(R.id.franchise_divider)
	private View franchiseDivider;
	@ViewInject(R.id.take_deposit_divider)
	private View takeDepositDivider;
	@ViewInject(R.id.return_deposit_divider)
	private View returnDepositDivider;
	@ViewInject(R.id.order_info_layout)
	private RelativeLayout orderInfoLayout;
	@ViewInject(R.id.btn_primary_action)
	Button primaryActionButton;
	@ViewInject(R.id.btn_pay)
	Button payButton;

	@ViewInject(R.id.tv_no_data)
	TextView titleText;
	OrderListCommentBean orderCommentBean;

	@ViewInject(R.id.rent_car_price)
	private TextView rentWayText;// 租车费用
	@ViewInject(R.id.order_deposit_text)
	private TextView depositText;// 订单保证金
	@ViewInject(R.id.car_brand)
	private TextView carBrandText;// 车辆品牌名
	@ViewInject(R.id.car_des)
	private TextView carDescriptionText;// 车辆描述
	@ViewInject(R.id.pick_up_station)
	private TextView takeCarAddressText;// 取车地点
	@ViewInject(R.id.back_station)
	private TextView returnCarAddressText;// 还车地点
	@ViewInject(R.id.total_days)
	private TextView totalDaysText; // 租车天数

	@ViewInject(R.id.pick_up_time)
	private TextView takeTimeText; // 取车时间
	@ViewInject(R.id.pick_up_date)
	private TextView takeDateText;// 取车日期
	@ViewInject(R.id.order_no)
	private TextView orderNoText; // 订单号
	@ViewInject(R.id.order_status)
	TextView statusText; // 租车状态
	@ViewInject(R.id.back_time)
	private TextView returnTimeText; // 还车时间
	@ViewInject(R.id.back_date)
	private TextView returnDateText; // 还车日期
	@ViewInject(R.id.zulin_deposit_text)
	private TextView rentalDepositText;// 租赁保证金
	@ViewInject(R.id.franchise)
	private TextView franchiseText;// 不计免赔

	@ViewInject(R.id.car_image)
	private SimpleDraweeView carImageView;

	/**
	 * Order status codes compared with bean.getOrderStatus() in showOrderDetail. The cancelled and
	 * apply branches there use the literals "06" and "01", so editing statusCancelled or
	 * statusApply alone does not change those branches.
	 */
	public final String statusApply = "01";// 申请成功
	public final String statusPendingConfirm = "04";// 待确认
	public final String statusRented = "02";// 已出租
	public final String statusReturned = "03";// 已还车
	public final String statusFinished = "07";// 订单完成
	public final String statusCancelled = "06";// 订单取消
	public final String statusCancelling = "05";
	public final String orderCommentKey = "ordercomment";

	private String orderIdKey = "orderid"; // 订单id的key
	String orderId = "";// 订单id
	/**
	 * Assigned only in showOrderDetail, to 1 for a finished, uncommented order or 2 for a
	 * cancellable one; it stays 0 otherwise.
	 */
	private int actionType = 0; // 底部按钮类型 0 不显示 1：评价 2 取消
	private OrderDeailBean orderDetail = null; // 订单数据对象
	/**
	 * Values compared with bean.getPrepayStatus() to choose the payment suffix of the status label
	 * and whether the pay button shows.
	 */
	private final String prepayUnpaid = "1";
	private final String prepayPaid = "2";
	private final String prepayFailed = "3";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_activity_layout);
		ViewUtils.inject(this);
		super.setupClickListeners();

		setActivityTitle("订单详情");
		// 初始化EventBus
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		// Prefers the "orderid" extra and falls back to "order_id_key" when it is empty or absent.
		// The result may be null, which loadOrderDetail treats as empty.
		orderId = TextUtils.isEmpty(intent.getStringExtra(orderIdKey)) ? intent
				.getStringExtra("order_id_key") : intent
				.getStringExtra(orderIdKey);
		loadOrderDetail();
	}

	/**
	 * 请求订单详情数据
	 */
	public void requestOrderDetail() {

		// The executor's own loading indicator is switched off below, so this dialog is the only
		// progress shown.
		DialogUtil.showProgress("正在请求，请稍后...", this);
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new OrderDetailParser(this));
		String path = null;
		// The query is built only for a signed-in user with a non-empty id. For example, user "u1"
		// and order "A9" give "/app/info/details_v1.do?userId=u1&orderId=A9", which is encrypted
		// and appended to the service base.
		if (VehicleApp.getInstance().getCurrentUser() != null && (!VehicleApp.getInstance().getCurrentUser().getUserid().isEmpty())) {
			path = "/app/info/details_v1.do"
					+ "?userId="
					+ VehicleApp.getInstance()
							.getCurrentUser().getUserid() + "&orderId=" + orderId;
		}
		// An exception from encrypt is only printed; the request is still handed to the executor.
		try {
			request.setUrl("http://api.example:8080/zcy/"
					+ CommonUtils.getInstance().encrypt(path));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(false);
		executor.setCancelable(true);
		executor.execute(request, new OrderDetailResponseListener(this));

	}

	/**
	 * 显示订单详情
	 * 
	 * @param bean
	 */
	public void showOrderDetail(final OrderDeailBean bean) {
		// Formatting with an empty argument yields just the label text. The amount is then
		// appended in red HTML, so a deposit of "200.00" renders as the label followed by a red
		// "¥200.00".
		String deposite = String.format(getString(R.string.order_deposi_format), "");
		depositText.setText(Html.fromHtml(deposite
				+ "<font color=#cc3632>¥" + bean.getOrderDeposit() + "</font>"));
		rentWayText.setText("车辆租赁费("
				+ ("1".equals(bean.getRentWay()) ? "自驾" : "代驾") + ")");
		
		String totalLabel =  String.format(getString(R.string.total_cost_format), "");
		totalPriceText.setText(Html.fromHtml(totalLabel + "<font color=#cc3632>¥"
				+ bean.getTotalPrice() + "</font>"));
		takeCarNoticeText
				.setText(Html
						.fromHtml("<font color=#e52523>*</font>取车时请携带：两证一卡(身份证、驾驶证、信用卡)"));
		rentDepositText
				.setText(Html
						.fromHtml("<font color=#e52523>*</font>需交车辆押金：<font color=#cc3632>¥"
								+ bean.getRentDeposit() + "</font>"));
		takeTimeText.setText(bean.getTakeTime().toString()); // 取车时间
		// substring(5, 10) turns a "yyyy-MM-dd…" string into "MM-dd", followed by two spaces and
		// the weekday from CommonUtils.getWeekday. It needs at least ten characters; an empty date
		// shows nothing.
		takeDateText
				.setText(TextUtils.isEmpty(bean.getTakeDate()) ? "" : bean
						.getTakeDate().substring(5, 10)
						+ "  "
						+ CommonUtils.getWeekday(bean.getTakeDate()));
		// Parsing and re-printing normalizes the day count, so "05" displays as "5". A non-integer
		// string throws NumberFormatException.
		totalDaysText.setText(String.valueOf(Integer.valueOf(bean
				.getTotaldays())));

		returnTimeText.setText(bean.getReturnTime().toString());
		returnDateText.setText(TextUtils.isEmpty(bean.getReturnDate()) ? ""
				: bean.getReturnDate().substring(5, 10) + "  "
						+ CommonUtils.getWeekday(bean.getReturnDate()));
		takeCarAddressText.setText("取车门店/地址:  " + bean.getTakeCar().toString());
		returnCarAddressText.setText("还车门店/地址:  "
				+ bean.getReturnCar().toString());
		carDescriptionText.setText(bean.getCarDes().toString());
		basicPriceText.setText("¥" + bean.getBasic().toString());
		// Each optional fee row hides together with its divider only when the text is exactly
		// "0.00"; "0" or "0.0" keeps the row visible. The same rule applies to the franchise,
		// take-deposit and return-deposit rows.
		if ("0.00".equals(bean.getRegardlessFranchise().toString())) {
			franchiseLayout.setVisibility(View.GONE);
			franchiseDivider.setVisibility(View.GONE);
		} else {
			franchiseLayout.setVisibility(View.VISIBLE);
			franchiseDivider.setVisibility(View.VISIBLE);
			franchiseText.setText("¥" + bean.getRegardlessFranchise().toString());
		}
		if ("0.00".equals(bean.getTakeDeposit().toString())) {
			takeDepositLayout.setVisibility(View.GONE);
			takeDepositDivider.setVisibility(View.GONE);
		} else {
			takeDepositLayout.setVisibility(View.VISIBLE);
			takeDepositDivider.setVisibility(View.VISIBLE);
			takeDepositText.setText("¥" + bean.getTakeDeposit().toString());
		}
		if ("0.00".equals(bean.getReturnDeposit().toString())) {
			returnDepositLayout.setVisibility(View.GONE);
			returnDepositDivider.setVisibility(View.GONE);
		} else {
			returnDepositLayout.setVisibility(View.VISIBLE);
			returnDepositDivider.setVisibility(View.VISIBLE);
			returnDepositText.setText("¥" + bean.getReturnDeposit().toString());
		}

		if (bean.getCarBrand()!=null) {
			carBrandText.setText(bean.getCarBrand().toString());
		}
		// The image URL string is parsed into a Uri so the Drawee view can load it.
		carImageView.setImageURI(Uri.parse(bean.getCarImg()));
		rentalDepositText.setText("¥" + bean.getZulinDeposit().toString());
		orderNoText.setText("订单号 " + bean.getOrderNo());
		// Chooses the status label. For "01", the pay button is made visible for unpaid ("1") and
		// failed ("3") payments; for paid ("2") its visibility is left as it was.
		if (statusRented.equals(bean.getOrderStatus())) {
			statusText.setText("已租");
			statusText.setTextColor(getResources().getColor(R.color.yellow));
		} else if (statusFinished.equals(bean.getOrderStatus())) {
			statusText.setText("订单完成");
		}
		else if (statusReturned.equals(bean.getOrderStatus())) {
			statusText.setText("已还车");
			statusText.setTextColor(getResources().getColor(R.color.yellow));
		} 
		else if ("06".equals(bean.getOrderStatus())) {
			statusText.setText("订单取消");
			statusText.setTextColor(getResources().getColor(R.color.red));
		} else if ("01".equals(bean.getOrderStatus())) {
			if (prepayUnpaid.equals(bean.getPrepayStatus())) {
				statusText.setText("申请成功    " + "未支付");
				payButton.setVisibility(View.VISIBLE);
			} else if (prepayFailed.equals(bean.getPrepayStatus())) {
				statusText.setText("申请成功    " + "支付失败");
				payButton.setVisibility(View.VISIBLE);
			} else if (prepayPaid.equals(bean.getPrepayStatus())) {
				statusText.setText("申请成功    " + "支付成功");
			}
		}else if (statusPendingConfirm.equals(bean.getOrderStatus())) {
			statusText.setText("待确认");
		} else if (statusCancelling.equals(bean.getOrderStatus())) {
			// 已付款的显示支付成功，未付款显示未支付
		    double deposit = 0;
            try {
                deposit = Double.parseDouble(bean.getOrderDeposit());
            } catch (Exception e) {
            }
			if (prepayUnpaid.equals(bean.getPrepayStatus())) {
				statusText.setText("申请成功    " + "未支付");
				if (deposit <= 0)
				    payButton.setVisibility(View.GONE);
				else
				payButton.setVisibility(View.VISIBLE);
			} else if (prepayFailed.equals(bean.getPrepayStatus())) {
				statusText.setText("申请成功    " + "支付失败");
				if (deposit <= 0)
				    payButton.setVisibility(View.GONE);
				else
				payButton.setVisibility(View.VISIBLE);
			} else if (prepayPaid.equals(bean.getPrepayStatus())) {
				statusText.setText("申请成功    " + "支付成功");
			}
		}

		// Chooses the footer action. A finished order with commentStatus "0" offers commenting
		// (actionType 1). Apply, pending-confirm and cancelling orders offer cancellation
		// (actionType 2). Any other status hides the whole action layout.
		if (statusFinished.equals(bean.getOrderStatus())) {
			if ("0".equals(bean.getCommentStatus())) {
				primaryActionButton.setVisibility(View.VISIBLE);
				primaryActionButton.setText("去评价");
				actionType = 1;
			} else {
				actionLayout.setVisibility(View.GONE);
				primaryActionButton.setVisibility(View.GONE);
			}
		} else if (statusApply.equals(bean.getOrderStatus())
				|| statusPendingConfirm.equals(bean.getOrderStatus()) 
				|| statusCancelling.equals(bean.getOrderStatus()) 
				) {
			primaryActionButton.setVisibility(View.VISIBLE);
			primaryActionButton.setText("取消订单");
			actionType =2;
		} else {
			actionLayout.setVisibility(View.GONE);
			primaryActionButton.setVisibility(View.GONE);
		}

		// Listeners are rebound on every call so they act on the bean just shown rather than an
		// earlier one.
		payButton.setOnClickListener(new PayClickListener(OrderDetailActivity.this, bean));
		primaryActionButton.setOnClickListener(new CancelOrderClickListener(OrderDetailActivity.this, bean));
		orderInfoLayout.setOnClickListener(new OrderDetailRetryListener(OrderDetailActivity.this));

	}

	/**
	 * 回到主页面
	 * 
	 */
	public void returnToHome() {
		// With more than one tracked activity, finish() returns to the previous screen. Otherwise
		// the tab home screen is started before backing out, so the user lands on it instead of
		// leaving the app.
		if (VehicleApp.getInstance().getActivities() != null
				&& VehicleApp.getInstance().getActivities().size() > 1) {
			finish();
		} else {
			startActivity(new Intent(OrderDetailActivity.this,
					FragmentTabActivity2.class));
			onBackPressed();
		}
	}

	/**
	 * Type 3 closes the page. Type 1 hides the action button only when the comment's order id
	 * equals this page's orderId, so events for other orders are ignored.
	 */
	public void onEventMainThread(PublishCommentEvent event) {
		if (event != null) {
			if (event.getType() == 3) {// 重新加载订单详情
				finish();// 重新加载，就直接把页面关掉
			} else if (event.getType() == 1) {// 刷新评价
				if (event.getOrderListBean() != null) {
					OrderListCommentBean commentBean = event.getOrderListBean();
					AppLogger.debug(orderId +"是否刷新订单详情"+ commentBean.getOrderId());
					if (!TextUtils.isEmpty(commentBean.getOrderId()) && 
							commentBean.getOrderId().equals(orderId)) {// 刷新订单详情页一定的订单评价
						primaryActionButton.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so navigation always goes through returnToHome instead of the
		// default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnToHome();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Follows the same request pattern as requestOrderDetail but with a cancel path,
	 * BaseResponseParser and CancelOrderResponseListener. The parameter shadows the orderId field,
	 * and the URL is set only when a user is signed in.
	 */
	public void cancelOrder(final String orderId) {
		DialogUtil.showProgress("正在取消，请稍后...", this);
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new BaseResponseParser(this));
		String path;
		if (VehicleApp.getInstance().getCurrentUser() != null) {
			path = "/app/info/orderCancel_v1.do"
					+ "?userId="
					+ VehicleApp.getInstance().getCurrentUser()
							.getUserid() + "&orderId=" + orderId;
			try {
				request.setUrl("http://api.example:8080/zcy/"
						+ CommonUtils.getInstance().encrypt(path));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(false);
		executor.setCancelable(true);
		executor.execute(request, new CancelOrderResponseListener(this));
	}

	/*
	 * 初次加载订单的orderid
	 */
	private void loadOrderDetail() {
		// Both branches end in requestOrderDetail. An empty id is first replaced by the
		// "pay_order_id" value cached in PrefUtil.
		if (!TextUtils.isEmpty(orderId)) {// 传递过来的订单id不为空
			requestOrderDetail();
		} else {// 传递过来的订单id为空
			orderId = PrefUtil.getString("pay_order_id");// 直接读取缓存
			requestOrderDetail();
		}
	}

	@Override
	protected void onDestroy() {
		// Balances the register call in onCreate so EventBus stops delivering events to a
		// destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
