/*
 * Pays the deposit of unpaid order 5001 from its detail screen through the payment centre and
 * checks the result screens. The pay helper reuses the order-test helpers to reach the centre,
 * checks the 200.00 amount, picks a method by list position, confirms, and waits until the centre
 * has started the next screen. Each test then opens that screen and asserts its title, buttons and
 * the server's prepayStatus. Alipay results land in PayStateActivity and WeChat Pay results in
 * WXPayEntryActivity.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying an order's deposit with Alipay and WeChat Pay through the payment stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

	@Before
	public void setUp() {
		Backend.reset();
		BookingSteps.logIn();
	}

	/** The payment centre as the unpaid order's pay button opens it, with the chosen method submitted. */
	private static PaymentCenterActivity pay(int method) {
		OrderDetailActivity detail = OrderJobsTest.openDetail(OrderJobsTest.openList(), "5001");
		Backend.click(detail.payButton);
		PaymentCenterActivity pay = AppLaunch.open(detail, PaymentCenterActivity.class);
		assertEquals("立即支付￥200.00,即可完成订单", text(pay, R.id.tv_pay_order_price));
		ListView methods = pay.findViewById(R.id.lv_pay_method);
		// Position 0 is Alipay and 1 is WeChat Pay, as the stored way and the result screens in
		// the tests show.
		methods.performItemClick(null, method, method);
		Backend.click(pay.findViewById(R.id.cb_make_sure));
		Backend.idle();
		// Returning only once a started activity is recorded lets callers open the result screen
		// without racing the payment call.
		Backend.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		return pay;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void alipayNotPaidShowsFailureWithRetryAndBackToOrder() {
		PaymentCenterActivity pay = pay(0);
		// The payments row records the chosen way as alipay under the order id.
		assertEquals("alipay", Backend.row("payments", "orderId", "5001").getString("way"));
		PayStateActivity state = AppLaunch.open(pay, PayStateActivity.class);

		assertEquals("您的订单支付失败", text(state, R.id.tv_order_type_text));
		assertEquals("返回订单", text(state, R.id.btn_primary));
		assertEquals("重新支付", text(state, R.id.btn_secondary));
		state.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		// After the unrelated key press nothing new is started and the screen stays open.
		assertEquals(null, BookingSteps.next(state));
		assertFalse(state.isFinishing());
		// The secondary button retries payment and the primary one returns to the order detail;
		// prepayStatus 1 shows the order is still unpaid.
		Backend.click(state.findViewById(R.id.btn_secondary));
		AppLaunch.open(state, PaymentCenterActivity.class);
		Backend.click(state.findViewById(R.id.btn_primary));
		AppLaunch.open(state, OrderDetailActivity.class);
		assertEquals("1", Backend.row("orders", "orderId", "5001").getString("prepayStatus"));
	}

	@Test
	public void wechatNotPaidShowsFailure() {
		WXPayEntryActivity result = AppLaunch.open(pay(1), WXPayEntryActivity.class);

		assertEquals("您的订单支付失败", text(result, R.id.result_title));
		assertEquals("返回订单", text(result, R.id.view_order));
		assertEquals("重新支付", text(result, R.id.back_home));
		assertEquals("1", Backend.row("orders", "orderId", "5001").getString("prepayStatus"));
		result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(result.isFinishing());
	}

	@Test
	public void anEmptyWechatOrderReplyShowsFailure() {
		OrderDetailActivity detail = OrderJobsTest.openDetail(OrderJobsTest.openList(), "5001");
		Backend.click(detail.payButton);
		PaymentCenterActivity pay = AppLaunch.open(detail, PaymentCenterActivity.class);
		((ListView) pay.findViewById(R.id.lv_pay_method)).performItemClick(null, 1, 1);
		// The empty reply is set after WeChat Pay is chosen, so it answers the order request sent
		// on confirm, which ends in a failure toast.
		Backend.replyEmpty();
		Backend.click(pay.findViewById(R.id.cb_make_sure));
		Backend.idle();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wechatPaidIsVerifiedWithTheServerAndShowsSuccess() {
		// Result code 0 for the next WeChat payment plus a paid order on the server give the
		// success path; the result screen checks with the server by order number, shown by the
		// validateOrder request carrying out_trade_no.
		WXAPIFactory.setNextPayResult(0);
		Backend.setPaid(true);
		WXPayEntryActivity result = AppLaunch.open(pay(1), WXPayEntryActivity.class);

		assertEquals("您的订单已支付成功", text(result, R.id.result_title));
		assertEquals("ZC2024050001", text(result, R.id.tv_order_id));
		assertEquals("微信支付", text(result, R.id.tv_pay_type));
		assertEquals("2", Backend.row("orders", "orderId", "5001").getString("prepayStatus"));
		assertTrue(Backend.requests().contains("/app/wx/validateOrder_v1.do?out_trade_no=ZC2024050001"));
	}

	@Test
	public void wechatPaidButServerUnreachableForTheCheckShowsFailure() {
		WXAPIFactory.setNextPayResult(0);
		PaymentCenterActivity pay = pay(1);
		// The payment itself succeeds, but the server is cut off before the result screen opens,
		// so its verification fails and failure is shown.
		Backend.setReachable(false);
		WXPayEntryActivity result = AppLaunch.open(pay, WXPayEntryActivity.class);

		assertTrue(result.findViewById(R.id.result_container).isShown());
		assertEquals("您的订单支付失败", text(result, R.id.result_title));
	}
}
