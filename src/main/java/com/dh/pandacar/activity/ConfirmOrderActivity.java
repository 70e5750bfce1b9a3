/*
 * Shows the confirmation page of a short-term rental: car, pickup and return times, total days,
 * store and an expandable fee breakdown. All of it comes from the intent's order_info booking bean
 * and car_price_info price entity, and if either extra is missing the price data is never bound.
 * Submit first filters out a fast repeat click and requires a logged-in user with stored
 * credentials. It then sends the booking fields as an encrypted query and passes the reply to
 * OrderConfirmCallback. autoLogin logs in again with the stored phone and password for
 * ConfirmOrderUserRefreshCallback, while the store rows use listeners that hold this activity.
 */
package com.dh.pandacar.activity;

import java.net.URLEncoder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.adapter.FeeExpandableAdapter;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.entity.OrderProcessingAndConfirmDataEntity;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.CustomButton;
import com.dh.pandacar.view.CustomExpandableListView;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class ConfirmOrderActivity extends VehicleActivity {

	@ViewInject(R.id.confirm_order_image)
	private SimpleDraweeView carImageView;
	@ViewInject(R.id.confirm_order_car)
	private TextView carBrandLabel;
	@ViewInject(R.id.confirm_order_description)
	private TextView carDescLabel;

	@ViewInject(R.id.order_take_time)
	private TextView takeTimeLabel;
	@ViewInject(R.id.order_take_day)
	private TextView takeDateLabel;

	@ViewInject(R.id.order_return_time)
	private TextView returnTimeLabel;
	@ViewInject(R.id.order_return_day)
	private TextView returnDateLabel;

	@ViewInject(R.id.order_total_days)
	private TextView totalDaysLabel;

	@ViewInject(R.id.order_take_address)
	private TextView takeStoreLabel;
	@ViewInject(R.id.order_return_address)
	private TextView returnStoreLabel;

	@ViewInject(R.id.ask_money_btn)
	CustomButton submitButton;

	@ViewInject(R.id.row_take_address)
	private RelativeLayout takeStoreRow;

	@ViewInject(R.id.row_return_address)
	private RelativeLayout returnStoreRow;

	@ViewInject(R.id.car_price_list)
	private CustomExpandableListView priceList;

	@ViewInject(R.id.order_content_scroll)
	private ScrollView contentScroll;

	@ViewInject(R.id.order_content_empty)
	private LinearLayout emptyLayout;

	@ViewInject(R.id.order_info_layout)
	private LinearLayout contentLayout;

	private ShortRentTransmitBean transmitBean;

	public DbManager userDatabase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("订单确认");
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("order_info") != null) {
				transmitBean = (ShortRentTransmitBean) getIntent().getExtras().get("order_info");
			}
			// Price data is bound only when both extras are present. This also ensures
			// transmitBean is set before bindOrder reads the store name from it.
			if (getIntent().getExtras().get("car_price_info") != null
					&& getIntent().getExtras().get("order_info") != null) {
				OrderProcessingAndConfirmDataEntity carPriceData =
						(OrderProcessingAndConfirmDataEntity) getIntent().getExtras().get("car_price_info");
				bindOrder(carPriceData);
			} else {
				showEmptyState();
			}
		} else {
			showEmptyState();
		}
		// Falls back to opening or creating DH_DB.db when the application has no database helper.
		userDatabase = VehicleApp.getInstance().getDbHelper();
		if (userDatabase == null) {
			userDatabase = DbManager.create(this, "DH_DB.db", true);
		}
	}

	private void showEmptyState() {
		contentLayout.setVisibility(View.VISIBLE);
		contentScroll.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}

	private void bindOrder(OrderProcessingAndConfirmDataEntity carOrderInfo) {
		// An empty URL gives no image. Otherwise the URL is parsed only if CommonUtils.linkify
		// accepts it; if not, an empty URI is set.
		this.carImageView.setImageURI(TextUtils.isEmpty(carOrderInfo.getCarImg()) ? null
				: Uri.parse(CommonUtils.linkify(carOrderInfo.getCarImg()) ? carOrderInfo.getCarImg() : ""));
		this.carBrandLabel.setText(orEmpty(carOrderInfo.getCarBrand()));
		this.carDescLabel.setText(orEmpty(carOrderInfo.getCarDes()));

		this.takeTimeLabel.setText(orEmpty(carOrderInfo.getTakeTime()));
		this.returnTimeLabel.setText(orEmpty(carOrderInfo.getReturnTime()));

		// Characters 5 to 9 of a yyyy-MM-dd value are its MM-dd part, which is shown with the
		// weekday. The value must have at least ten characters.
		this.takeDateLabel.setText(TextUtils.isEmpty(carOrderInfo.getTakeDate()) ? ""
				: carOrderInfo.getTakeDate().substring(5, 10) + "  " + CommonUtils.getWeekday(carOrderInfo.getTakeDate()));
		this.returnDateLabel.setText(TextUtils.isEmpty(carOrderInfo.getReturnDate()) ? ""
				: carOrderInfo.getReturnDate().substring(5, 10) + "  " + CommonUtils.getWeekday(carOrderInfo.getReturnDate()));

		this.totalDaysLabel.setText(orEmpty(carOrderInfo.getTotaldays()));
		// The pickup and return rows both show the booking's single store name.
		this.takeStoreLabel.setText(orEmpty(transmitBean.getStoreName()));
		this.returnStoreLabel.setText(orEmpty(transmitBean.getStoreName()));

		priceList.setFocusable(false);
		priceList.setAdapter(new FeeExpandableAdapter(this, carOrderInfo));

		// Each row gets its own listener, holding the activity and the price data.
		takeStoreRow.setOnClickListener(new OrderTakeCarClickListener(this, carOrderInfo));
		returnStoreRow.setOnClickListener(new OrderTakeCarConfirmClickListener(this, carOrderInfo));
	}

	/**
	 * Turns null or empty text into "" so a label never shows null.
	 */
	private String orEmpty(String value) {
		return TextUtils.isEmpty(value) ? "" : value;
	}

	@OnClick(R.id.ask_money_btn)
	public void onClickSubmitOrder(View v) {
		// When isFastClick returns true, the tap came too soon after the previous one and is
		// ignored.
		if (!DensityUtils.isFastClick()) {
			// The user counts as logged in only with an in-memory current user plus stored user
			// and password values. If any one is missing, the login screen opens.
			if (VehicleApp.getInstance().getCurrentUser() == null
					|| TextUtils.isEmpty(PrefUtil.getString("user"))
					|| TextUtils.isEmpty(PrefUtil.getString("userpassword"))) {
				promptLogin();
			} else if (getIntent().getExtras().get("order_info") != null) {
				submitOrder();
			} else {
				ToastUtils.showToast(getApplicationContext(), "提交订单失败", 1000);
			}
		}
	}

	/**
	 * An empty id shows a toast instead of opening StoresDetailsActivity with the Store_id extra.
	 */
	final void openStoreDetails(String storeId) {
		if (TextUtils.isEmpty(storeId)) {
			ToastUtils.showToast(getApplicationContext(), "没有找到相关门店信息", 1000);
		} else {
			Intent intent = new Intent(this, StoresDetailsActivity.class);
			intent.putExtra("Store_id", storeId);
			startActivityByIntent(intent);
		}
	}

	private void promptLogin() {
		ToastUtils.showToast(getApplicationContext(), "请先登录", 1000);
		startActivityByIntent(new Intent(this, LoginActivity.class));
	}

	private void submitOrder() {
		// The button is made unclickable before the request so that a second tap cannot send a
		// second order. Nothing in this class turns it back on.
		submitButton.setClickable(false);
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new OrderProcessingParser(this));
		// Values are joined as they are, without encoding. isSelectRegardlessFranchise is 1 when
		// the is_selection_non_deductible extra is true, and 0 when it is false or absent.
		String url = "/app/info/orderSuccess_v1.do?" +
				"userId="+VehicleApp.getInstance().getCurrentUser().getUserid() + "&" +
				"storeId="+transmitBean.getStoreId()+"&" +
				"brandId="+transmitBean.getBrandId()+"&" +
				"modelId="+transmitBean.getModelId()+"&" +
				"startDate="+transmitBean.getStartDate()+"&" +
				"endDate="+transmitBean.getEndDate()+"&" +
				"takeType="+transmitBean.getTakeType()+"&" +
				"returnType="+transmitBean.getReturnType()+"&" +
				"rentType="+transmitBean.getRendType()+"&" +
				"rentWay="+transmitBean.getRentWay()+"&" +
				"isAllRented="+transmitBean.getIsAllRented()+"&" +
				"cityId="+transmitBean.getCityId()+"&" +
				"areaId="+transmitBean.getAreaId()+"&" +
				"customerName="+VehicleApp.getInstance().getCurrentUser().getUsername()+"&" +
				"personPhone="+VehicleApp.getInstance().getCurrentUser().getContactPhone()+"&" +
				"deliverCarAddr="+transmitBean.getDeliverCarAddr()+"&" +
				"takeCarAddr="+transmitBean.getTakeCarAddr()+"&" +
				"isSelectRegardlessFranchise=" + (getIntent().getBooleanExtra("is_selection_non_deductible", false) ? "1" : "0");
		String encryptUrl = CommonUtils.getInstance().encrypt(url);
		request.setUrl("http://api.example:8080/zcy/" + encryptUrl);
		RequestExecutor executor = new RequestExecutor(this);
		// Unlike the background loads, order submission shows the executor's loading indicator.
		executor.setShowLoading(true);
		executor.execute(request, new OrderConfirmCallback(this));
	}

	final void autoLogin() {
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new ConfirmOrderLoginParser(this));
		// Only the password is URL-encoded; the phone number is inserted as stored.
		String url = "/app/appPersonalClient/loginHomepage_v1.do?contactPhone=" +
				PrefUtil.getString("user") +
				"&password=" + URLEncoder.encode(PrefUtil.getString("userpassword"));
		// the logged text stops before the password parameter
		AppLogger.debug(url.substring(0, url.indexOf("&password=")));
		try {
			// If encryption throws, the error is printed and the request is still executed.
			String encryptUrl = CommonUtils.getInstance().encrypt(url);
			request.setUrl("http://api.example:8080/zcy/" + encryptUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(false);
		executor.setAutoDismiss(true);
		executor.execute(request, new ConfirmOrderUserRefreshCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters this activity from the default EventBus after the base class teardown.
		EventBus.getDefault().unregister(this);
	}
}
