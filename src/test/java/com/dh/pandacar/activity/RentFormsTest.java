/*
 * Fills in the short-rent form and the two special-offer forms, then checks either the order
 * handed to ChooseCarActivity or the toast that stopped it. The form field holds the activity
 * under test and the small helpers all act on it, so each test assigns form before clicking,
 * typing or picking dates. Dates are days from today at 10:00 through BookingSteps, which keeps
 * day counts predictable: pick-up on day 2 and return on day 5 gives 3.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The short-rent and special-offer forms: their values reach the car choice, their checks stop it. */
@RunWith(RobolectricTestRunner.class)
public class RentFormsTest {

	/**
	 * Every form's address check uses this same refusal text.
	 */
	private static final String ILLEGAL_DELIVERY = "地址不可以输入（&、+、%、/、表情符号）！请输入正确的送车上门的地址！";
	/**
	 * Set by each test; the helpers find their views in it.
	 */
	private Activity form;

	@Before
	public void setUp() {
		Backend.reset();
	}

	private void click(int id) {
		Backend.click(form.findViewById(id));
	}

	private void type(int id, String text) {
		((TextView) form.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	private void pick(int row, int fromToday) {
		click(row);
		// The row click opens the picker, and pickDateTime answers it with the given day at hour
		// 10.
		BookingSteps.pickDateTime(BookingSteps.day(fromToday, 10));
	}

	/** Checks the group's named rent-way radio (after its other one, so the group reports the change). */
	private void rentWay(int group, int radio) {
		((android.view.ViewGroup) form.findViewById(group)).getChildAt(1).performClick();
		click(radio);
	}

	/** Presses the form's next button; the order it hands to the car choice, or null if it stayed. */
	private ShortRentTransmitBean next(int button) {
		click(button);
		// BookingSteps.next gives the next started intent, or null when the form refused and
		// showed a toast instead.
		Intent intent = BookingSteps.next(form);
		if (intent == null) {
			return null;
		}
		assertEquals(ChooseCarActivity.class.getName(), intent.getComponent().getClassName());
		// The order travels as the parcelable extra SRTB.
		return intent.getParcelableExtra("SRTB");
	}

	@Test
	public void shortRentValuesReachCarChoice() {
		BookingSteps.locateInBeijing();
		form = Robolectric.buildActivity(ShortRentActivity.class).setup().get();
		// Switching to delivery gives take type 2 and sends the typed address as the delivery
		// address.
		click(R.id.deliver_car_toggle_layout);
		type(R.id.deliver_car_address_input, "东长安街1号");
		BookingSteps.chooseStore(form, R.id.pickup_shop_layout, "国贸门店", R.id.pickup_shop_text);
		pick(R.id.taking_car_time_layout, 2);
		pick(R.id.really_taking_car_time_layout, 5);
		// Day 5 minus day 2 at the same hour is 3 days, shown in this field.
		assertEquals("3", text(R.id.taking_car_year_month_day_text));
		// With the physical-shop radio checked the order carries rent way 2; this form also sends
		// return type 1 and rend type 1.
		rentWay(R.id.rent_way, R.id.rent_way_physical_shop);

		ShortRentTransmitBean order = next(R.id.order_ensure);
		assertEquals("102", order.getStoreId());
		assertEquals(2, order.getTakeType());
		assertEquals("东长安街1号", order.getDeliverCarAddr());
		assertEquals(1, order.getReturnType());
		assertEquals(2, order.getRentWay());
		assertEquals(3, order.getDays());
		assertEquals("1", order.getRendType());
		assertEquals(BookingSteps.format(BookingSteps.day(5, 10)), order.getEndDate());
	}

	@Test
	public void shortRentRefusesMissingCityAndStoreAndBadAddresses() {
		form = Robolectric.buildActivity(ShortRentActivity.class).setup().get();
		// Checks run in order and stop at the first failure: city, then store, then the take-car
		// or delivery address.
		assertEquals(null, next(R.id.order_ensure));
		assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
		click(R.id.pickup_city_layout);
		ChooseCityActivity cities = AppLaunch.open(form, ChooseCityActivity.class);
		((android.widget.ListView) cities.findViewById(R.id.cityListView)).performItemClick(null, 0, 0);
		// waitFor polls until the city text shows the first city of the list.
		Backend.waitFor(() -> "北京市".equals(text(R.id.pickup_city_text)));
		assertEquals(null, next(R.id.order_ensure));
		assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());

		// Choosing take-car-at-address with no address fails on the empty field.
		click(R.id.take_car_toggle_layout);
		assertEquals(null, next(R.id.order_ensure));
		assertEquals("请输入取车地址", ShadowToast.getTextOfLatestToast());
		click(R.id.deliver_car_toggle_layout);
		type(R.id.deliver_car_address_input, "东长安街1号+2号");
		assertEquals(null, next(R.id.order_ensure));
		assertEquals(ILLEGAL_DELIVERY, ShadowToast.getTextOfLatestToast());
		// A refused delivery address is also cleared from its input.
		assertEquals("", text(R.id.deliver_car_address_input));
	}

	@Test
	public void weeklyOfferValuesReachCarChoice() {
		BookingSteps.locateInBeijing();
		// isweek true opens the weekly offer, which starts at 7 days; a return on day 12 after
		// pick-up on day 2 gives 10.
		form = Robolectric.buildActivity(NewSpecialOfferActivity.class, new Intent().putExtra("isweek", true)).setup().get();
		BookingSteps.chooseStore(form, R.id.deliver_car_store_layout, "王府井门店", R.id.deliver_car_store_text);
		pick(R.id.take_time_ll, 2);
		assertEquals("7", text(R.id.rent_days_tv));
		pick(R.id.return_time_ll, 12);
		assertEquals("10", text(R.id.rent_days_tv));
		// The offer sends rend type 2 and isWeekOrMonth 1; with return type 2 the typed return
		// address arrives in takeCarAddr.
		rentWay(R.id.rent_type_rg, R.id.rank_type_rb_txy);
		click(R.id.change_return_type_layout);
		type(R.id.return_addr_detail_edit, "望京街10号");

		ShortRentTransmitBean order = next(R.id.next_btn);
		assertEquals("101", order.getStoreId());
		assertEquals(10, order.getDays());
		assertEquals("2", order.getRendType());
		assertEquals("1", order.getIsWeekOrMonth());
		assertEquals(2, order.getRentWay());
		assertEquals(2, order.getReturnType());
		assertEquals("望京街10号", order.getTakeCarAddr());
	}

	@Test
	public void monthlyOfferRefusesPastDateShortTermNoCityAndBadAddress() {
		// isweek false opens the monthly offer, which starts at 28 days.
		form = Robolectric.buildActivity(NewSpecialOfferActivity.class, new Intent().putExtra("isweek", false)).setup().get();
		assertEquals("28", text(R.id.rent_days_tv));
		pick(R.id.take_time_ll, -1);
		assertEquals("不可以选择小于今天的时间", ShadowToast.getTextOfLatestToast());
		pick(R.id.take_time_ll, 2);
		// Day 20 minus day 2 is 18 days, under the 28-day minimum, so the return is refused and
		// the count stays 28.
		pick(R.id.return_time_ll, 20);
		assertEquals("月租不小于28天，请重新选择！", ShadowToast.getTextOfLatestToast());
		assertEquals("28", text(R.id.rent_days_tv));

		// No city is located in this test, so the city check fails first.
		assertEquals(null, next(R.id.next_btn));
		assertEquals("选择城市", ShadowToast.getTextOfLatestToast());
		click(R.id.change_deliver_type_layout);
		assertEquals(null, next(R.id.next_btn));
		assertEquals("请输入送车上门的地址", ShadowToast.getTextOfLatestToast());
		// The percent sign is among the refused characters.
		type(R.id.pickup_addr_detail_edit, "100%");
		assertEquals(null, next(R.id.next_btn));
		assertEquals(ILLEGAL_DELIVERY, ShadowToast.getTextOfLatestToast());

		type(R.id.pickup_addr_detail_edit, "人民广场1号");
		click(R.id.choose_city_layout);
		ChooseCityActivity cities = AppLaunch.open(form, ChooseCityActivity.class);
		((android.widget.ListView) cities.findViewById(R.id.cityListView)).performItemClick(null, 4, 4);
		// Item 4 of the city list is expected to be Shanghai; with city and address set, the store
		// is the remaining check.
		Backend.waitFor(() -> "上海市".equals(text(R.id.city_tv)));
		assertEquals(null, next(R.id.next_btn));
		assertEquals("请选择取车门店", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void specialOfferMonthTermWithItsChecksReachesCarChoice() {
		BookingSteps.locateInBeijing();
		// This form checks the address before the store, so the bad address is reported first.
		form = Robolectric.buildActivity(SpecialOfferActivity.class).setup().get();
		click(R.id.pickup_toggle_layout);
		type(R.id.et_please_choose_region_take_car, "a/b");
		assertEquals(null, next(R.id.so_submit_btn));
		assertEquals(ILLEGAL_DELIVERY, ShadowToast.getTextOfLatestToast());
		type(R.id.et_please_choose_region_take_car, "东长安街1号");
		assertEquals(null, next(R.id.so_submit_btn));
		assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
		BookingSteps.chooseStore(form, R.id.shop_layout, "中关村门店", R.id.tx_shop);

		// The month radio sets the term to 28 days; a later return on day 32 after pick-up on day
		// 2 gives 30.
		click(R.id.month_app_radio);
		assertEquals("28", text(R.id.so_days_text));
		pick(R.id.pickup_time_layout, -1);
		assertEquals("不可以选择小于今天的时间", ShadowToast.getTextOfLatestToast());
		pick(R.id.pickup_time_layout, 2);
		pick(R.id.return_time_layout, 20);
		assertEquals("月租不小于28天，请重新选择！", ShadowToast.getTextOfLatestToast());
		pick(R.id.return_time_layout, 32);
		assertEquals("30", text(R.id.so_days_text));
		rentWay(R.id.so_rent_way_group, R.id.rent_way_radio);

		ShortRentTransmitBean order = next(R.id.so_submit_btn);
		assertEquals("104", order.getStoreId());
		assertEquals(30, order.getDays());
		// The month term sends rend type 3 and isWeekOrMonth 2; delivery gives take type 2.
		assertEquals("3", order.getRendType());
		assertEquals("2", order.getIsWeekOrMonth());
		assertEquals(2, order.getRentWay());
		assertEquals(2, order.getTakeType());
		assertEquals(BookingSteps.format(BookingSteps.day(32, 10)), order.getEndDate());
	}

	@Test
	public void theFormsWriteTheHourAfterMidnightAs00() {
		// 00:30 on day 3: the date part comes from a plain yyyy-MM-dd formatter and the hour must
		// print as 00.
		Calendar night = BookingSteps.day(3, 0);
		night.set(Calendar.MINUTE, 30);
		String expected = new java.text.SimpleDateFormat("yyyy-MM-dd").format(night.getTime()) + " 00:30:00";
		// Each form is built separately and given the same calendar, so all three must agree.
		assertEquals(expected, Robolectric.buildActivity(ShortRentActivity.class).setup().get().formatDateTime(night));
		assertEquals(expected, Robolectric.buildActivity(NewSpecialOfferActivity.class).setup().get().formatDateTime(night));
		assertEquals(expected, Robolectric.buildActivity(SpecialOfferActivity.class).setup().get().formatDateTime(night));
	}

	@Test
	public void specialOfferTakesTheLocatedCitysNumberAndCountsTheTermFromALaterPickup() {
		CityBean beijing = new CityBean();
		beijing.setCityName("北京市");
		beijing.setCityNo("110100");
		// The city is saved to the app database with number 110100, so the located Beijing matches
		// it and the store picker receives that number as city_id.
		VehicleApp.getInstance().getDbHelper().save(beijing);
		BookingSteps.locateInBeijing();
		form = Robolectric.buildActivity(SpecialOfferActivity.class).setup().get();
		click(R.id.shop_layout);
		assertEquals("110100", BookingSteps.next(form).getStringExtra("city_id"));

		// The month radio is clicked after a pick-up 40 days out, so the 28-day term counts from
		// that pick-up: the return is day 68, compared by its MM-dd prefix.
		pick(R.id.pickup_time_layout, 40);
		click(R.id.month_app_radio);
		assertEquals("28", text(R.id.so_days_text));
		assertEquals(new java.text.SimpleDateFormat("MM-dd").format(BookingSteps.day(68, 10).getTime()),
				text(R.id.return_date_text).substring(0, 5));
	}

	@Test
	public void aReturnDateRolledIntoTheNextYearStillNeedsTheWeeksMinimum() {
		form = Robolectric.buildActivity(NewSpecialOfferActivity.class, new Intent().putExtra("isweek", true)).setup().get();
		Calendar take = BookingSteps.day(0, 10);
		// The pick-up is December 30 of next year.
		take.set(take.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 30);
		click(R.id.take_time_ll);
		BookingSteps.pickDateTime(take);
		// The clone keeps that year, so only month and day change to January 2; the form refuses
		// the return with the week minimum and keeps the count at 7.
		Calendar back = (Calendar) take.clone();
		back.set(Calendar.MONTH, Calendar.JANUARY);
		back.set(Calendar.DAY_OF_MONTH, 2);
		click(R.id.return_time_ll);
		BookingSteps.pickDateTime(back);
		assertEquals("周租不小于7天，请重新选择！", ShadowToast.getTextOfLatestToast());
		assertEquals("7", text(R.id.rent_days_tv));
	}
}
