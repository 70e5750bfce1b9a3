/*
 * Drives the city and store pickers that the rent forms open. Each test builds a form and taps its
 * picker row, then takes the picker activity that tap started through AppLaunch.open and picks an
 * item. It then waits until the form's label shows the pick and the picker is finishing. The city
 * test reaches its city through the letter side bar, while the store test narrows stores by area
 * and then by a search whose empty-result view can be closed by the back key or the title-bar
 * back.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing a city and a store for the rent forms. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityAndShopTest {

	@Before
	public void setUp() {
		// Backend's tables are shared static state, so they are reset before each test.
		Backend.reset();
		BookingSteps.locateInBeijing();
	}

	@Test
	public void cityChosenFromLetterListReachesShortRentForm() {
		ShortRentActivity form = Robolectric.buildActivity(ShortRentActivity.class).setup().get();
		Backend.click(form.findViewById(R.id.pickup_city_layout));
		ChooseCityActivity cities = AppLaunch.open(form, ChooseCityActivity.class);

		assertEquals("北京市", ((TextView) cities.findViewById(R.id.locationCityText)).getText().toString());
		ListView list = cities.findViewById(R.id.cityListView);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("北京市", ((CityBean) list.getAdapter().getItem(0)).getCityName());
		View sideBar = cities.findViewById(R.id.sideBar);
		// Treats the side bar as 27 equal bands and aims at the middle of band 18, counting from
		// 0; on a 540-pixel bar that is 18.5 × 20 = 370.
		float s = (18 + 0.5f) * sideBar.getHeight() / 27;
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, s, 0));
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, s, 0));
		// The touch moves the list's selection, so the city's position is read back rather than
		// assumed.
		int shanghai = list.getSelectedItemPosition();
		assertEquals("上海市", ((CityBean) list.getAdapter().getItem(shanghai)).getCityName());

		list.performItemClick(null, shanghai, shanghai);
		// The picked city reaches the form only after the picker hands it back, so the test waits
		// for the label instead of asserting at once.
		Backend.waitFor(() -> "上海市".equals(((TextView) form.findViewById(R.id.pickup_city_text)).getText().toString()));
		assertEquals(true, cities.isFinishing());
	}

	@Test
	public void storeFoundByAreaAndNameReachesSpecialOfferForm() {
		NewSpecialOfferActivity form = Robolectric.buildActivity(NewSpecialOfferActivity.class).setup().get();
		Backend.click(form.findViewById(R.id.deliver_car_store_layout));
		ChooseShopActivity shops = AppLaunch.open(form, ChooseShopActivity.class);

		ListView areas = shops.findViewById(R.id.listview_left);
		ListView stores = shops.findViewById(R.id.store_lv);
		assertEquals(3, areas.getAdapter().getCount());
		assertEquals(1, stores.getAdapter().getCount());
		areas.performItemClick(null, 1, 1);
		// Picking the second area replaces the store list, which goes from one store to two.
		assertEquals(2, stores.getAdapter().getCount());
		assertEquals("国贸门店", ((TextView) stores.getAdapter().getView(0, null, stores).findViewById(R.id.TextView_AreaName)).getText().toString());

		TextView search = shops.findViewById(R.id.menudialog_numbertext);
		Backend.click(shops.findViewById(R.id.openFileButton));
		assertEquals("请输入您想要搜索的门店!", ShadowToast.getTextOfLatestToast());
		search.setText("机场");
		Backend.click(shops.findViewById(R.id.openFileButton));
		// A search with no match shows the empty-store view; the next steps check that both the
		// back key and the title-bar back hide it again.
		assertEquals(View.VISIBLE, shops.findViewById(R.id.empty_store).getVisibility());
		shops.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, shops.findViewById(R.id.empty_store).getVisibility());
		Backend.click(shops.findViewById(R.id.openFileButton));
		Backend.click(shops.findViewById(R.id.title_bar_back));
		assertEquals(View.GONE, shops.findViewById(R.id.empty_store).getVisibility());
		search.setText("中关村");
		Backend.click(shops.findViewById(R.id.openFileButton));
		ListView found = shops.findViewById(R.id.search_menulist);
		assertEquals(1, found.getAdapter().getCount());

		found.performItemClick(null, 0, 0);
		Backend.waitFor(() -> "中关村门店".equals(((TextView) form.findViewById(R.id.deliver_car_store_text)).getText().toString()));
		assertEquals(true, shops.isFinishing());
	}
}
