/*
 * Lets the user pick a pickup and return time for a short rental, then passes them on to the
 * service-selection screen. onCreate injects views, wires the take, return and submit clicks to
 * onClick, seeds both calendars, reads the transmitted booking bean and car id, and then requests
 * the car's already-rented periods into rentedTimes. Both picker dialogs get rentedTimes and a
 * listener that holds this activity. The submit branch of onClick checks the chosen flags and
 * rentDays, writes the calendars and length into transmitBean, and starts
 * SelectionServiceActivity.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.CarRentedTimeDataBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseTimeActivity extends VehicleActivity {

	@ViewInject(R.id.choose_take_time_label)
	TextView takeDateLabel;

	@ViewInject(R.id.choose_take_date_label)
	TextView takeWeekLabel;

	@ViewInject(R.id.choose_return_time_label)
	TextView returnDateLabel;

	@ViewInject(R.id.choose_return_date_label)
	TextView returnWeekLabel;

	@ViewInject(R.id.order_total_days)
	TextView daysLabel;

	@ViewInject(R.id.choose_take_time_button)
	private LinearLayout takeTimeLayout;

	@ViewInject(R.id.choose_return_time_button)
	private LinearLayout returnTimeLayout;

	@ViewInject(R.id.choose_time_submit_button)
	private Button submitButton;

	Calendar takeCalendar;

	Calendar returnCalendar;

	boolean takeTimeChosen;

	boolean returnTimeChosen;

	/**
	 * Whole rental days between the two picks. A value of 0 blocks submit, and a value of 7 or
	 * more changes the rent type written on submit.
	 */
	int rentDays;

	List<CarRentedTimeDataBean> rentedTimes;

	/**
	 * Submit refuses to continue until both flags are true. No code in this class sets them, so
	 * they change only from outside it, through package-private access.
	 */
	boolean returnDateChosen = false;

	boolean takeDateChosen = false;

	private String carId;
	private ShortRentTransmitBean transmitBean;

	private final int requestCode = 89;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_time);
		super.setupClickListeners();
		this.setActivityTitle(this.getResources().getString(R.string.order_rental_time));
		// Views must be injected before bindClickListeners and resetTimes, because those methods
		// use the injected layouts, button and daysLabel.
		ViewUtils.inject(this);
		bindClickListeners();
		resetTimes();
		rentedTimes = new ArrayList<CarRentedTimeDataBean>();
		// The booking bean and car id are read only when the SRTB extra exists. Otherwise
		// transmitBean and carId keep their null defaults.
		if (getIntent().getExtras() != null && getIntent().getExtras().get("SRTB") != null) {
			this.transmitBean = (ShortRentTransmitBean) getIntent().getExtras().get("SRTB");
			this.carId = getIntent().getExtras().getString("car_id");
		}
		// Runs after rentedTimes is created and carId is read, because the request URL includes
		// carId.
		loadRentedTimes();
	}

	private void bindClickListeners() {
		takeTimeLayout.setOnClickListener(this);
		returnTimeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Seeds both calendars from the current time through DensityUtils.adjustCalendar. The take
	 * calendar's day of month is copied into the return calendar before that calendar is adjusted,
	 * and the length label shows 0.
	 */
	private void resetTimes() {
		takeCalendar = Calendar.getInstance();
		takeCalendar = DensityUtils.adjustCalendar(takeCalendar, false);
		int day = takeCalendar.get(Calendar.DATE);
		returnCalendar = Calendar.getInstance();
		rentDays = 0;
		returnCalendar.set(Calendar.DATE, day);
		returnCalendar = DensityUtils.adjustCalendar(returnCalendar, false);
		daysLabel.setText(String.valueOf(rentDays));
	}

	/**
	 * Zero-pads to at least two digits: 5 becomes "05" and 12 stays "12".
	 */
	String formatTwoDigits(int number) {
		DecimalFormat timeDigits = new DecimalFormat("00");
		return timeDigits.format(number);
	}

	/**
	 * One shared pattern both parses rented periods and formats the chosen times. The seconds are
	 * always the literal text 00, so formatting drops seconds and parsing expects 00 in that
	 * place.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");

	/**
	 * Scans rentedTimes for an entry that lies strictly inside start..end. Entries with a blank
	 * time are skipped, and an unparsable one is logged and skipped. The first enclosed entry
	 * decides the result: false when start and end share month and day of month, true otherwise.
	 * With no enclosed entry the result is false. Example: the 10th 09:00 to the 12th 18:00,
	 * around a rented slot on the 11th, gives true. One day from 08:00 to 20:00, around a
	 * 12:00–14:00 slot, gives false.
	 */
	boolean isConflictingRange(Calendar start, Calendar end) {
		long startTime = start.getTimeInMillis();
		long endTime = end.getTimeInMillis();
		if (rentedTimes != null && rentedTimes.size() > 0) {
			for (CarRentedTimeDataBean dataBean : rentedTimes) {
				if (TextUtils.isEmpty(dataBean.getStartTime()) || TextUtils.isEmpty(dataBean.getEndTime())) {
					continue;
				}
				try {
					long rentedStart = dateFormat.parse(dataBean.getStartTime()).getTime();
					long rentedEnd = dateFormat.parse(dataBean.getEndTime()).getTime();
					if (startTime < rentedStart && endTime > rentedEnd) {
						if (start.get(Calendar.MONTH) == end.get(Calendar.MONTH)
								&& start.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH)) {
							return false;
						} else {
							return true;
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Both pickers get the current rentedTimes and differ only in which listener receives the
		// pick.
		case R.id.choose_take_time_button:
			DateTimePickerDialog takeDialog = DateTimePickerDialog.createRentedTimeDialog(this, rentedTimes,
					new ChooseTimeSelectListener(this));
			takeDialog.show();
			break;
		case R.id.choose_return_time_button:
			DateTimePickerDialog returnDialog = DateTimePickerDialog.createRentedTimeDialog(this, rentedTimes,
					new ChooseTimeConfirmListener(this));
			returnDialog.show();
			break;
		case R.id.choose_time_submit_button:
			// The checks run in order (pickup chosen, return chosen, nonzero length), and each
			// failure shows its own toast.
			if (takeDateChosen) {
				if (returnDateChosen) {
					if (rentDays == 0) {
						ToastUtils.showToast(this, "租期不能为0", 1500);
					} else {
						// Rent type: 7 to 27 days becomes "2" and 28 or more becomes "3". For 1 to
						// 6 days, transmitBean keeps whatever type it already had. Examples: 10
						// days gives "2", 30 gives "3".
						if (rentDays >= 7 && rentDays < 28) {
							transmitBean.setRendType("2");
						} else if (rentDays >= 28) {
							transmitBean.setRendType("3");
						}
						Intent intent = new Intent(this, SelectionServiceActivity.class);
						// Both dates go through formatDate, so the next screen receives yyyy-MM-dd
						// HH:mm:00 strings.
						transmitBean.setStartDate(formatDate(takeCalendar));
						transmitBean.setEndDate(formatDate(returnCalendar));
						transmitBean.setDays(rentDays);
						transmitBean.setEnterFlag("needChooseService");
						Bundle bundle = new Bundle();
						bundle.putParcelable("SRTB", transmitBean);
						intent.putExtras(bundle);
						startActivityByIntent(intent);
					}
				} else {
					ToastUtils.showToast(this, "请选择还车时间", 1500);
				}
			} else {
				ToastUtils.showToast(this, "请选择取车时间", 1500);
			}
			break;
		default:
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	public String formatDate(Calendar calendar) {
		return dateFormat.format(calendar.getTime());
	}

	/**
	 * 启动时间编辑控件
	 */
	protected void showDatePicker(String title, Calendar calendar) {
		// The dialog opens at the current time, not at calendar. The calendar goes to
		// ChooseStartTimeListener instead.
		DateTimePickerDialog.showDateTimePicker(Calendar.getInstance(), this, title,
				new ChooseStartTimeListener(this, calendar), false, false, false, false, true, true);
	}

	/**
	 * 启动时间编辑控件
	 */
	protected void showDatePickerDialog(String title, Calendar calendar) {
		// Same as showDatePicker, but the dialog is built first and shown here, and the calendar
		// goes to ChooseReturnTimeListener.
		DateTimePickerDialog dialog = DateTimePickerDialog.createDateTimeDialog(Calendar.getInstance(), this, title,
				new ChooseReturnTimeListener(this, calendar), false, false, false, false, true, true);
		dialog.show();
	}

	private void loadRentedTimes() {
		// The progress dialog is shown here, so the executor's own loading indicator is turned off
		// below. Dismissal is left to the executor through setAutoDismiss.
		DialogUtil.showProgress("正在请求，请稍后...", this);
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new CarRentedTimeParser(this));
		String url = "/app/info/xzcxCarOrderTimeInfo_v1.do?carId=" + carId;
		try {
			// The whole path and query are encrypted and then appended to the base address. If
			// encryption throws, the error is printed and the request is still executed.
			String encryptUrl = CommonUtils.getInstance().encrypt(url);
			request.setUrl("http://api.example:8080/zcy/" + encryptUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(false);
		executor.setAutoDismiss(true);
		executor.execute(request, new CarRentedTimeCallback(this));
	}
}
