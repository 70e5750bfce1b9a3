/*
 * Robolectric tests that drive the account screens through Backend, the test helper whose seed
 * user, sent SMS codes, stored rows and request log the asserts read. Each test types into fields
 * with type and taps through Backend.click. It lets replies land with Backend.idle or
 * Backend.waitFor, then checks toasts, screen state, preferences and Backend rows. loggedInMyTab
 * logs in the way a user would from the My tab and leaves main and login set for the test.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.fragment.MyFragment;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs from the My tab: log in, register, reset and change the password, personal data and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Set by loggedInMyTab and still null in tests that never call it.
	 */
	private FragmentTabActivity2 main;
	private LoginActivity login;

	@Before
	public void setUp() {
		// Runs before every test. The asserts that expect no requests or no new rows need Backend
		// back at its starting state.
		Backend.reset();
	}

	/**
	 * Works for any TextView subclass, such as EditText. An id missing from the layout fails with
	 * a NullPointerException.
	 */
	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Logs in on the login screen as the user does. */
	static LoginActivity logIn(LoginActivity login, String phone, String password) {
		type(login, R.id.inp_phone, phone);
		type(login, R.id.inp_password, password);
		// idle lets the login reply be handled before the caller asserts. The same activity is
		// returned so a failed try can be followed by another on it.
		Backend.click(login.findViewById(R.id.btn_login));
		Backend.idle();
		return login;
	}

	/** The My tab after logging in as the seed user on the login screen its points entry opens. */
	MyFragment loggedInMyTab() {
		// Builds the main screen and switches to tab 1, the My tab, which is the second tab
		// FragmentTabActivity2 adds.
		main = Robolectric.buildActivity(FragmentTabActivity2.class).setup().get();
		((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
		Backend.idle();
		MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("my");
		Backend.click(my.getView().findViewById(R.id.my_point));
		login = logIn(AppLaunch.open(main, LoginActivity.class), Backend.PHONE, Backend.PASSWORD);
		// waitFor blocks until the tab shows its logged-in layout, so callers never see the
		// logged-out state.
		Backend.waitFor(() -> my.getView().findViewById(R.id.layout_loggedin).getVisibility() == View.VISIBLE);
		return my;
	}

	/** The screen that an entry of the logged-in My tab opens, once its first page is loaded. */
	<T extends Activity> T openFromMyTab(int entry, Class<T> type) {
		// Logs in afresh each time and replaces main, so call it at most once per test.
		MyFragment my = loggedInMyTab();
		Backend.click(my.getView().findViewById(entry));
		T screen = AppLaunch.open(main, type);
		Backend.idle();
		return screen;
	}

	@Test
	public void logInFromTheMyTabSavesTheCredentialsAndShowsTheUser() {
		MyFragment my = loggedInMyTab();

		// The login screen closes itself after success. The credentials are saved under the "user"
		// and "userpassword" keys, which log-out later empties.
		assertTrue(login.isFinishing());
		assertEquals(Backend.USER_ID, VehicleApp.getInstance().getCurrentUser().getUserid());
		assertEquals(Backend.PHONE, PrefUtil.getString("user"));
		assertEquals(Backend.PASSWORD, PrefUtil.getString("userpassword"));
		assertEquals("张三", text(my.getView(), R.id.user_name));
		assertEquals(Backend.PHONE, text(my.getView(), R.id.contact_phone));
		assertEquals("120", text(my.getView(), R.id.score_value));
		assertEquals(View.GONE, my.getView().findViewById(R.id.layout_loggedout).getVisibility());
	}

	@Test
	public void loginChecksItsFieldsBeforeAsking() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Each row holds a phone, a password and the expected toast, and each breaks just one
		// rule. The four cases are an empty phone, a ten-digit phone, a password of a single space
		// (which must count as empty) and a five-character password.
		String[][] cases = { { "", "123456", "请输入手机号" }, { "1380013800", "123456", "请输入正确的手机号" },
				{ Backend.PHONE, " ", "请输入密码" }, { Backend.PHONE, "12345", "密码不能少于6位" } };
		for (String[] c : cases) {
			logIn(login, c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// None of the refused tries may reach the server, and the screen must stay open.
		assertTrue(Backend.requests().isEmpty());
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Backend.click(login.findViewById(R.id.tv_register));
		RegisterActivity register = AppLaunch.open(login, RegisterActivity.class);
		// The agreement link opens the web page screen with its title and address in the webtitle
		// and weburl extras.
		Backend.click(register.findViewById(R.id.text01));
		Intent page = shadowOf(register).getNextStartedActivity();
		assertEquals("用户注册协议", page.getStringExtra("webtitle"));
		assertTrue(page.getStringExtra("weburl").endsWith("/app/zcxy.html"));

		String phone = "13700137000";
		type(register, R.id.voucher_number, phone);
		Backend.click(register.findViewById(R.id.btn_code_set));
		Backend.idle();
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		// Once a code is sent, the button shows a 60-second countdown and stops taking taps.
		assertEquals("60秒", text(register.getWindow().getDecorView(), R.id.btn_code_set));
		assertFalse(register.findViewById(R.id.btn_code_set).isClickable());
		type(register, R.id.activity_register_name_edit, "王五");
		// lastCode reads the code the backend sent to that number, as a user would read the SMS.
		type(register, R.id.voucher_code, Backend.lastCode(phone));
		type(register, R.id.activity_cash_prowithd_edit, "abc123");
		type(register, R.id.voucher_new_password, "abc123");
		type(register, R.id.row_edit_idNumber, "110101199202023456");
		Backend.click(register.findViewById(R.id.btn_register));
		Backend.idle();

		assertTrue(register.isFinishing());
		assertEquals("王五", Backend.row("users", "contactPhone", phone).getString("username"));
		// A fresh login screen proves the new account works with the chosen password.
		logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "abc123");
		assertEquals("王五", VehicleApp.getInstance().getCurrentUser().getUsername());
	}

	@Test
	public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		String phone = "13700137000";
		type(register, R.id.voucher_number, phone);
		Backend.click(register.findViewById(R.id.btn_code_set));
		Backend.idle();
		// Picks a code sure to differ from the sent one: 111111 when the sent code is 000000,
		// otherwise 000000.
		type(register, R.id.voucher_code, Backend.lastCode(phone).equals("000000") ? "111111" : "000000");
		type(register, R.id.activity_cash_prowithd_edit, "abc123");
		type(register, R.id.voucher_new_password, "abc123");
		Backend.click(register.findViewById(R.id.btn_register));
		Backend.idle();

		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
		// A refused code must leave no user row behind.
		assertNull(Backend.row("users", "contactPhone", phone));
	}

	@Test
	public void resetAForgottenPasswordWithTheSmsCode() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Backend.click(login.findViewById(R.id.tv_forget));
		ForgetActivity forget = AppLaunch.open(login, ForgetActivity.class);
		// The two views share a parent, so the submit view must sit in the title bar beside the
		// title.
		assertSame(forget.findViewById(R.id.tv_title_name).getParent(), forget.findViewById(R.id.person_info_change_cg).getParent());
		type(forget, R.id.longrent_contact_phone_edit, Backend.PHONE);
		Backend.click(forget.findViewById(R.id.personal_change_code_button));
		Backend.idle();
		assertEquals("60秒", forget.sendCodeButton.getText().toString());
		type(forget, R.id.forgen_code_edit, Backend.lastCode(Backend.PHONE));
		type(forget, R.id.forgt_password_edit, "newpass1");
		type(forget, R.id.forgt_confirm_edit, "newpass1");
		Backend.click(forget.findViewById(R.id.person_info_change_cg));
		Backend.idle();
		assertTrue(forget.isFinishing());

		logIn(login, Backend.PHONE, Backend.PASSWORD);
		// The old password must now fail, leaving no current user and the screen still open.
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(VehicleApp.getInstance().getCurrentUser());
		assertFalse(login.isFinishing());
		logIn(login, Backend.PHONE, "newpass1");
		assertEquals(Backend.USER_ID, VehicleApp.getInstance().getCurrentUser().getUserid());
	}

	@Test
	public void resetChecksItsFields() {
		ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
		Backend.click(forget.findViewById(R.id.personal_change_code_button));
		// The phone checks run on the send-code button, before any code is requested.
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		type(forget, R.id.longrent_contact_phone_edit, "1380013800");
		Backend.click(forget.findViewById(R.id.personal_change_code_button));
		assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
		// Each row holds a code, a password, a confirmation and the expected toast, and each
		// breaks one rule. The last row has valid passwords and an empty code.
		String[][] cases = { { "123456", "", "", "密码不能为空" }, { "123456", "12345", "12345", "密码长度不能小于6位" },
				{ "123456", "abcdef", "abcdeg", "密码与确认密码不一致" }, { "", "abcdef", "abcdef", "验证码不能为空" } };
		type(forget, R.id.longrent_contact_phone_edit, Backend.PHONE);
		for (String[] c : cases) {
			type(forget, R.id.forgen_code_edit, c[0]);
			type(forget, R.id.forgt_password_edit, c[1]);
			type(forget, R.id.forgt_confirm_edit, c[2]);
			Backend.click(forget.findViewById(R.id.person_info_change_cg));
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		assertTrue(Backend.requests().isEmpty());
	}

	@Test
	public void personalDataShowsTheUserAndLogOutClearsIt() {
		MyFragment my = loggedInMyTab();
		Backend.click(my.getView().findViewById(R.id.user_head_pic));
		PersonalDataActivity data = AppLaunch.open(main, PersonalDataActivity.class);
		View root = data.getWindow().getDecorView();
		assertEquals("张三", text(root, R.id.tv_user_name));
		// The ID number keeps its first ten characters and masks the rest.
		assertEquals("1101011990********", text(root, R.id.tv_user_cardid));
		assertEquals(Backend.PHONE, text(root, R.id.tv_phone_num));

		Backend.click(data.findViewById(R.id.cb_btnSure));
		// The log-out button opens a confirmation dialog, and that dialog's OK button performs the
		// log-out.
		Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_two_ok));
		Backend.waitFor(() -> my.getView().findViewById(R.id.layout_loggedout).getVisibility() == View.VISIBLE);

		assertNull(VehicleApp.getInstance().getCurrentUser());
		assertTrue(data.database.findAll(UserBean.class).isEmpty());
		// Log-out writes empty strings rather than removing the keys, so getString returns "" and
		// not null.
		assertEquals("", PrefUtil.getString("user"));
		assertEquals("", PrefUtil.getString("userpassword"));
		assertTrue(data.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());

		// A screen opened with no user shows the placeholder instead of an ID number.
		View empty = Robolectric.buildActivity(PersonalDataActivity.class).setup().get().getWindow().getDecorView();
		assertEquals("暂未设置", text(empty, R.id.tv_user_cardid));
	}

	@Test
	public void passwordsAndNamesWithQuerySeparatorsArriveWhole() {
		UpdatePassWordActivity update = changePassword(Backend.PASSWORD, "se&c=99");
		// The screen finishes only after the reply arrives, hence waitFor rather than a single
		// check.
		Backend.waitFor(update::isFinishing);
		assertEquals("se&c=99", Backend.row("users", "userid", Backend.USER_ID).getString("password"));

		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		String phone = "13700137000";
		type(register, R.id.voucher_number, phone);
		Backend.click(register.findViewById(R.id.btn_code_set));
		Backend.idle();
		type(register, R.id.activity_register_name_edit, "王五&userId=1");
		type(register, R.id.voucher_code, Backend.lastCode(phone));
		type(register, R.id.activity_cash_prowithd_edit, "ab&c=12");
		type(register, R.id.voucher_new_password, "ab&c=12");
		Backend.click(register.findViewById(R.id.btn_register));
		Backend.idle();
		assertEquals("王五&userId=1", Backend.row("users", "contactPhone", phone).getString("username"));
		// Logging in with the password that contains separators proves it was stored whole.
		logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "ab&c=12");
		assertEquals(phone, VehicleApp.getInstance().getCurrentUser().getContactPhone());
	}

	@Test
	public void emptyRepliesEndTheRequestsAndKeepTheScreens() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// From here on the backend answers with empty bodies. Each screen must end its request and
		// stay open rather than fail.
		Backend.replyEmpty();
		type(register, R.id.voucher_number, "13700137000");
		Backend.click(register.findViewById(R.id.btn_code_set));
		Backend.idle();
		// The latest dialog must no longer be showing once the empty reply has arrived.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		type(register, R.id.voucher_code, "123456");
		type(register, R.id.activity_cash_prowithd_edit, "abc123");
		type(register, R.id.voucher_new_password, "abc123");
		Backend.click(register.findViewById(R.id.btn_register));
		Backend.idle();
		assertFalse(register.isFinishing());

		BookingSteps.logIn();
		UpdatePassWordActivity update = Robolectric.buildActivity(UpdatePassWordActivity.class).setup().get();
		type(update, R.id.oldPasswordInput, Backend.PASSWORD);
		type(update, R.id.newPasswordInput, "secret99");
		type(update, R.id.confirmPasswordInput, "secret99");
		Backend.click(update.findViewById(R.id.lefttoolbarbtnfortitle));
		Backend.idle();
		assertFalse(update.isFinishing());
		YouHuiQuanActivity coupons = Robolectric.buildActivity(YouHuiQuanActivity.class).setup().get();
		Backend.idle();
		// An empty coupon reply leaves the list with no rows.
		assertEquals(0, coupons.couponAdapter.getCount());
	}

	/** The change-password screen as personal data opens it, with the fields filled. */
	UpdatePassWordActivity changePassword(String old, String fresh) {
		loggedInMyTab();
		// Built directly rather than through the My tab, so it relies on the login done just
		// before.
		PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
		Backend.click(data.findViewById(R.id.cb_change));
		UpdatePassWordActivity update = AppLaunch.open(data, UpdatePassWordActivity.class);
		type(update, R.id.oldPasswordInput, old);
		type(update, R.id.newPasswordInput, fresh);
		type(update, R.id.confirmPasswordInput, fresh);
		// This title-bar button submits the change.
		Backend.click(update.findViewById(R.id.lefttoolbarbtnfortitle));
		Backend.idle();
		return update;
	}

	@Test
	public void changeThePasswordAndLogInAgainWithIt() {
		UpdatePassWordActivity update = changePassword(Backend.PASSWORD, "secret99");

		Backend.waitFor(update::isFinishing);
		assertEquals("secret99", Backend.row("users", "userid", Backend.USER_ID).getString("password"));
		assertEquals("secret99", PrefUtil.getString("userpassword"));
		// The request log keeps each request's text. The last request must carry the new password
		// as its final parameter.
		assertTrue(Backend.requests().get(Backend.requests().size() - 1).endsWith("password=secret99"));
		assertEquals(Backend.USER_ID, VehicleApp.getInstance().getCurrentUser().getUserid());
	}

	@Test
	public void aWrongOldPasswordShowsTheServersMessage() {
		UpdatePassWordActivity update = changePassword("000000", "secret99");

		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(update.isFinishing());
		// A refused change leaves the stored password untouched.
		assertEquals(Backend.PASSWORD, Backend.row("users", "userid", Backend.USER_ID).getString("password"));
	}

	@Test
	public void aNewPasswordEqualToTheOldIsRefused() {
		UpdatePassWordActivity update = changePassword(Backend.PASSWORD, Backend.PASSWORD);

		assertEquals("新密码与旧密码相同", ShadowToast.getTextOfLatestToast());
		// The equal-password check runs in the app, so no updatePasswordClient request is sent.
		assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("updatePasswordClient")));
		assertFalse(update.isFinishing());
	}

	/** The date `days` from today in the pattern. */
	static String day(int days, String pattern) {
		// Seed rows are dated relative to today, so expected dates are computed the same way and
		// no test depends on the day it runs.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, days);
		return new SimpleDateFormat(pattern).format(day.getTime());
	}

	@Test
	public void pointsShowTheScoreAndTheServersRecordsPageByPage() {
		PointActivity points = openFromMyTab(R.id.my_point, PointActivity.class);
		assertEquals("120", points.scoreText.getText().toString());
		assertEquals(View.VISIBLE, points.findViewById(R.id.tv_no_integral_title).getVisibility());
		assertEquals(10, points.adapter.getCount());
		View row = points.adapter.getView(0, null, points.listView.getRefreshableView());
		assertEquals("ZC2024040012", text(row, R.id.order_no));
		assertEquals(day(-16, "yyyy-MM-dd"), text(row, R.id.order_score_date));
		assertEquals("+30", text(row, R.id.point_value));

		// pullUp loads the next page: 2 more records make 12. The following pullUp returns false
		// because no page is left.
		assertTrue(points.listView.pullUp());
		Backend.idle();
		assertEquals(12, points.adapter.getCount());
		assertEquals("-10", text(points.adapter.getView(11, null, points.listView.getRefreshableView()), R.id.point_value));
		assertFalse(points.listView.pullUp());

		// The rules link opens the web page screen with the points-rules title and address.
		Backend.click(points.findViewById(R.id.tv_rule));
		Intent page = shadowOf(points).getNextStartedActivity();
		assertEquals("积分规则", page.getStringExtra("webtitle"));
		assertTrue(page.getStringExtra("weburl").endsWith("/app/points.html"));
	}

	@Test
	public void aFailedPointsPageEndsTheRefreshAndStepsThePageBack() {
		PointActivity points = openFromMyTab(R.id.my_point, PointActivity.class);
		// A failed pull must not leave the list spinning or change what is already shown.
		Backend.setReachable(false);
		assertTrue(points.listView.pullUp());
		Backend.idle();
		assertFalse(points.listView.isRefreshing());
		assertEquals(2, points.currentPage);
		assertEquals("120", points.scoreText.getText().toString());
	}

	@Test
	public void aFailedOrEmptyNextCouponPageKeepsTheCouponsAndItsPage() {
		// openFromMyTab returns after idle, so the first coupon page is already listed.
		YouHuiQuanActivity coupons = openFromMyTab(R.id.my_coupkon, YouHuiQuanActivity.class);
		Backend.setReachable(false);
		assertTrue(coupons.couponList.pullUp());
		Backend.idle();
		assertFalse(coupons.couponList.isRefreshing());
		assertEquals(1, coupons.unusedPage);

		Backend.setReachable(true);
		int unused = 0;
		// Marks every unused coupon of the seed user after the tenth as used, so the next page
		// comes back empty. With 12 unused coupons, the 11th and 12th change. The && order means
		// only matching rows are counted.
		for (Object row : Backend.table("coupons")) {
			JSONObject coupon = (JSONObject) row;
			if (Backend.USER_ID.equals(coupon.getString("userid")) && "1".equals(coupon.getString("state")) && ++unused > 10) {
				coupon.put("state", "2");
			}
		}
		assertTrue(coupons.couponList.pullUp());
		Backend.idle();
		assertEquals(10, coupons.couponAdapter.getCount());
		assertEquals(1, coupons.unusedPage);
	}

	@Test
	public void couponsListEachStateAndLoadTheNextPage() {
		YouHuiQuanActivity coupons = openFromMyTab(R.id.my_coupkon, YouHuiQuanActivity.class);
		assertEquals(10, coupons.couponAdapter.getCount());
		View row = coupons.couponAdapter.getView(0, null, coupons.couponList.getRefreshableView());
		assertEquals("租车立减券1", text(row, R.id.TV_YouhuiquanName));
		// The validity text joins the start and end dates in yyyy.MM.dd after a fixed prefix.
		assertEquals("有效期:  " + day(-5, "yyyy.MM.dd") + "-" + day(30, "yyyy.MM.dd"), text(row, R.id.TV_YouhuiquanDate));
		assertEquals("20", text(row, R.id.TV_YouhuiquanYuan));

		assertTrue(coupons.couponList.pullUp());
		Backend.idle();
		assertEquals(12, coupons.couponAdapter.getCount());
		assertEquals("租车立减券12", coupons.coupons.get(11).getCouponName());
		// No third page exists, so pullUp now refuses.
		assertFalse(coupons.couponList.pullUp());

		// Each state radio reloads the list for that state, starting from its first page.
		Backend.click(coupons.usedRadio);
		Backend.idle();
		assertEquals(2, coupons.couponAdapter.getCount());
		assertEquals("新用户券", coupons.coupons.get(0).getCouponName());
		Backend.click(coupons.expiredRadio);
		Backend.idle();
		assertEquals(2, coupons.couponAdapter.getCount());
		assertEquals("春节特惠券", coupons.coupons.get(0).getCouponName());
		Backend.click(coupons.notUsedRadio);
		Backend.idle();
		assertEquals(10, coupons.couponAdapter.getCount());
		// Back on the unused state, paging starts over: 10 rows, then 12 after one pull.
		assertTrue(coupons.couponList.pullUp());
		Backend.idle();
		assertEquals(12, coupons.couponAdapter.getCount());
	}

	@Test
	public void aStateWithoutCouponsShowsTheEmptyMessage() {
		// This second account must have no unused coupons.
		logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900139000", "654321");
		YouHuiQuanActivity coupons = Robolectric.buildActivity(YouHuiQuanActivity.class).setup().get();
		Backend.idle();

		assertEquals(0, coupons.couponAdapter.getCount());
		assertEquals("你没有未使用的优惠券", coupons.emptyTextView.getText().toString());
		assertEquals(View.VISIBLE, coupons.emptyLayout.getVisibility());
	}
}
