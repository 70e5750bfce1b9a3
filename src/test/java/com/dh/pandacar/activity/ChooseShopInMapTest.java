/*
 * Tests the map screen, built in a Beijing location and with Backend idled so its loads have
 * finished. On the store tab, titled markers stand for stores: a marker's info window picks the
 * store, the start and end pickers set the day count, and submit starts car choice with a
 * ShortRentTransmitBean under SRTB. On the nearby tab the submit button gives way to the filter
 * entry. There the car list pages by pull-up, reorders by price, reloads by pull-down and narrows
 * through the filter screen, whose choices appear as query parameters in Backend's request log.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dh.pandacar.R;
import com.dh.pandacar.entity.CarFirstBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The map screen the Home tab opens: stores as markers, times, and the city's cars on the nearby tab. */
@RunWith(RobolectricTestRunner.class)
public class ChooseShopInMapTest {

	/**
	 * Built anew in setUp, so no choice carries over between tests.
	 */
	private ChooseShopInMapActivity map;

	@Before
	public void setUp() {
		Backend.reset();
		BookingSteps.locateInBeijing();
		map = Robolectric.buildActivity(ChooseShopInMapActivity.class).setup().get();
		Backend.idle();
	}

	private String text(int id) {
		return ((TextView) map.findViewById(id)).getText().toString();
	}

	@Test
	public void storeMarkerAndTimesOpenCarChoice() {
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
		List<Marker> stores = new ArrayList<>();
		for (Marker marker : baiduMap.getMarkers()) {
			// Only markers with a title are stores; any untitled marker is left out of the count
			// of 4.
			if (marker.getTitle() != null) {
				stores.add(marker);
			}
		}
		assertEquals(4, stores.size());
		assertTrue(map.findViewById(R.id.submit_button).isShown());
		assertFalse(map.findViewById(R.id.filter_layout).isShown());
		Backend.click(map.findViewById(R.id.submit_button));
		// Submitting before a store is chosen shows the no-store toast.
		assertEquals(map.getString(R.string.no_shop_selected), ShadowToast.getTextOfLatestToast());

		baiduMap.clickMarker(stores.get(1));
		assertEquals("国贸门店", ((TextView) baiduMap.getInfoWindow().getView().findViewById(R.id.tv_title)).getText().toString());
		// Tapping the info window selects store 102 and starts the next screen with its id under
		// Store_id.
		Backend.click(baiduMap.getInfoWindow().getView());
		assertEquals("102", BookingSteps.next(map).getStringExtra("Store_id"));

		Backend.click(map.findViewById(R.id.start_date_layout));
		BookingSteps.pickDateTime(BookingSteps.day(2, 10));
		Backend.click(map.findViewById(R.id.end_date_layout));
		BookingSteps.pickDateTime(BookingSteps.day(5, 10));
		// Day 2 at 10:00 to day 5 at 10:00 is three full days, so the count reads 3.
		assertEquals("3", text(R.id.day_count_text));
		assertEquals("10:00", text(R.id.end_time_text));

		CheckBox rentWay = map.findViewById(R.id.rent_way_check_box);
		assertEquals("代驾", rentWay.getText().toString());
		// Checking the box makes the order's rent way 2, as the parcel below shows.
		rentWay.setChecked(true);
		Backend.click(map.findViewById(R.id.submit_button));
		Intent next = BookingSteps.next(map);
		assertEquals(ChooseCarActivity.class.getName(), next.getComponent().getClassName());
		ShortRentTransmitBean order = next.getParcelableExtra("SRTB");
		assertEquals("102", order.getStoreId());
		assertEquals(3, order.getDays());
		assertEquals(2, order.getRentWay());
		assertEquals(BookingSteps.format(BookingSteps.day(2, 10)), order.getStartDate());
	}

	@Test
	public void startBeforeTodayEndBeforeStartAndOverLimitAreRefused() {
		Backend.click(map.findViewById(R.id.start_date_layout));
		BookingSteps.pickDateTime(BookingSteps.day(-1, 10));
		assertEquals(map.getString(R.string.startTimeError), ShadowToast.getTextOfLatestToast());

		Backend.click(map.findViewById(R.id.start_date_layout));
		BookingSteps.pickDateTime(BookingSteps.day(3, 10));
		// An end before the start and an end 93 days out are refused with different toasts, and
		// neither changes the count, which stays 1.
		Backend.click(map.findViewById(R.id.end_date_layout));
		BookingSteps.pickDateTime(BookingSteps.day(2, 10));
		assertEquals(map.getString(R.string.selectTimeError2), ShadowToast.getTextOfLatestToast());
		Backend.click(map.findViewById(R.id.end_date_layout));
		BookingSteps.pickDateTime(BookingSteps.day(93, 10));
		assertEquals(map.getString(R.string.selectTimeError), ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(R.id.day_count_text));
	}

	/**
	 * Keeps only the CarFirstBean entries of the refreshable view's adapter, so the counts below
	 * ignore any other rows it holds.
	 */
	private List<CarFirstBean> shownCars(PullToRefreshListView list) {
		List<CarFirstBean> cars = new ArrayList<>();
		ListView view = list.getRefreshableView();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			if (view.getAdapter().getItem(i) instanceof CarFirstBean) {
				cars.add((CarFirstBean) view.getAdapter().getItem(i));
			}
		}
		return cars;
	}

	@Test
	public void nearbyRowShownAgainForACarWithEveryPriceOffersThemAll() {
		Backend.click(map.findViewById(R.id.nearby_tab_text));
		Backend.idle();
		ListView view = ((PullToRefreshListView) map.findViewById(R.id.car_list_view)).getRefreshableView();
		int dayOnly = -1;
		int everyPrice = -1;
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			Object item = view.getAdapter().getItem(i);
			if (item instanceof CarFirstBean && "2006".equals(((CarFirstBean) item).getCarId())) {
				dayOnly = i;
			} else if (item instanceof CarFirstBean && "2001".equals(((CarFirstBean) item).getCarId())) {
				everyPrice = i;
			}
		}
		// The every-price car's row is built by reusing the view first made for the day-only car,
		// as a scrolling list would. The month price text and the clickable week and month prices
		// must therefore be set afresh rather than kept from the reused row.
		View row = view.getAdapter().getView(everyPrice, view.getAdapter().getView(dayOnly, null, view), view);
		assertEquals("月租价 ¥159.00/日", ((TextView) row.findViewById(R.id.month_price)).getText().toString());
		assertTrue(row.findViewById(R.id.week_price).isClickable());
		assertTrue(row.findViewById(R.id.month_price).isClickable());
	}

	/** Opens the filter screen from the map, shows the tab and picks the named row of its list. */
	private ScreenCarFirstTypeActivity filter(int tab, int listId, int nameId, String name) {
		Backend.click(map.findViewById(R.id.filter_layout));
		ScreenCarFirstTypeActivity filter = AppLaunch.open(map, ScreenCarFirstTypeActivity.class);
		Backend.click(filter.findViewById(tab));
		BookingSteps.pick(filter.findViewById(listId), nameId, name);
		return filter;
	}

	@Test
	public void nearbyCarsPageSortFilterAndOpenCalendar() {
		Backend.click(map.findViewById(R.id.nearby_tab_text));
		Backend.idle();
		assertFalse(map.findViewById(R.id.submit_button).isShown());
		assertTrue(map.findViewById(R.id.filter_layout).isShown());
		PullToRefreshListView list = map.findViewById(R.id.car_list_view);
		List<CarFirstBean> cars = shownCars(list);
		// The first page holds 10 cars, cheapest first; a pull-up loads the other 2, for 12.
		assertEquals(10, cars.size());
		assertEquals("149.00", cars.get(0).getDayRent());
		assertTrue(list.pullUp());
		Backend.idle();
		assertEquals(12, shownCars(list).size());

		// The price sort toggles: the first tap puts the dearest car first, and the second
		// restores the cheapest.
		Backend.click(map.findViewById(R.id.price_sort_layout));
		assertEquals("499.00", shownCars(list).get(0).getDayRent());
		Backend.click(map.findViewById(R.id.price_sort_layout));
		assertEquals("149.00", shownCars(list).get(0).getDayRent());

		// Lowering the tenth car's price in the table and then pulling down shows that a refresh
		// reloads the first page of 10 from the server, with the changed car now on top.
		Backend.table("cars").getJSONObject(9).put("dayPrice", "139.00");
		BookingSteps.pullDown(list);
		assertEquals(10, shownCars(list).size());
		assertEquals("139.00", shownCars(list).get(0).getDayRent());

		ScreenCarFirstTypeActivity filter = filter(R.id.tv_brand, R.id.lv_brand, R.id.brandlistText, "大众");
		Backend.click(filter.findViewById(R.id.btn_finish));
		// The filter's result comes back through a new request, so the wait checks the newest
		// logged request for the brand id before the list is read.
		Backend.waitFor(() -> Backend.requests().get(Backend.requests().size() - 1).contains("brandId=1"));
		Backend.idle();
		cars = shownCars(list);
		assertEquals(3, cars.size());
		for (CarFirstBean car : cars) {
			assertEquals("大众", car.getBrandName());
		}

		filter = filter(R.id.tv_price, R.id.lv_price, R.id.brandName, "150~300");
		Backend.click(filter.findViewById(R.id.tv_model));
		BookingSteps.pick(filter.findViewById(R.id.lv_model), R.id.brandName, "朗逸");
		Backend.click(filter.findViewById(R.id.tv_rent));
		BookingSteps.pick(filter.findViewById(R.id.lv_rent_way), R.id.brandName, "否");
		Backend.click(filter.findViewById(R.id.btn_finish));
		// Only price, model and rent way are picked this time, yet brandId=1 is still sent, so the
		// earlier brand choice stays in force; the price band 150~300 goes out as sMoney and
		// eMoney.
		Backend.waitFor(() -> Backend.requests().get(Backend.requests().size() - 1)
				.endsWith("&rentWay=1&brandId=1&carType=11&sMoney=150.0&eMoney=300.0"));
		Backend.idle();
		cars = shownCars(list);
		assertEquals(1, cars.size());
		assertEquals("2001", cars.get(0).getCarId());

		// The single car sits at position 1 of the refreshable view's adapter, not 0, and clicking
		// it opens its calendar.
		list.getRefreshableView().performItemClick(null, 1, 1);
		Intent calendar = BookingSteps.next(map);
		assertEquals(ChooseTimeActivity.class.getName(), calendar.getComponent().getClassName());
		assertEquals(cars.get(0).getCarId(), calendar.getStringExtra("car_id"));
	}
}
