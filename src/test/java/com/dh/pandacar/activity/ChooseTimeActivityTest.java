/*
 * Builds the booking calendar screen from the intent the nearby list would send: a
 * ShortRentTransmitBean under SRTB and a car id. Tests drive it through the take and return
 * buttons, the calendar dialog and the time picker. Booked periods come from the car's rented
 * entries in Backend's cars table, so a test that edits them has to reopen the screen. Refusals
 * show as toasts, and an accepted take and return start service selection with the dates and day
 * count in the parcel.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.datepicker.TimePicker;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The booking calendar of a car from the map screen's nearby list (car 2002 is booked from day 8 to 11). */
@RunWith(RobolectricTestRunner.class)
public class ChooseTimeActivityTest {

	private ChooseTimeActivity calendar;

	@Before
	public void setUp() {
		Backend.reset();
		open("2002");
	}

	/**
	 * Replaces calendar with a freshly built screen for carId, then idles so the car's bookings
	 * have loaded before any tap.
	 */
	private void open(String carId) {
		ShortRentTransmitBean car = new ShortRentTransmitBean();
		car.setIsAllRented("2");
		car.setRendType("1");
		car.setBrandId("2");
		car.setModelId("21");
		car.setStoreId("101");
		car.setAreaId("11");
		car.setCityId("110100");
		car.setDayBasic("40.00");
		car.setDayRegardlessFranchise("30.00");
		car.setRentWay(1);
		Intent intent = new Intent().putExtra("SRTB", car).putExtra("car_id", carId);
		calendar = Robolectric.buildActivity(ChooseTimeActivity.class, intent).setup().get();
		Backend.idle();
	}

	/**
	 * Taps a button and then a day in the calendar dialog it opens; no time is picked here.
	 */
	private void choose(int button, Calendar day) {
		Backend.click(calendar.findViewById(button));
		BookingSteps.tapDay(day);
	}

	/**
	 * A take time needs both a day and a time, so this chains the calendar and the time picker.
	 */
	private void take(Calendar when) {
		choose(R.id.choose_take_time_button, when);
		BookingSteps.pickDateTime(when);
	}

	private String text(int id) {
		return ((TextView) calendar.findViewById(id)).getText().toString();
	}

	@Test
	public void takeAndReturnChosenOpenServices() {
		// Day 9 lies inside the booking, so the day itself is refused.
		choose(R.id.choose_take_time_button, BookingSteps.day(9, 10));
		assertEquals("所选日期不可租", ShadowToast.getTextOfLatestToast());

		take(BookingSteps.day(1, 10));
		assertEquals("10:00", text(R.id.choose_take_time_label));
		choose(R.id.choose_return_time_button, BookingSteps.day(4, 10));
		BookingSteps.pickDateTime(BookingSteps.day(4, 10));
		// Day 1 at 10:00 to day 4 at 10:00 counts as 3 days.
		assertEquals("3", text(R.id.order_total_days));

		Backend.click(calendar.findViewById(R.id.choose_time_submit_button));
		Intent next = BookingSteps.next(calendar);
		assertEquals(SelectionServiceActivity.class.getName(), next.getComponent().getClassName());
		ShortRentTransmitBean order = next.getParcelableExtra("SRTB");
		assertEquals(3, order.getDays());
		assertEquals(BookingSteps.format(BookingSteps.day(1, 10)), order.getStartDate());
		assertEquals(BookingSteps.format(BookingSteps.day(4, 10)), order.getEndDate());
	}

	@Test
	public void rangeOverBookingReturnBeforeTakeAndOverEightyNineDaysAreRefused() {
		Backend.click(calendar.findViewById(R.id.choose_time_submit_button));
		assertEquals("请选择取车时间", ShadowToast.getTextOfLatestToast());
		take(BookingSteps.day(7, 10));
		// Days 7 and 12 are both free, but the range covers the booked days, so it is refused.
		choose(R.id.choose_return_time_button, BookingSteps.day(12, 10));
		assertEquals("所选时间段已被租", ShadowToast.getTextOfLatestToast());
		// a tap on the weekday row of the same calendar picks no day again
		int toasts = ShadowToast.shownToastCount();
		View days = ShadowDialog.getLatestDialog().findViewById(R.id.calendar_view);
		days.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5, 0));
		days.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 5, 0));
		assertEquals(toasts, ShadowToast.shownToastCount());
		// Day 5 falls before the take day 7, which gives the shortest-time toast.
		choose(R.id.choose_return_time_button, BookingSteps.day(5, 10));
		assertEquals(calendar.getString(R.string.car_rent_shortest_time), ShadowToast.getTextOfLatestToast());

		// the calendar shows three months ahead at most, so the far return date goes to the screen's own listener
		Calendar start = BookingSteps.day(1, 9);
		Calendar end = (Calendar) start.clone();
		end.add(Calendar.DAY_OF_MONTH, 95);
		// A fresh screen for car 2011, so the count of 0 read at the end shows that no return was
		// accepted.
		open("2011");
		take(start);
		new ChooseReturnTimeListener(calendar, end).onDateSelected(end);
		assertEquals(calendar.getString(R.string.car_rent_long_time), ShadowToast.getTextOfLatestToast());
		assertEquals("0", text(R.id.order_total_days));
	}

	@Test
	public void rentalsOfAnotherYearOrAroundAWholeMonthMarkTheirOwnDays() {
		// If today falls in month M, month becomes day 1 of M+2, before the last day of M+1 and
		// after day 1 of M+3, so the second booking covers all of M+2.
		Calendar tomorrow = BookingSteps.day(1, 10);
		Calendar lastYear = (Calendar) tomorrow.clone();
		lastYear.add(Calendar.YEAR, -1);
		Calendar month = BookingSteps.day(0, 10);
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, 2);
		Calendar before = (Calendar) month.clone();
		before.add(Calendar.DATE, -1);
		Calendar after = (Calendar) month.clone();
		after.add(Calendar.MONTH, 1);
		// booked on tomorrow's date a year ago, and from before the month after next until after it
		JSONArray rented = Backend.row("cars", "carId", "2002").getJSONArray("rented");
		rented.add(new JSONObject().fluentPut("startTime", BookingSteps.format(lastYear))
				.fluentPut("endTime", BookingSteps.format(lastYear)));
		rented.add(new JSONObject().fluentPut("startTime", BookingSteps.format(before))
				.fluentPut("endTime", BookingSteps.format(after)));
		// Reopened so the two added bookings are loaded.
		open("2002");

		month.set(Calendar.DAY_OF_MONTH, 15);
		choose(R.id.choose_take_time_button, month);
		assertEquals("所选日期不可租", ShadowToast.getTextOfLatestToast());
		// Tomorrow is free although its day and month were booked a year ago, so the year is part
		// of the comparison.
		take(tomorrow);
		assertEquals("10:00", text(R.id.choose_take_time_label));
	}

	@Test
	public void takeTimePickerShowsTheQuarterHourItHolds() {
		Calendar half = BookingSteps.day(1, 10);
		half.set(Calendar.MINUTE, 30);
		choose(R.id.choose_take_time_button, half);
		TimePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.timePicker);
		// 10:30 is not a whole hour, and the minute field must still show 30 after the picker
		// takes the calendar.
		picker.setCalendar(half);
		TextView minute = picker.findViewById(R.id.minute).findViewById(R.id.numberpicker_input);
		assertEquals("30", minute.getText().toString());
	}
}
