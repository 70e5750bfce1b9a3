/*
 * Opens the car list screen directly with intents from BookingSteps.rentForm for one store and one
 * day range. The rows are then checked against the Backend seed data: their count, names, sorting
 * and shown prices, the login prompt, an unavailable car, the filter screen and the order handed
 * to the services screen. open rebuilds the activity and reads the list again, so each call
 * replaces the fields that car and price use.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.CarBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cars of a store for the chosen dates (the 丰田卡罗拉 of store 101 is booked from day 8 to 11). */
@RunWith(RobolectricTestRunner.class)
public class ChooseCarActivityTest {

	/**
	 * Set by open and replaced on every call, so the helpers always read the latest screen.
	 */
	private ChooseCarActivity cars;
	private ListView list;

	@Before
	public void setUp() {
		Backend.reset();
	}

	private void open(String storeId, int fromDay, int toDay) {
		cars = Robolectric.buildActivity(ChooseCarActivity.class, BookingSteps.rentForm(storeId, fromDay, toDay)).setup().get();
		// Idling after setup lets the list's data arrive before the list is read.
		Backend.idle();
		list = cars.findViewById(R.id.carListView);
	}

	private CarBean car(int position) {
		return (CarBean) list.getAdapter().getItem(position);
	}

	/** The lowest price the row offers for the rental length, as the row shows it. */
	private String price(int position) {
		// A fresh row from getView with no recycled view shows only this car's state; the price is
		// read from the store_name view.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.store_name)).getText().toString();
	}

	@Test
	public void storeCarsSortFilterUnavailableAndLogin() {
		open("101", 7, 10);
		// Four cars are listed for store 101 on days 7 to 10, and the first row is priced at 179
		// before sorting.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("别克英朗", car(0).getCarName());
		assertEquals("¥179.00/日", price(0));
		// After the sort click a 499-per-day car comes first instead of the 179 one.
		Backend.click(cars.findViewById(R.id.sort_button));
		assertEquals("奥迪A4L", car(0).getCarName());
		assertEquals("¥499.00/日", price(0));

		// With no logged-in user the tap shows a toast and starts LoginActivity instead of the
		// services screen.
		list.performItemClick(null, 0, 0);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), BookingSteps.next(cars).getComponent().getClassName());

		// logIn sets the user directly without rebuilding the screen, so the following taps see
		// the current user.
		BookingSteps.logIn();
		assertEquals("丰田卡罗拉", car(1).getCarName());
		// Row 1 is the car booked from day 8 to 11, which overlaps days 7 to 10, so a dialog shows
		// the out-of-service text instead of the next screen opening.
		list.performItemClick(null, 1, 1);
		assertEquals(cars.getString(R.string.outofservice),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

		list.performItemClick(null, 0, 0);
		Intent services = BookingSteps.next(cars);
		assertEquals(SelectionServiceActivity.class.getName(), services.getComponent().getClassName());
		// The order passed on carries the chosen car's brand id and price as strings, such as
		// 499.00 for the car that comes first after sorting.
		ShortRentTransmitBean order = services.getParcelableExtra("SRTB");
		assertEquals("5", order.getBrandId());
		assertEquals("499.00", order.getUserChoosePrice());

		Backend.click(cars.findViewById(R.id.screen_button));
		ScreenCarTypeActivity filter = AppLaunch.open(cars, ScreenCarTypeActivity.class);
		Backend.click(filter.findViewById(R.id.rb_by_brand));
		BookingSteps.pick(filter.findViewById(R.id.lv_brand), R.id.brandName, "大众");
		Backend.click(filter.findViewById(R.id.cb_close));
		// Filtering runs a new request, so the test polls until only one car remains.
		Backend.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("大众朗逸", car(0).getCarName());

		Backend.click(cars.findViewById(R.id.screen_button));
		filter = AppLaunch.open(cars, ScreenCarTypeActivity.class);
		Backend.click(filter.findViewById(R.id.rb_by_brand));
		BookingSteps.pick(filter.findViewById(R.id.lv_brand), R.id.brandName, "丰田");
		Backend.click(filter.findViewById(R.id.rb_by_car_model));
		BookingSteps.pick(filter.findViewById(R.id.lv_model), R.id.brandName, "卡罗拉");
		Backend.click(filter.findViewById(R.id.cb_close));
		Backend.waitFor(() -> "丰田卡罗拉".equals(car(0).getCarName()));
		assertTrue(list.isShown());

		// With Backend.replyEmpty set, the filter screen still builds its three pages.
		Backend.replyEmpty();
		Backend.click(cars.findViewById(R.id.screen_button));
		filter = AppLaunch.open(cars, ScreenCarTypeActivity.class);
		assertEquals(3, filter.viewPager.getAdapter().getCount());
	}

	@Test
	public void rentalLengthDecidesTheOfferedPrices() {
		open("101", 12, 15);
		// Days 12 to 15 (3 days) show row 1 at 199, and days 12 to 22 (10 days) show it at 179, so
		// the longer rental gets the lower offered price.
		assertEquals("¥199.00/日", price(1));
		open("101", 12, 22);
		assertEquals("¥179.00/日", price(1));
		assertEquals("大众朗逸", car(1).getCarName());

		// Days 16 to 46 are 30 days. For row 2 the week_price button is then checked with the 269
		// price, the row shows 269, and the car's rend type becomes 3.
		open("102", 16, 46);
		assertEquals("丰田卡罗拉", car(0).getCarName());
		assertEquals("¥179.00/日", price(0));
		assertEquals("大众帕萨特", car(2).getCarName());
		View row = list.getAdapter().getView(2, null, list);
		RadioButton second = row.findViewById(R.id.week_price);
		assertEquals("月租价 ¥269.00/日", second.getText().toString());
		assertTrue(second.isChecked());
		assertEquals("¥269.00/日", price(2));
		assertEquals("3", car(2).getRendType());
		assertEquals("¥399.00/日", price(3));
	}

	@Test
	public void rowShownAgainForACarWithEveryPriceOffersThemAll() {
		open("102", 16, 46);
		// Row 3's car has no week or month price of its own.
		assertEquals(null, car(3).getWeekPrice());
		assertEquals(null, car(3).getMonthPrice());
		// Row 0 is built into the view last used for row 3, as list recycling does. The reused
		// view must still show row 0's price and leave both price buttons clickable.
		View row = list.getAdapter().getView(0, list.getAdapter().getView(3, null, list), list);
		assertEquals("月租价 ¥179.00/日", ((RadioButton) row.findViewById(R.id.month_price)).getText().toString());
		assertTrue(row.findViewById(R.id.week_price).isClickable());
		assertTrue(row.findViewById(R.id.month_price).isClickable());
	}
}
