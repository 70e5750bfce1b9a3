/*
 * Drives the order screens end to end under Robolectric. Each test resets the Backend tables and
 * logs in, then opens the order list and works through rows, filters, the order detail, confirm
 * dialogs and the comment form. The static helpers are shared with the payment tests: openList
 * loads the list, row finds a rendered row by the order number stored on the server, openDetail
 * clicks that row, and confirm accepts the newest confirm dialog. Assertions read both the screens
 * and the Backend rows, so a server-side effect such as a changed orderStatus is checked next to
 * what is shown.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dh.pandacar.R;
import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order list, order detail, cancel and comment jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	@Before
	public void setUp() {
		// Tests edit Backend rows directly, so the reset is what gives each test the same starting
		// orders before it logs in.
		Backend.reset();
		BookingSteps.logIn();
	}

	/** The order list as the My tab opens it, loaded from the server. */
	static OrderListActivity openList() {
		// setup() takes the activity through create, start and resume, and the idle call that
		// follows lets the list request finish so callers see loaded rows.
		OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
		Backend.idle();
		return list;
	}

	/** The row view the list shows for the order. */
	static View row(OrderListActivity list, String orderId) {
		ListView view = list.orderListView.getRefreshableView();
		// A ListView only creates child views for rows it has laid out, so it is measured and laid
		// out by hand; the 20000-pixel height makes every loaded row get a child view.
		view.measure(0, 0);
		view.layout(0, 0, 480, 20000);
		for (int i = 0; i < view.getChildCount(); i++) {
			TextView no = view.getChildAt(i).findViewById(R.id.order_no_text);
			// Rows are matched on the order number text, looked up from the server row by orderId,
			// because the row shows the number and not the id.
			if (no != null && no.getText().toString().equals(Backend.row("orders", "orderId", orderId).getString("orderNo"))) {
				return view.getChildAt(i);
			}
		}
		// A missing row fails the test here with the order id, instead of with a null pointer
		// later.
		throw new AssertionError("no row for order " + orderId);
	}

	static OrderDetailActivity openDetail(OrderListActivity list, String orderId) {
		Backend.click(row(list, orderId));
		// The list is passed as the launching activity, so the detail screen opened is the one the
		// row click started.
		return AppLaunch.open(list, OrderDetailActivity.class);
	}

	/** Presses the OK button of the confirm dialog on screen and returns its message. */
	static String confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The message is read before OK is clicked, because the click can dismiss the dialog; the
		// idle afterwards lets the request started by OK be answered before the caller asserts.
		String message = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
		Backend.click(dialog.findViewById(R.id.btn_two_ok));
		Backend.idle();
		return message;
	}

	static String status(OrderListActivity list, String orderId) {
		// Reads the list's parsed beans rather than the row views, so it returns the mapped status
		// such as order_cancel, and null when the order is not in the current page or filter.
		for (OrderListBean order : list.currentOrders) {
			if (orderId.equals(order.getOrderId())) {
				return order.getOrderStatus();
			}
		}
		return null;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void orderListPagesFiltersAndOpensDetail() {
		// Three clones of order 5006 get ids 590 to 592 and new order numbers, pushing the list
		// past one page, so the first load shows 10 rows and a pull-up must fetch the rest.
		for (int i = 0; i < 3; i++) {
			JSONObject copy = (JSONObject) Backend.row("orders", "orderId", "5006").clone();
			copy.put("orderId", "59" + i);
			copy.put("orderNo", "ZC20240599" + i);
			Backend.table("orders").add(copy);
		}
		OrderListActivity list = openList();
		assertEquals(10, list.orderAdapter.getCount());

		// pullUp returns true when the load-more gesture started; after idle the next page adds
		// one row, 10 + 1 = 11.
		assertTrue(list.orderListView.pullUp());
		Backend.idle();
		assertEquals(11, list.orderAdapter.getCount());
		// Changing the server status and pulling down shows that a refresh drops back to one page
		// of 10 and maps the raw code 06 to order_cancel; 5001 is then set back to 01 so later
		// steps see it unpaid.
		Backend.row("orders", "orderId", "5001").put("orderStatus", "06");
		BookingSteps.pullDown(list.orderListView);
		assertEquals(10, list.orderAdapter.getCount());
		assertEquals("order_cancel", status(list, "5001"));
		Backend.row("orders", "orderId", "5001").put("orderStatus", "01");

		ListView filter = list.filterPopup.getContentView().findViewById(R.id.popup_list);
		// Clicking item 6 of the popup's list selects the cancelled filter, which relabels the
		// header and leaves one matching row.
		filter.performItemClick(null, 6, 6);
		Backend.idle();
		assertEquals("订单取消", list.filterText.getText().toString());
		assertEquals(1, list.orderAdapter.getCount());
		assertEquals("order_cancel", list.currentOrders.get(0).getOrderStatus());

		// After 5003 is moved to 07, filter position 3 is expected to match nothing, so the empty
		// layout and its no-data text replace the rows.
		Backend.row("orders", "orderId", "5003").put("orderStatus", "07");
		filter.performItemClick(null, 3, 3);
		Backend.idle();
		assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
		assertEquals("暂无该类型订单数据", text(list.emptyLayout, R.id.tv_no_data));

		// Position 0 brings all orders back; the row buttons then follow each order's state: 5001
		// offers cancel, 5004 has no pay button, 5005 shows one.
		filter.performItemClick(null, 0, 0);
		Backend.idle();
		assertEquals(View.VISIBLE, row(list, "5001").findViewById(R.id.cancel_button).getVisibility());
		assertEquals(View.GONE, row(list, "5004").findViewById(R.id.pay_button).getVisibility());
		assertEquals(View.VISIBLE, row(list, "5005").findViewById(R.id.pay_button).getVisibility());
		OrderDetailActivity detail = openDetail(list, "5001");
		assertEquals("5001", detail.orderId);
	}

	@Test
	public void orderDetailShowsServerOrderAndItsButtons() {
		OrderDetailActivity detail = openDetail(openList(), "5001");
		JSONObject order = Backend.row("orders", "orderId", "5001");

		// Text is read through the decor view, which finds views by id anywhere in the window,
		// including the server values for days, price, deposit and pick-up place.
		assertEquals("订单号 ZC2024050001", text(detail.getWindow().getDecorView(), R.id.order_no));
		assertEquals("申请成功    未支付", detail.statusText.getText().toString());
		assertEquals(order.getString("totaldays"), text(detail.getWindow().getDecorView(), R.id.total_days));
		assertTrue(text(detail.getWindow().getDecorView(), R.id.order_total_price2).contains("¥" + order.getString("totalPrice")));
		assertTrue(text(detail.getWindow().getDecorView(), R.id.order_deposit_text).contains("¥" + order.getString("orderDeposit")));
		assertEquals("取车门店/地址:  " + order.getString("takeCar"), text(detail.getWindow().getDecorView(), R.id.pick_up_station));
		assertEquals(View.VISIBLE, detail.payButton.getVisibility());
		assertEquals("取消订单", detail.primaryActionButton.getText().toString());
		// An unrelated key press must leave the detail open.
		detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(detail.isFinishing());
	}

	@Test
	public void failedOrEmptyRepliesEndTheListDetailAndCancelRequests() {
		OrderListActivity list = openList();
		OrderDetailActivity detail = openDetail(list, "5008");
		// With the server unreachable the cancel request fails; the test only requires that the
		// confirm dialog is gone afterwards.
		Backend.setReachable(false);
		Backend.click(detail.primaryActionButton);
		confirm();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// An empty reply to a refresh must still end the pull-down spinner, and the list must
		// still open another order's detail.
		Backend.replyEmpty();
		BookingSteps.pullDown(list.orderListView);
		assertFalse(list.orderListView.isRefreshing());
		assertEquals("5001", openDetail(list, "5001").orderId);
	}

	@Test
	public void cancelFromDetailAndFromListWithRefundWording() {
		OrderListActivity list = openList();
		OrderDetailActivity detail = openDetail(list, "5008");
		// Order 5008 has nothing to pay, so only the primary action, cancel, is offered.
		assertEquals(View.GONE, detail.payButton.getVisibility());
		Backend.click(detail.primaryActionButton);
		assertEquals("确定取消订单吗？", confirm());
		assertEquals("06", Backend.row("orders", "orderId", "5008").getString("orderStatus"));
		assertEquals("订单取消", detail.statusText.getText().toString());
		// The test does not refresh the list itself; waitFor polls until the list's own beans show
		// 5008 as cancelled.
		Backend.waitFor(() -> "order_cancel".equals(status(list, "5008")));

		Backend.click(row(list, "5001").findViewById(R.id.cancel_button));
		confirm();
		assertEquals("06", Backend.row("orders", "orderId", "5001").getString("orderStatus"));
		assertEquals(View.GONE, row(list, "5001").findViewById(R.id.cancel_button).getVisibility());

		// For 5002 the pay_button starts a cancel whose confirm text mentions a refund; the button
		// hides once the server status is 06.
		Backend.click(row(list, "5002").findViewById(R.id.pay_button));
		assertTrue(confirm().contains("退款"));
		assertEquals("06", Backend.row("orders", "orderId", "5002").getString("orderStatus"));
		assertEquals(View.GONE, row(list, "5002").findViewById(R.id.pay_button).getVisibility());
	}

	@Test
	public void commentIsStoredAndItsButtonDisappears() {
		OrderListActivity list = openList();
		OrderDetailActivity detail = openDetail(list, "5005");
		assertEquals("去评价", detail.primaryActionButton.getText().toString());
		Backend.click(detail.primaryActionButton);
		PublishCommentActivity comment = AppLaunch.open(detail, PublishCommentActivity.class);
		assertEquals("大众朗逸", text(comment.getWindow().getDecorView(), R.id.tv_comment_car_brand));

		comment.ratingBar.setRating(4);
		comment.commentEdit.setText("车况很好，取还方便");
		// The counter shows typed length over the limit: the nine-character review gives 9/64.
		assertEquals("9/64", comment.countText.getText().toString());
		Backend.click(comment.actionButton);
		Backend.idle();

		JSONObject stored = Backend.row("comments", "orderId", "5005");
		assertEquals("车况很好，取还方便", stored.getString("gradeContent"));
		// The rating is stored as float text, so 4 becomes 4.0, and the order's commentStatus
		// becomes 1.
		assertEquals("4.0", stored.getString("grade"));
		assertEquals("1", Backend.row("orders", "orderId", "5005").getString("commentStatus"));
		assertTrue(comment.isFinishing());
		// The detail updates after the comment screen finishes, so waitFor polls until its primary
		// button hides; the list row's pay_button, the entry the next test uses for the comment
		// form, is hidden as well.
		Backend.waitFor(() -> detail.primaryActionButton.getVisibility() == View.GONE);
		assertEquals(View.GONE, row(list, "5005").findViewById(R.id.pay_button).getVisibility());
	}

	@Test
	public void commentWithSpecialCharactersOrNoRatingIsRefused() {
		OrderListActivity list = openList();
		// Here the comment form is opened from the list row, whose pay_button starts it for the
		// finished order 5005.
		Backend.click(row(list, "5005").findViewById(R.id.pay_button));
		PublishCommentActivity comment = AppLaunch.open(list, PublishCommentActivity.class);

		comment.ratingBar.setRating(5);
		// Angle brackets count as special characters; each refusal is a toast and nothing is
		// stored.
		comment.commentEdit.setText("好车<script>");
		Backend.click(comment.actionButton);
		assertEquals("不能输入特殊字符！请重新输入", ShadowToast.getTextOfLatestToast());

		comment.ratingBar.setRating(0);
		comment.commentEdit.setText("好车");
		Backend.click(comment.actionButton);
		assertEquals("评分不能为空", ShadowToast.getTextOfLatestToast());
		// Neither refused submit left a stored comment for 5005.
		assertNull(Backend.row("comments", "orderId", "5005"));
	}
}
