/*
 * Opens DateTimePickerDialog on a plain activity with the time set to a given hour and minute 15.
 * open stores the dialog and returns its TimePicker so a test can change it first. confirmedHour
 * presses btn_get_time and reads the hour of the Calendar handed to the callback. The hour must
 * survive 12-hour display for noon and midnight, a switch of AM/PM, and a step followed by a
 * change of the 9-to-19 limit.
 */
package com.dh.pandacar.dhutils.datepicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import com.dh.pandacar.R;
import com.dh.pandacar.view.DateTimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The time part of the date-time dialog, confirmed with its OK button. */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private Calendar chosen;
	private Dialog dialog;

	private TimePicker open(int hour, boolean is24Hour) {
		Calendar when = Calendar.getInstance();
		when.set(Calendar.HOUR_OF_DAY, hour);
		when.set(Calendar.MINUTE, 15);
		// The lambda keeps the confirmed Calendar in chosen, which confirmedHour reads right after
		// the click.
		dialog = DateTimePickerDialog.createDateTimeDialog(when, activity, "取车时间", c -> chosen = c,
				false, true, true, true, true, is24Hour);
		return dialog.findViewById(R.id.timePicker);
	}

	private int confirmedHour() {
		dialog.findViewById(R.id.btn_get_time).performClick();
		return chosen.get(Calendar.HOUR_OF_DAY);
	}

	@Test
	public void twelveHourModeKeepsNoonMidnightAndTheSwitchedHalfOfTheDay() {
		open(12, false);
		// In 12-hour mode noon must come back as 12 and midnight as 0, not swapped.
		assertEquals(12, confirmedHour());
		open(0, false);
		assertEquals(0, confirmedHour());

		TimePicker picker = open(9, false);
		// The toggle turns 9 AM into 9 PM. The limit is switched off afterwards, and 21 must not
		// be pulled back into a range.
		picker.findViewById(R.id.ampm).performClick();
		picker.setLimited9To19(false);
		assertEquals(21, confirmedHour());
	}

	@Test
	public void hourStepIsKeptWhenTheHourRangeChanges() {
		TimePicker picker = open(15, true);
		// One increment takes 15 to 16; switching the 9-to-19 limit on afterwards must keep 16,
		// which lies inside 9..19, rather than reset it.
		picker.findViewById(R.id.hour).findViewById(R.id.increment).performClick();
		picker.setLimited9To19(true);
		assertEquals(16, confirmedHour());
	}
}
