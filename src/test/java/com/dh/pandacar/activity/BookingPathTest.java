/*
 * Walks a whole booking from a launch without saved credentials. The path goes through the store
 * map, the city list, a store marker, start and end times, the car list, a login partway through,
 * the services screen, confirmation and the processing screen. Each step clicks through
 * Backend.click and reaches the next screen with AppLaunch.open, so the order of steps follows the
 * intents the app starts. At the end the last row of the Backend orders table is compared with the
 * choices made on the way and with the order number the final screen shows.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dh.pandacar.R;
import com.dh.pandacar.entity.CarBean;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The whole booking as a user makes it: Home tab, city, store, times, car, services, a submitted order. */
@RunWith(RobolectricTestRunner.class)
public class BookingPathTest {

	@Before
	public void setUp() {
		// Resetting before each test makes the orders table start from the seed data, so the last
		// row read at the end is this run's order.
		Backend.reset();
	}

	@Test
	public void fromHomeTabToAnOrderTheServerHolds() {
		FragmentTabActivity2 home = AppLaunch.mainTab(false);
		Backend.click(home.findViewById(R.id.shop_layout_button));
		ChooseShopInMapActivity map = AppLaunch.open(home, ChooseShopInMapActivity.class);

		Backend.click(map.findViewById(R.id.city_text));
		ChooseCityActivity cities = AppLaunch.open(map, ChooseCityActivity.class);
		ListView cityList = cities.findViewById(R.id.cityListView);
		// Taps the fifth city row (position 4) through the list's item-click path, without a row
		// view.
		cityList.performItemClick(null, 4, 4);
		// The chosen city reaches the map screen later, so the test polls its city text. It then
		// idles to run the work the change queued before reading markers.
		Backend.waitFor(() -> "上海市".equals(((TextView) map.findViewById(R.id.city_text)).getText().toString()));
		Backend.idle();
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
		Marker xujiahui = null;
		// Markers are matched by their title field rather than by the shown name; the info window
		// checked below confirms which store was hit.
		for (Marker marker : baiduMap.getMarkers()) {
			if ("1".equals(marker.getTitle())) {
				xujiahui = marker;
			}
		}
		baiduMap.clickMarker(xujiahui);
		assertEquals("徐家汇门店", ((TextView) baiduMap.getInfoWindow().getView().findViewById(R.id.tv_title)).getText().toString());
		Backend.click(map.findViewById(R.id.start_date_layout));
		// The start is day 12 at 10:00 and the end is day 15 at 10:00, a three-day span. Each
		// click opens the picker dialog that pickDateTime then fills.
		BookingSteps.pickDateTime(BookingSteps.day(12, 10));
		Backend.click(map.findViewById(R.id.end_date_layout));
		BookingSteps.pickDateTime(BookingSteps.day(15, 10));
		Backend.click(map.findViewById(R.id.submit_button));
		ChooseCarActivity cars = AppLaunch.open(map, ChooseCarActivity.class);

		ListView carList = cars.findViewById(R.id.carListView);
		assertEquals("丰田凯美瑞", ((CarBean) carList.getAdapter().getItem(0)).getCarName());
		carList.getAdapter().getView(0, null, carList);
		// With no user logged in, this first tap leads to the login screen. After login the same
		// row is tapped again and leads to the services screen instead.
		carList.performItemClick(null, 0, 0);
		LoginActivity login = AppLaunch.open(cars, LoginActivity.class);
		((TextView) login.findViewById(R.id.inp_phone)).setText(Backend.PHONE);
		((TextView) login.findViewById(R.id.inp_password)).setText(Backend.PASSWORD);
		Backend.click(login.findViewById(R.id.btn_login));
		Backend.idle();
		carList.performItemClick(null, 0, 0);
		SelectionServiceActivity services = AppLaunch.open(cars, SelectionServiceActivity.class);

		Backend.click(services.findViewById(R.id.btn_submit));
		Backend.idle();
		ConfirmOrderActivity confirm = AppLaunch.open(services, ConfirmOrderActivity.class);
		Backend.click(confirm.findViewById(R.id.ask_money_btn));
		Backend.idle();
		OrderProcessingActivity done = AppLaunch.open(confirm, OrderProcessingActivity.class);

		// The newest order is the last row of the table, so the table must hold at least one row.
		JSONObject order = Backend.table("orders").getJSONObject(Backend.table("orders").size() - 1);
		assertEquals(Backend.USER_ID, order.getString("userid"));
		assertEquals("302", order.getString("storeId"));
		assertEquals("3002", order.getString("carId"));
		// The comparison uses the form's string: a start on day 12 at 10:00 becomes that date
		// followed by 10:00:00.
		assertEquals(BookingSteps.format(BookingSteps.day(12, 10)), order.getString("startDate"));
		assertEquals("01", order.getString("orderStatus"));
		assertEquals(order.getString("orderNo"), ((TextView) done.findViewById(R.id.tv_order_info_order_number)).getText().toString());
	}
}
