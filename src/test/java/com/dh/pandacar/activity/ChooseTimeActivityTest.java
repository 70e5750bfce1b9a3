package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

	private void choose(int button, Calendar day) {
		Backend.click(calendar.findViewById(button));
		BookingSteps.tapDay(day);
	}

	private void take(Calendar when) {
		choose(R.id.choose_take_time_button, when);
		BookingSteps.pickDateTime(when);
	}

	private String text(int id) {
		return ((TextView) calendar.findViewById(id)).getText().toString();
	}

	@Test
	public void takeAndReturnChosenOpenServices() {
		choose(R.id.choose_take_time_button, BookingSteps.day(9, 10));
		assertEquals("所选日期不可租", ShadowToast.getTextOfLatestToast());

		take(BookingSteps.day(1, 10));
		assertEquals("10:00", text(R.id.choose_take_time_label));
		choose(R.id.choose_return_time_button, BookingSteps.day(4, 10));
		BookingSteps.pickDateTime(BookingSteps.day(4, 10));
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
		choose(R.id.choose_return_time_button, BookingSteps.day(12, 10));
		assertEquals("所选时间段已被租", ShadowToast.getTextOfLatestToast());
		choose(R.id.choose_return_time_button, BookingSteps.day(5, 10));
		assertEquals(calendar.getString(R.string.car_rent_shortest_time), ShadowToast.getTextOfLatestToast());

		// the calendar shows three months ahead at most, so the far return date goes to the screen's own listener
		Calendar start = BookingSteps.day(1, 9);
		Calendar end = (Calendar) start.clone();
		end.add(Calendar.DAY_OF_MONTH, 95);
		open("2011");
		take(start);
		new ChooseReturnTimeListener(calendar, end).onDateSelected(end);
		assertEquals(calendar.getString(R.string.car_rent_long_time), ShadowToast.getTextOfLatestToast());
		assertEquals("0", text(R.id.order_total_days));
	}
}
