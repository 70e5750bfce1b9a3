/*
 * Builds every dialog's content in code through DialogUtils and wires the buttons to listener
 * objects. All date/time factories end in createDateTimeDialog. The pickup and return variants
 * wrap the callback around the static pickupTime, so the day count of a return dialog starts from
 * the latest pickup dialog. createRentedTimeDialog also writes DialogUtils.currentMonth, which the
 * month buttons' listeners share. The text-choice and rental-period selectors are built and shown
 * in one call and return nothing.
 */
package com.dh.pandacar.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.datepicker.DatePicker;
import com.dh.pandacar.dhutils.datepicker.TimePicker;
import com.dh.pandacar.entity.CarRentedTimeDataBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The app's picker dialogs, made by static factories:
 * <ul>
 * <li>date/time picker (createDateTimeDialog and its other names): title bar btn_get_time_cancel,
 * tv_time_title_name, btn_get_time (OK); DatePicker datePicker and TimePicker timePicker. The six
 * flags show the year, month, day and weekday columns, the time picker, and 24-hour time;</li>
 * <li>rented-time calendar (createRentedTimeDialog): ib_calendarLeft, tv_calendarCenter,
 * ib_calendarRight above CalendarView calendar_view;</li>
 * <li>text choices (show / showSelector / showCallConfirm): tv_custom_title_name, one text view
 * per choice in dialogLayout, btn_custom_cancel;</li>
 * <li>rental period selector (showSelector with a SelectorValueCallback): btn_custom_cancel,
 * tv_custom_title_name, btn_get_selected_content (OK) above CustomScrollSelectorView
 * custom_scroll_s_v.</li>
 * </ul>
 */
public class DateTimePickerDialog extends Dialog {

	public interface OnPickupDateSetListener {
		void onDateTimeSet(Calendar datetime);

		void onCancel();
	}

	public interface OnReturnDateSetListener {
		/**
		 * totalDays: whole days (rounded up, at least 1) from the last pickup time chosen or
		 * offered in a pickup dialog (now if none) to datetime.
		 */
		void onDateRangeSet(Calendar datetime, int totalDays);
	}

	/**
	 * There are twelve entries, and the selector's index 0 is the first entry.
	 */
	static final String[] RENT_PERIODS = { "1个月", "2个月", "3个月", "4个月", "5个月", "6个月", "7个月",
			"8个月", "9个月", "10个月", "11个月", "12个月" };
	/**
	 * 1440 minutes, used to round a minute count up to whole days.
	 */
	private static final long MINUTES_PER_DAY = 24 * 60;
	/**
	 * This is shared by every dialog in the process. It is set when a pickup dialog is created and
	 * again when one is confirmed, and every later return dialog reads it. It is never cleared
	 * here, so an old value carries over to later screens.
	 */
	private static Calendar pickupTime;

	DateTimePickerDialog(Context context) {
		super(context);
		// The title bar is removed before any content is set, as Dialog requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public static DateTimePickerDialog createDateTimeDialog(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		DateTimePickerDialog dialog = new DateTimePickerDialog(activity);
		// Only the parentless root gets the white background. Cancel, title and OK are added to
		// the horizontal bar in that order, and each gets an equal third of its width.
		LinearLayout root = DialogUtils.newLayout(activity, LinearLayout.VERTICAL, null);
		LinearLayout bar = DialogUtils.newLayout(activity, LinearLayout.HORIZONTAL, root);
		Button cancel = DialogUtils.newButton(bar, R.id.btn_get_time_cancel, "取消");
		DialogUtils.newText(bar, R.id.tv_time_title_name, title, 16);
		Button ok = DialogUtils.newButton(bar, R.id.btn_get_time, "确定");
		DatePicker datePicker = new DatePicker(activity);
		datePicker.setId(R.id.datePicker);
		// Both pickers are seeded from the same calendar object, which is also handed to the
		// confirm listener.
		datePicker.setCalendar(calendar);
		datePicker.setYearVisible(year);
		datePicker.setMonthVisible(month);
		datePicker.setDayVisible(day);
		datePicker.setWeekVisible(week);
		// The DatePicker's time flag and the TimePicker's own visibility both follow the time
		// argument.
		datePicker.setTimePickerVisible(time);
		root.addView(datePicker);
		TimePicker timePicker = new TimePicker(activity);
		timePicker.setId(R.id.timePicker);
		timePicker.setIs24Hour(is24Hour);
		timePicker.setCalendar(calendar);
		timePicker.setVisibility(time ? View.VISIBLE : View.GONE);
		root.addView(timePicker);
		cancel.setOnClickListener(new CancelDialogListener(dialog));
		// With time on, OK uses DateTimeConfirmListener; otherwise it uses
		// DatePickerConfirmListener. Both receive the calendar, both pickers, the callback and the
		// dialog.
		ok.setOnClickListener(time ? new DateTimeConfirmListener(calendar, datePicker, timePicker, callback, dialog)
				: new DatePickerConfirmListener(calendar, datePicker, timePicker, callback, dialog));
		dialog.setContentView(root);
		return dialog;
	}

	/**
	 * forStart, forEnd, createStartPicker, createEndPicker, createPickupTimeDialog and
	 * createReturnTimeDialog all return createDateTimeDialog unchanged, and none of them touches
	 * pickupTime.
	 */
	public static DateTimePickerDialog forStart(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		return createDateTimeDialog(calendar, activity, title, callback, year, month, day, week, time, is24Hour);
	}

	public static DateTimePickerDialog forEnd(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		return createDateTimeDialog(calendar, activity, title, callback, year, month, day, week, time, is24Hour);
	}

	public static DateTimePickerDialog createStartPicker(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		return createDateTimeDialog(calendar, activity, title, callback, year, month, day, week, time, is24Hour);
	}

	public static DateTimePickerDialog createEndPicker(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		return createDateTimeDialog(calendar, activity, title, callback, year, month, day, week, time, is24Hour);
	}

	public static DateTimePickerDialog createPickupTimeDialog(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		return createDateTimeDialog(calendar, activity, title, callback, year, month, day, week, time, is24Hour);
	}

	public static DateTimePickerDialog createReturnTimeDialog(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		return createDateTimeDialog(calendar, activity, title, callback, year, month, day, week, time, is24Hour);
	}

	public static void showDateTimePicker(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		// This builds and shows in one step; the dialog is not returned, so the caller cannot
		// dismiss it later.
		createDateTimeDialog(calendar, activity, title, callback, year, month, day, week, time, is24Hour).show();
	}

	public static void showDateTime(Calendar calendar, Activity activity, String title,
			DateSelectedCallback callback, boolean year, boolean month, boolean day, boolean week, boolean time,
			boolean is24Hour) {
		createDateTimeDialog(calendar, activity, title, callback, year, month, day, week, time, is24Hour).show();
	}

	public static DateTimePickerDialog createPickupDialog(Calendar calendar, Activity activity, String title,
			final OnPickupDateSetListener listener, boolean year, boolean month, boolean day, boolean week,
			boolean time, boolean is24Hour) {
		// The time is recorded before any confirmation, so a return dialog opened while this one
		// is still unconfirmed counts from the offered time. The clone keeps later changes to the
		// caller's calendar from moving it.
		pickupTime = (Calendar) calendar.clone();
		final DateTimePickerDialog dialog = createDateTimeDialog(calendar, activity, title, new DateSelectedCallback() {
			@Override
			public void onDateSelected(Calendar chosen) {
				// This is cloned again, so the stored time is independent of the object the
				// listener receives.
				pickupTime = (Calendar) chosen.clone();
				listener.onDateTimeSet(chosen);
			}
		}, year, month, day, week, time, is24Hour);
		// This replaces the CancelDialogListener that createDateTimeDialog set, so cancelling here
		// both dismisses and notifies the listener. findViewById works because the content view is
		// already set.
		dialog.findViewById(R.id.btn_get_time_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onCancel();
			}
		});
		return dialog;
	}

	public static DateTimePickerDialog createReturnDialog(Calendar calendar, Activity activity, String title,
			final OnReturnDateSetListener listener, boolean year, boolean month, boolean day, boolean week,
			boolean time, boolean is24Hour) {
		return createDateTimeDialog(calendar, activity, title, new DateSelectedCallback() {
			@Override
			public void onDateSelected(Calendar chosen) {
				// This falls back to the current time when no pickup dialog has been created.
				long start = pickupTime != null ? pickupTime.getTimeInMillis() : System.currentTimeMillis();
				// Whole minutes, so leftover seconds of the two calendars do not add a day.
				long minutes = (chosen.getTimeInMillis() - start) / 60000;
				// This is ceiling division with a floor of 1. For example, 1441 minutes gives
				// (1441 + 1439) / 1440 = 2 days, and 1440 gives 1. Zero or negative minutes give
				// 1.
				listener.onDateRangeSet(chosen, (int) Math.max(1, (minutes + MINUTES_PER_DAY - 1) / MINUTES_PER_DAY));
			}
		}, year, month, day, week, time, is24Hour);
	}

	/**
	 * Month calendar in which the rented ranges cannot be picked; a tapped free day of the shown
	 * month goes to the callback together with the dialog.
	 */
	public static DateTimePickerDialog createRentedTimeDialog(Activity activity,
			List<CarRentedTimeDataBean> rentedTimes, CalendarSelectionCallback callback) {
		DateTimePickerDialog dialog = new DateTimePickerDialog(activity);
		LinearLayout root = DialogUtils.newLayout(activity, LinearLayout.VERTICAL, null);
		LinearLayout bar = DialogUtils.newLayout(activity, LinearLayout.HORIZONTAL, root);
		Button previous = DialogUtils.newButton(bar, R.id.ib_calendarLeft, "<");
		TextView monthTitle = DialogUtils.newText(bar, R.id.tv_calendarCenter, "", 16);
		Button next = DialogUtils.newButton(bar, R.id.ib_calendarRight, ">");
		CalendarView calendarView = new CalendarView(activity);
		calendarView.setId(R.id.calendar_view);
		// The rented ranges are handed to the view before it is added and before any click
		// listener exists.
		calendarView.setCannotRentDate(rentedTimes);
		root.addView(calendarView);
		Calendar now = Calendar.getInstance();
		// Calendar months start at 0; the +1 stores 1 to 12, so January, MONTH 0, becomes 1. A
		// dialog created later resets the value that an earlier dialog's month buttons read.
		DialogUtils.currentMonth = now.get(Calendar.MONTH) + 1;
		monthTitle.setText(now.get(Calendar.YEAR) + "年" + DialogUtils.currentMonth + "月");
		// Both month buttons receive the calendar view and the title view, and they move through
		// months only through DialogUtils.currentMonth.
		previous.setOnClickListener(new PrevMonthClickListener(calendarView, monthTitle));
		next.setOnClickListener(new NextMonthClickListener(calendarView, monthTitle));
		// The yyyy-MM-dd format instance belongs to this dialog alone, and the listener holds the
		// view, activity, callback and dialog.
		calendarView.setOnItemClickListener(new CalendarDateSelectListener(calendarView, activity,
				new SimpleDateFormat("yyyy-MM-dd"), callback, dialog));
		dialog.setContentView(root);
		return dialog;
	}

	/**
	 * Shows the choices; a tap on one dismisses and hands its text to the callback.
	 */
	public static void show(Activity activity, String title, String[] items, TextSelectedCallback callback) {
		// Each call builds a fresh dialog; nothing is reused between calls.
		DateTimePickerDialog dialog = new DateTimePickerDialog(activity);
		LinearLayout root = DialogUtils.newLayout(activity, LinearLayout.VERTICAL, null);
		DialogUtils.newText(root, R.id.tv_custom_title_name, title, 16);
		LinearLayout itemLayout = DialogUtils.newLayout(activity, LinearLayout.VERTICAL, root);
		itemLayout.setId(R.id.dialogLayout);
		for (String item : items) {
			// NO_ID is used because each row's listener is given its own TextView directly, so no
			// id is needed to tell rows apart.
			TextView itemView = DialogUtils.newText(itemLayout, View.NO_ID, item, 16);
			itemView.setOnClickListener(new TextConfirmListener(dialog, callback, itemView));
		}
		// Cancel is a full-width button below the choices and is wired to a DismissDialogListener
		// on this dialog.
		DialogUtils.newButton(root, R.id.btn_custom_cancel, "取消").setOnClickListener(new DismissDialogListener(dialog));
		dialog.setContentView(root);
		dialog.show();
	}

	/**
	 * showSelector and showCallConfirm with a TextSelectedCallback only forward to show, so their
	 * behaviour is identical.
	 */
	public static void showSelector(Activity activity, String title, String[] items, TextSelectedCallback callback) {
		show(activity, title, items, callback);
	}

	public static void showCallConfirm(Activity activity, String title, String[] items,
			TextSelectedCallback callback) {
		show(activity, title, items, callback);
	}

	/**
	 * Rental period selector (1 to 12 months); OK hands the chosen index and text to the callback.
	 */
	public static void showSelector(Activity activity, String title, SelectorValueCallback callback) {
		DateTimePickerDialog dialog = new DateTimePickerDialog(activity);
		LinearLayout root = DialogUtils.newLayout(activity, LinearLayout.VERTICAL, null);
		LinearLayout bar = DialogUtils.newLayout(activity, LinearLayout.HORIZONTAL, root);
		Button cancel = DialogUtils.newButton(bar, R.id.btn_custom_cancel, "取消");
		DialogUtils.newText(bar, R.id.tv_custom_title_name, title, 16);
		Button ok = DialogUtils.newButton(bar, R.id.btn_get_selected_content, "确定");
		CustomScrollSelectorView selector = new CustomScrollSelectorView(activity);
		selector.setId(R.id.custom_scroll_s_v);
		// setItems selects index 0, so pressing OK before any tap reports the first period.
		selector.setItems(RENT_PERIODS);
		// The height is a fixed 200dp converted to pixels, so the twelve rows scroll instead of
		// stretching the dialog.
		root.addView(selector, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (200 * activity.getResources().getDisplayMetrics().density)));
		// Cancel here uses DismissDialogClickListener, a different class from the other dialogs'
		// cancel listeners.
		cancel.setOnClickListener(new DismissDialogClickListener(dialog));
		// The listener gets the selector itself, so it can read the selection at click time rather
		// than when the dialog was built.
		ok.setOnClickListener(new CustomSelectorConfirmListener(callback, selector, dialog));
		dialog.setContentView(root);
		dialog.show();
	}
}
