/*
 * Opens ScreenCarFirstTypeActivity, with an empty CarFirstReqBean under CFRB, and
 * ScreenCarTypeActivity, then finds filter page fragments on each. For each page it rebuilds the
 * view on the same instance and counts the rows of its option list. Each fixed list must still
 * hold one row per option afterwards: 5 price ranges and 2 rent ways. Rows added again on every
 * view creation would turn 5 into 10 and fail here.
 */
package com.dh.pandacar.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import com.dh.pandacar.R;
import com.dh.pandacar.activity.ScreenCarFirstTypeActivity;
import com.dh.pandacar.activity.ScreenCarTypeActivity;
import com.dh.pandacar.entity.CarFirstReqBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fixed option lists on the pages of the filter screens that the map and the car list open. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFiltersTest {

	@Before
	public void setUp() {
		Backend.reset();
	}

	/** Rows of the page's list after its view is destroyed and made again on the same instance, as a pager page that is let go and shown again. */
	private static int rowsAfterViewRecreated(FragmentActivity screen, Class<? extends Fragment> type, int listId) {
		FragmentManager fragments = screen.getSupportFragmentManager();
		for (Fragment page : fragments.getFragments()) {
			if (type.isInstance(page)) {
				// Detach and then attach, each committed synchronously, destroy and recreate only
				// the view; the fragment instance and its fields stay.
				fragments.beginTransaction().detach(page).commitNow();
				fragments.beginTransaction().attach(page).commitNow();
				return ((ListView) page.getView().findViewById(listId)).getAdapter().getCount();
			}
		}
		// Fails when no fragment of that type has been added to the manager, for example a page
		// the pager has not created.
		throw new AssertionError(type.getSimpleName() + " not shown");
	}

	@Test
	public void optionListsKeepOneRowPerOptionWhenTheirViewIsRecreated() {
		Intent first = new Intent(RuntimeEnvironment.getApplication(), ScreenCarFirstTypeActivity.class).putExtra("CFRB", new CarFirstReqBean());
		ScreenCarFirstTypeActivity fromMap = Robolectric.buildActivity(ScreenCarFirstTypeActivity.class, first).setup().get();
		Backend.idle();
		// 5 price options on the map's filter screen, 2 rent ways; the car list's price page must
		// also keep 5.
		assertEquals(5, rowsAfterViewRecreated(fromMap, ScreenByPriceFirstFragment.class, R.id.lv_price));
		assertEquals(2, rowsAfterViewRecreated(fromMap, ScreenByRentWayFragment.class, R.id.lv_rent_way));

		ScreenCarTypeActivity fromCarList = Robolectric.buildActivity(ScreenCarTypeActivity.class).setup().get();
		Backend.idle();
		assertEquals(5, rowsAfterViewRecreated(fromCarList, ScreenByPriceFragment.class, R.id.lv_price));
	}
}
