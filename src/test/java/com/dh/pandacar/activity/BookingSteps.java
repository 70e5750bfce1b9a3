/*
 * Shared helpers for the booking tests. Some seed state that screens would otherwise write: a
 * saved location, and a saved, current user with credentials in preferences. Others build times on
 * the stores' grid, drive the date-time, calendar and pull-to-refresh widgets with the clicks and
 * touches a user makes, and build the short-rent intent the car list takes. Dialogs are reached
 * through ShadowDialog.getLatestDialog, so each dialog helper must run right after the click that
 * opened it. Times from day feed pickDateTime, tapDay, format and rentForm alike, so a test's
 * dates and its expected strings agree.
 */
package com.dh.pandacar.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.datepicker.DatePicker;
import com.dh.pandacar.dhutils.datepicker.TimePicker;
import com.dh.pandacar.entity.LocationBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dh.pandacar.view.CalendarView;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.xutils.core.util.PrefUtil;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Shared steps of the booking tests: located user, logged-in user, following the screens' own intents. */
final class BookingSteps {

	private BookingSteps() {
	}

	/** The location service's result: the user stands in Beijing. */
	static void locateInBeijing() {
		// Saved through the app's database helper, so screens that read the stored location find
		// this one.
		LocationBean location = new LocationBean();
		location.setLatitude(39.915);
		location.setLongitude(116.404);
		location.setCity("北京市");
		VehicleApp.getInstance().getDbHelper().save(location);
	}

	/** The seed user as the login screen leaves it: stored, current, phone and password saved. */
	static void logIn() {
		// Sets the database row, the current user and the saved credentials, so screens that check
		// any one of these see a logged-in user.
		UserBean user = new UserBean();
		user.setUserid(Backend.USER_ID);
		user.setUsername("张三");
		user.setContactPhone(Backend.PHONE);
		VehicleApp.getInstance().getDbHelper().save(user);
		VehicleApp.getInstance().setCurrentUser(user);
		PrefUtil.putString("user", Backend.PHONE);
		PrefUtil.putString("userpassword", Backend.PASSWORD);
	}

	/** The intent the activity started last (consumed). */
	static Intent next(Activity activity) {
		// Consumes the intent, so a second call will not return it again.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** A day from today at the hour, on the half hour grid the stores use. */
	static Calendar day(int fromToday, int hour) {
		// The fields are set after the day is added. day(12, 10) gives 10:00:00.000 twelve days
		// ahead, and two calls for the same day compare equal.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, fromToday);
		day.set(Calendar.HOUR_OF_DAY, hour);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day;
	}

	/** Sets the open date-time picker dialog to the time and confirms it. */
	static void pickDateTime(Calendar when) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.datePicker)).setCalendar((Calendar) when.clone());
		((TimePicker) dialog.findViewById(R.id.timePicker)).setCalendar(when);
		Backend.click(dialog.findViewById(R.id.btn_get_time));
	}

	/** A time as the forms send it. */
	static String format(Calendar when) {
		// Seconds are always written as a literal 00. The default locale and time zone are used,
		// so day(12, 10) formats as its date followed by 10:00:00.
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(when.getTime());
	}

	/**
	 * Taps the day in the open rented-time calendar dialog: moves to its month with the dialog's
	 * next button, lets the calendar draw its grid, then touches the day's cell.
	 */
	static void tapDay(Calendar day) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		Calendar now = Calendar.getInstance();
		// Counts month steps from the current month. With now in November and the day in February
		// of next year, 1*12 + 1 - 10 = 3 clicks; a day in the current month gives 0.
		int months = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
		for (int i = 0; i < months; i++) {
			dialog.findViewById(R.id.ib_calendarRight).performClick();
		}
		CalendarView calendar = dialog.findViewById(R.id.calendar_view);
		DisplayMetrics metrics = calendar.getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		// The calendar gets the full screen width and two fifths of its height, so a 480x800
		// screen gives a 480x320 grid. The touch coordinates below use the same sizes.
		int height = metrics.heightPixels * 2 / 5;
		calendar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		calendar.layout(0, 0, width, height);
		calendar.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
		Calendar first = (Calendar) day.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// Sunday maps to 7 and the other days to DAY_OF_WEEK - 1 (Monday 1 to Saturday 6), so the
		// offset is always between 1 and 7.
		int offset = first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : first.get(Calendar.DAY_OF_WEEK) - 1;
		// A month starting on Wednesday has offset 3 and puts day 10 at index 12, which is column
		// 12 % 7 = 5 and row 12 / 7 = 1.
		int index = offset + day.get(Calendar.DAY_OF_MONTH) - 1;
		// The touch lands in the centre of the cell. Columns split the width into seven, and six
		// rows share the height left below a 28 dp band.
		float weekHeight = 28 * metrics.density;
		float x = (index % 7 + 0.5f) * width / 7f;
		float y = weekHeight + (index / 7 + 0.5f) * (height - weekHeight) / 6f;
		// A down and an up at the same point make a tap; both events use time 0.
		calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Opens the form's store row, finds the store by name and picks it; waits until the form shows it. */
	static void chooseStore(Activity form, int storeRow, String name, int storeText) {
		// The name goes into the shop screen's text view and the first row of the resulting list
		// is clicked, so the name must come up first in that list.
		Backend.click(form.findViewById(storeRow));
		ChooseShopActivity shops = AppLaunch.open(form, ChooseShopActivity.class);
		((TextView) shops.findViewById(R.id.menudialog_numbertext)).setText(name);
		Backend.click(shops.findViewById(R.id.openFileButton));
		((ListView) shops.findViewById(R.id.search_menulist)).performItemClick(null, 0, 0);
		// The form shows the choice later, so the test polls its text view for the name.
		Backend.waitFor(() -> name.equals(((TextView) form.findViewById(storeText)).getText().toString()));
	}

	/** A user's drag down over the list at its top (100 dp); checks that it started a refresh, then waits for it. */
	static void pullDown(PullToRefreshListView list) {
		// 100 dp is 200 px at density 2. The move at half that distance and the up at the full
		// distance make a downward drag that starts near the top edge (y = 1).
		float y = 100 * list.getResources().getDisplayMetrics().density;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
		// Checked before idling, while the refresh the drag started is still running.
		org.junit.Assert.assertTrue(list.isRefreshing());
		Backend.idle();
	}

	/** The order a short-rent form hands to the car choice: store pickup and return, days from today. */
	static Intent rentForm(String storeId, int fromDay, int toDay) {
		ShortRentTransmitBean order = new ShortRentTransmitBean();
		order.setTakeType(1);
		order.setReturnType(1);
		order.setRentWay(1);
		order.setStoreId(storeId);
		order.setAreaId("11");
		order.setCityId("110100");
		order.setStoreName("王府井门店");
		order.setStartDate(format(day(fromDay, 10)));
		order.setEndDate(format(day(toDay, 10)));
		order.setRendType("1");
		// days is toDay - fromDay, so rentForm(id, 7, 10) gives 3, with both the start and the end
		// at 10:00.
		order.setDays(toDay - fromDay);
		order.setIsShortOrSpecialOffer("1");
		// The order travels under the extra key "SRTB", the same key the car screen uses to hand
		// its order on to the services screen.
		return new Intent().putExtra("SRTB", order);
	}

	/** Taps the row of a filter list whose name view shows the name. */
	static void pick(ListView rows, int nameId, String name) {
		// Each row view is built fresh from the adapter and clicked directly, so the list does not
		// need to be laid out. Every row showing the name is clicked.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			if (name.equals(((TextView) row.findViewById(nameId)).getText().toString())) {
				row.performClick();
			}
		}
	}
}
