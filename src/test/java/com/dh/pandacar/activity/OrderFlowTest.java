/*
 * Follows an order from service choice to the server. chosenCar() builds the intent the car choice
 * would send, SelectionServiceActivity turns the chosen services into a quote, and
 * ConfirmOrderActivity lists the fees as expandable groups that fee() reads. Confirming posts an
 * order, which the test reads back from the end of Backend's orders table and matches against
 * OrderProcessingActivity. BookingSteps.logIn sets the user, and login is checked on service
 * submit, again on confirm, and when OrderSubmissionActivity is created. Address fields are
 * checked before any screen is started.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Extra services and quote, confirmation, and the order the server then holds. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

	@Before
	public void setUp() {
		Backend.reset();
	}

	/** What the car choice hands on for the store's 大众朗逸, days 12 to 15. */
	private static Intent chosenCar() {
		Intent intent = BookingSteps.rentForm("101", 12, 15);
		ShortRentTransmitBean order = intent.getParcelableExtra("SRTB");
		order.setEnterFlag("needChooseService");
		order.setIsAllRented("2");
		order.setBrandId("1");
		order.setModelId("11");
		order.setDayBasic("40.00");
		order.setDayRegardlessFranchise("30.00");
		return intent.putExtra("SRTB", order);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Renders one fee group and joins its title and price with a space, so group 0 reads its
	 * deposit title, a space and ¥200.00.
	 */
	private static String fee(ConfirmOrderActivity confirm, int group) {
		ExpandableListView list = confirm.findViewById(R.id.car_price_list);
		ExpandableListAdapter fees = list.getExpandableListAdapter();
		android.view.View row = fees.getGroupView(group, false, null, list);
		return ((TextView) row.findViewById(R.id.order_price_detail_item_title)).getText() + " "
				+ ((TextView) row.findViewById(R.id.order_price_detail_item_price)).getText();
	}

	@Test
	public void servicesAreQuotedConfirmedAndTheOrderIsHeldByServerAndShown() {
		BookingSteps.logIn();
		SelectionServiceActivity services = Robolectric.buildActivity(SelectionServiceActivity.class, chosenCar()).setup().get();
		assertEquals("¥30.00/天", text(services, R.id.tv_daily_price));
		// Days 12 to 15 make 3 days, so the basic price of 40.00 totals 120.00, while the daily
		// price shown is the 30.00 franchise waiver.
		assertEquals("¥40.00*3=¥120.00", text(services, R.id.tv_total_price));
		((CheckBox) services.findViewById(R.id.cb_regardless_of_franchise)).setChecked(true);
		CheckBox deliver = services.findViewById(R.id.btn_deliver_car_switcher);
		deliver.setChecked(true);
		// Switching delivery off and on again must leave the switch shown and bring the address
		// field back.
		deliver.setChecked(false);
		assertTrue(deliver.isShown());
		deliver.setChecked(true);
		assertTrue(services.findViewById(R.id.et_deliver_input).isShown());
		((TextView) services.findViewById(R.id.et_deliver_input)).setText("东长安街1号");
		Backend.click(services.findViewById(R.id.btn_submit));
		Backend.idle();
		ConfirmOrderActivity confirm = AppLaunch.open(services, ConfirmOrderActivity.class);
		assertEquals("大众朗逸", text(confirm, R.id.confirm_order_car));
		assertEquals("3", text(confirm, R.id.order_total_days));
		assertEquals("10:00", text(confirm, R.id.order_take_time));
		assertEquals("王府井门店", text(confirm, R.id.order_take_address));
		assertEquals("预付订金 ¥200.00", fee(confirm, 0));
		assertEquals("其他费用 ¥260.00", fee(confirm, 2));
		assertEquals("预付金额 ¥200.00", fee(confirm, 4));
		// The rent fee is read from group 1 rather than fixed, and the total must equal it plus
		// 260.00 of other fees; a rent of 450.00 would give 710.00.
		String rent = fee(confirm, 1).replace("车辆租赁费用 ¥", "");
		String total = String.format("%.2f", Double.parseDouble(rent) + 260);
		assertEquals("费用合计 ¥" + total, fee(confirm, 3));

		Backend.click(confirm.findViewById(R.id.ask_money_btn));
		Backend.idle();
		OrderProcessingActivity done = AppLaunch.open(confirm, OrderProcessingActivity.class);

		// The newest order is the last row of the table.
		JSONObject order = Backend.table("orders").getJSONObject(Backend.table("orders").size() - 1);
		assertEquals(Backend.USER_ID, order.getString("userid"));
		assertEquals("2001", order.getString("carId"));
		// The waiver checked above is stored as 1.
		assertEquals("1", order.getString("isSelectRegardlessFranchise"));
		assertEquals("东长安街1号", order.getString("deliverCarAddr"));
		// The server's total matches the total the confirm screen showed.
		assertEquals(total, order.getString("totalPrice"));
		assertEquals(order.getString("orderNo"), text(done, R.id.tv_order_info_order_number));
		assertEquals("大众朗逸", text(done, R.id.tv_order_car_brand));
		assertEquals("东长安街1号", text(done, R.id.tv_order_take_address));
		assertEquals("王府井门店", text(done, R.id.tv_order_return_address));
		assertEquals("¥" + total, text(done, R.id.tv_order_total));
		assertEquals("¥200.00", text(done, R.id.tv_order_deposits));
		// Placing the order leaves the logged-in user in place.
		assertEquals("张三", VehicleApp.getInstance().getCurrentUser().getUsername());

		// A key other than back leaves the screen open.
		done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(done.isFinishing());
		Backend.click(done.findViewById(R.id.cb_submit_order_car));
		// The order's id, not its number, is what the next screen gets under order_id_key.
		assertEquals(order.getString("orderId"), BookingSteps.next(done).getStringExtra("order_id_key"));
		Backend.click(done.findViewById(R.id.bt_back));
		assertEquals(FragmentTabActivity2.class.getName(), BookingSteps.next(done).getComponent().getClassName());
	}

	@Test
	public void servicesRefuseMissingLoginAndBadAddresses() {
		SelectionServiceActivity services = Robolectric.buildActivity(SelectionServiceActivity.class, chosenCar()).setup().get();
		Backend.click(services.findViewById(R.id.btn_submit));
		// With no user, submit shows the login toast and starts login.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), BookingSteps.next(services).getComponent().getClassName());

		BookingSteps.logIn();
		((CheckBox) services.findViewById(R.id.btn_return_switcher)).setChecked(true);
		Backend.click(services.findViewById(R.id.btn_submit));
		assertEquals(services.getString(R.string.take_car_addr_required), ShadowToast.getTextOfLatestToast());
		((TextView) services.findViewById(R.id.et_return_input)).setText("望京%10号");
		Backend.click(services.findViewById(R.id.btn_submit));
		// The % character is refused, and no screen is started.
		assertEquals("地址不可以输入（&、+、%、/、表情符号）！请输入正确的上门取车的地址！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, BookingSteps.next(services));
	}

	@Test
	public void confirmingAfterLoggingOutAsksForTheLogin() {
		BookingSteps.logIn();
		SelectionServiceActivity services = Robolectric.buildActivity(SelectionServiceActivity.class, chosenCar()).setup().get();
		Backend.click(services.findViewById(R.id.btn_submit));
		Backend.idle();
		ConfirmOrderActivity confirm = AppLaunch.open(services, ConfirmOrderActivity.class);
		// Both the app's current user and the saved user and password are cleared after the
		// confirm screen has opened, so the login check on confirm is what refuses.
		VehicleApp.getInstance().setCurrentUser(null);
		PrefUtil.putString("user", "");
		PrefUtil.putString("userpassword", "");

		Backend.click(confirm.findViewById(R.id.ask_money_btn));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), BookingSteps.next(confirm).getComponent().getClassName());
	}

	@Test
	public void submissionScreenCreatesOrderAndGoesHome() {
		Intent intent = chosenCar();
		OrderSubmissionActivity loggedOut = Robolectric.buildActivity(OrderSubmissionActivity.class, intent).setup().get();
		// Created without a user, the submission screen at once shows the login toast and starts
		// login.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), BookingSteps.next(loggedOut).getComponent().getClassName());

		BookingSteps.logIn();
		// The same intent is reused after login; creating the screen places the order, and idling
		// lets it reach the table.
		OrderSubmissionActivity submission = Robolectric.buildActivity(OrderSubmissionActivity.class, intent).setup().get();
		Backend.idle();
		JSONObject order = Backend.table("orders").getJSONObject(Backend.table("orders").size() - 1);
		assertEquals("2001", order.getString("carId"));
		assertEquals("订单号:" + order.getString("orderNo"), text(submission, R.id.tv_submit_order_number));
		submission.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		// A non-back key starts nothing.
		assertEquals(null, BookingSteps.next(submission));
		Backend.click(submission.findViewById(R.id.bt_return_order));
		assertEquals(FragmentTabActivity2.class.getName(), BookingSteps.next(submission).getComponent().getClassName());
	}
}
