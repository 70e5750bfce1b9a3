/*
 * Walks the long-rent request. Each selector on LongRentActivity opens a dialog or a picker
 * activity whose choice comes back to a label, and next opens ContactInformationActivity with the
 * picks in a LongRentBean under longrent. A valid contact submit stores a row in Backend's
 * longRents table and opens DemandConmitActivity, which shows that row's id. Invalid details raise
 * a toast and store nothing.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dh.pandacar.R;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.entity.LongRentBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The long-rent request: city, date, term, brand and model, then contact details submitted to the server. */
@RunWith(RobolectricTestRunner.class)
public class LongRentJobsTest {

	@Before
	public void setUp() {
		Backend.reset();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	/** The contact form as the long-rent screen's next button opens it. */
	private static ContactInformationActivity contactForm(LongRentActivity form) {
		Backend.click(form.findViewById(R.id.btn_next));
		return AppLaunch.open(form, ContactInformationActivity.class);
	}

	@Test
	public void longRentRequestIsStoredAndItsNumberShown() {
		LongRentActivity form = Robolectric.buildActivity(LongRentActivity.class).setup().get();

		Backend.click(form.findViewById(R.id.rl_cityseletor));
		ChooseCityActivity cities = AppLaunch.open(form, ChooseCityActivity.class);
		ListView cityList = cities.findViewById(R.id.cityListView);
		int shanghai = 0;
		// Searches by name, so the test does not rely on the order of the city list.
		while (!"上海市".equals(((CityBean) cityList.getAdapter().getItem(shanghai)).getCityName())) {
			shanghai++;
		}
		cityList.performItemClick(null, shanghai, shanghai);
		Backend.waitFor(() -> "上海市".equals(text(form, R.id.tv_city)));

		Backend.click(form.findViewById(R.id.rl_time));
		Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_time));
		// The date dialog's button accepts its current date; only the format is checked, allowing
		// a one- or two-digit month and day.
		assertTrue(text(form, R.id.tv_time).matches("\\d{4}-\\d{1,2}-\\d{1,2}"));

		Backend.click(form.findViewById(R.id.rl_zuqiseletor));
		Dialog term = ShadowDialog.getLatestDialog();
		ViewGroup months = (ViewGroup) ((ViewGroup) term.findViewById(R.id.custom_scroll_s_v)).getChildAt(0);
		// Child 2, the third option in the scroll view, stands for three months, as the label then
		// shows.
		Backend.click(months.getChildAt(2));
		Backend.click(term.findViewById(R.id.btn_get_selected_content));
		assertEquals("3个月", text(form, R.id.tv_zuqi));

		Backend.click(form.findViewById(R.id.screen_by_brand_btn));
		ScreenByBrandActivity brands = AppLaunch.open(form, ScreenByBrandActivity.class);
		assertEquals(5, brands.brandAdapter.getCount());
		View sideBar = brands.findViewById(R.id.sidrbar);
		// Splits the side bar into 27 equal bands and aims at the middle of band 5, counting from
		// 0; on a 540-pixel bar that is 110. A down event alone is enough to move the list's
		// selection.
		float y = sideBar.getHeight() * 5.5f / 27;
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, y, 0));
		int toyota = brands.brandList.getSelectedItemPosition();
		assertEquals("丰田", brands.brands.get(toyota).getBrandName());
		brands.brandList.performItemClick(null, toyota, toyota);
		Backend.waitFor(() -> "丰田".equals(text(form, R.id.screen_by_brand_text)));

		Backend.click(form.findViewById(R.id.screen_by_type_btn));
		ScreenByCarModelseActivity models = AppLaunch.open(form, ScreenByCarModelseActivity.class);
		ListView modelList = models.findViewById(R.id.select_car_list);
		// Measuring and laying out the list by hand makes it create its row views, so
		// getChildAt(0) has a row to click.
		modelList.measure(0, 0);
		modelList.layout(0, 0, 480, 4000);
		Backend.click(modelList.getChildAt(0));
		Backend.waitFor(() -> "朗逸".equals(text(form, R.id.screen_by_type_text)));

		ContactInformationActivity contact = contactForm(form);
		type(contact, R.id.longrent_concac_contattask, "李四");
		type(contact, R.id.longrent_contact_phone_edit, "13912345678");
		type(contact, R.id.longrent_contact_company_edit, "星河科技有限公司");
		type(contact, R.id.longrent_contact_email_edit, "li@example.com");
		Backend.click(contact.findViewById(R.id.longrent_concac_next));
		Backend.idle();

		JSONObject saved = Backend.table("longRents").getJSONObject(0);
		// The stored row holds ids for brand, model and city, not the names the form shows, while
		// the term is kept as text.
		assertEquals("2", saved.getString("carBrand"));
		assertEquals("M11", saved.getString("carModels"));
		assertEquals("310100", saved.getString("cityId"));
		assertEquals("3个月", saved.getString("tenancyTerm"));
		assertEquals("李四", saved.getString("linkman"));
		DemandConmitActivity done = AppLaunch.open(contact, DemandConmitActivity.class);
		assertEquals(saved.getString("id"), text(done, R.id.demand_commit_login_id));
		assertEquals("继续提交", text(done, R.id.demand_fragment_left));
		assertEquals("返回首页", text(done, R.id.demand_fragment_right));
	}

	@Test
	public void contactChecksRefuseMissingOrBadDetails() {
		ContactInformationActivity contact = contactForm(Robolectric.buildActivity(LongRentActivity.class).setup().get());
		// Each row gives a name, phone, email and the expected toast, and breaks one rule while
		// the other fields pass.
		String[][] cases = {
				{ "", "13912345678", "", "联系人不能为空" },
				{ "李四", "", "", "手机号不能为空" },
				{ "李四#", "13912345678", "", "联系人不支持特殊字符和表情" },
				{ "李四", "1391234", "", "手机号码不正确" },
				{ "李四", "13912345678", "li@", "请输入正确的邮箱" } };
		for (String[] c : cases) {
			type(contact, R.id.longrent_concac_contattask, c[0]);
			type(contact, R.id.longrent_contact_phone_edit, c[1]);
			type(contact, R.id.longrent_contact_email_edit, c[2]);
			Backend.click(contact.findViewById(R.id.longrent_concac_next));
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// None of the five submits stored a request.
		assertTrue(Backend.table("longRents").isEmpty());
		// The bean handed to the contact screen carries no city, time or term, since none was
		// picked.
		LongRentBean unpicked = (LongRentBean) contact.getIntent().getSerializableExtra("longrent");
		assertEquals("", unpicked.getCity() + unpicked.getTime() + unpicked.getZuqi());
	}
}
