/*
 * Short-rent order screen. It collects the pickup and return city and shop, optional delivery and
 * pickup addresses, the pickup and return times and the rent way, then packs them into a
 * ShortRentTransmitBean parcel and opens ChooseCarActivity. The city comes first from the stored
 * location row matched against stored cities, and later from CityChangeEvent. The shop comes from
 * an intent extra or from ShopChangeEvent. Both events arrive through EventBus while the activity
 * is registered, between onCreate and onDestroy. startCalendar, endCalendar and rentDays are
 * shared fields: resetTimes and the two dialog listeners write them, and buildTransmitBean reads
 * them.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.entity.LocationBean;
import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.event.CityChangeEvent;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.ShopChangeEvent;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.view.CustomButton;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import com.dh.pandacar.xutils.common.util.DensityUtils;

/**
 * 短租类型首页
 */
public class ShortRentActivity extends VehicleActivity implements
		OnClickListener {

	/**
	 * Passed as both key and value in the extras sent to the city and shop choosers.
	 */
	private final String shortRentTag = "SHORT_RENT";
	/**
	 * Bundle key under which the ShortRentTransmitBean parcelable is handed to ChooseCarActivity.
	 */
	private final String transmitBeanKey = "SRTB";
	private final int shortRentCode = 89;

	@ViewInject(R.id.back_layout)
	private RelativeLayout backLayout;
	
	@ViewInject(R.id.deliver_car_toggle_layout)
	private RelativeLayout deliverCarToggleLayout;
	@ViewInject(R.id.deliver_car_toggle_icon)
	private ImageView deliverCarToggleIcon;
	/**
	 * True while the delivery panel is shown. It selects takeType 2 instead of 1 and is passed to
	 * adjustCalendar when the times are reset.
	 */
	Boolean isDeliverCar = false;
	@ViewInject(R.id.pickup_city_layout)
	private RelativeLayout pickupCityLayout;
	@ViewInject(R.id.pickup_shop_layout)
	private RelativeLayout pickupShopLayout;
	@ViewInject(R.id.taking_car_time_layout)
	private LinearLayout takingCarTimeLayout;
	@ViewInject(R.id.really_taking_car_time_layout)
	private LinearLayout reallyTakingCarTimeLayout;
	@ViewInject(R.id.pickup_city_text)
	private TextView pickupCityText;
	@ViewInject(R.id.pickup_shop_text)
	private TextView pickupShopText;
	@ViewInject(R.id.deliver_car_icon)
	private ImageView deliverCarIcon;
	@ViewInject(R.id.deliver_car_address_layout)
	private RelativeLayout deliverCarAddressLayout;
	@ViewInject(R.id.deliver_car_address_input)
	private EditText deliverCarAddressInput;

	@ViewInject(R.id.take_car_toggle_layout)
	private RelativeLayout takeCarToggleLayout;
	@ViewInject(R.id.take_car_toggle_icon)
	private ImageView takeCarToggleIcon;
	/**
	 * True while the pickup-at-address panel is shown. It selects returnType 2 instead of 1.
	 */
	private Boolean isTakeCar = false;
	@ViewInject(R.id.return_city_text)
	private TextView returnCityText;
	@ViewInject(R.id.return_shop_text)
	private TextView returnShopText;
	@ViewInject(R.id.take_car_icon)
	private ImageView takeCarIcon;
	@ViewInject(R.id.take_car_address_layout)
	private RelativeLayout takeCarAddressLayout;
	@ViewInject(R.id.take_car_address_input)
	private EditText takeCarAddressInput;

	/**
	 * Despite its view id, this view shows the rent-day count, written by resetTimes and
	 * ReturnDateSetListener.
	 */
	@ViewInject(R.id.taking_car_year_month_day_text)
	TextView rentDaysText;
	@ViewInject(R.id.taking_car_hour_text)
	TextView takingCarHourText;
	@ViewInject(R.id.taking_car_week_text)
	TextView takingCarWeekText;
	@ViewInject(R.id.really_taking_car_hour_text)
	TextView reallyTakingCarHourText;
	@ViewInject(R.id.really_taking_car_year_month_day_text)
	TextView reallyTakingCarDateText;

	@ViewInject(R.id.rent_way)
	private RadioGroup rentWayGroup;
	@ViewInject(R.id.rent_way_physical_shop)
	RadioButton physicalShopRadio;

	/** 开始时间 */
	Calendar startCalendar;
	/**
	 * Stays null until a location row or a CityChangeEvent supplies it. buildTransmitBean refuses
	 * to continue while it is null.
	 */
	private CityBean city;
	/**
	 * Null until set from the intent or a ShopChangeEvent, and cleared again when the city
	 * changes.
	 */
	private ShopBean shop;
	/** 结束时间 */
	Calendar endCalendar;

	@ViewInject(R.id.order_ensure)
	private CustomButton orderEnsureButton;

	private DbManager dbManager;
	private LocationBean location;

	Boolean isOfflineShortRent = false;
	Boolean isOnlineShortRent = false;

	private ShortRentTransmitBean transmitBean;
	/** 租期 */
	int rentDays = 1;
	/** 租赁方式 */
	Boolean rentWaySwitched = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_short_rent);
		super.setupClickListeners();
		String title = getResources().getString(R.string.short_rent_order);
		super.setActivityTitle(title);
		// Must run before any @ViewInject field is touched, and after setContentView so the ids
		// resolve against the inflated layout.
		ViewUtils.inject(this);
		// Unregistering first means the register call below never finds this object already
		// registered.
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);

		// Falls back to opening the database directly when the application has no helper ready.
		dbManager = VehicleApp.getInstance().getDbHelper();
		if (dbManager == null) {
			dbManager = DbManager.create(this, "DH_DB.db", true);
		}

		// If there are no extras, the getExtras call fails. If the extra is absent,
		// setSelectedShop fails on the null shop. The empty catch swallows both, so shop stays
		// null and the screen starts without a shop.
		try {
			shop = (ShopBean) getIntent().getExtras().get("near_by_shop_bean");
			setSelectedShop(shop);

		} catch (Exception e) {
		}

		// This call sets the default pickup and return times and resets the rent
		// days to 1, so it has to run after ViewUtils.inject has bound the time text views.
		resetTimes(isDeliverCar);
		bindClickListeners();
		// Runs after injection because it writes the city text views.
		initCityFromLocation();

	}

	private void bindClickListeners() {
		backLayout.setOnClickListener(this);
		pickupCityLayout.setOnClickListener(this);
		pickupShopLayout.setOnClickListener(this);
		takingCarTimeLayout.setOnClickListener(this);
		reallyTakingCarTimeLayout.setOnClickListener(this);
		orderEnsureButton.setOnClickListener(this);
		deliverCarToggleLayout.setOnClickListener(this);
		takeCarToggleLayout.setOnClickListener(this);
		rentWayGroup.setOnCheckedChangeListener(new RentWayCheckListener(this));
	}

	/**
	 * 初始化城市,从定位获取
	 */
	private void initCityFromLocation() {
		// Only the first stored location row is used.
		List<LocationBean> dbLcList = dbManager.findAll(LocationBean.class);
		if (dbLcList != null && dbLcList.size() > 0) {
			location = dbLcList.get(0);
		}

		if (location != null) {
			try {
				// 城市名作为字符串字面量传入,单引号转义
				List<CityBean> dbCityList = dbManager.findAllWhere(CityBean.class,
						"cityName = '" + location.getCity().replace("'", "''") + "'");
				// With no matching row, a CityBean holding only the name is built, so the shop
				// chooser gets whatever getCityNo returns for it.
				if (dbCityList != null && dbCityList.size() > 0) {
					city = dbCityList.get(0);
				} else {
					city = new CityBean();
					city.setCityName(location.getCity());
				}
			} catch (Exception e) {
				e.printStackTrace();
				city = new CityBean();
				city.setCityName(location.getCity());
			}

			// The return city always mirrors the pickup city; there is no separate return-city
			// choice on this screen.
			pickupCityText.setText(city.getCityName());
			returnCityText.setText(city.getCityName());
		} else {
			// With no stored location, city stays null, so the shop chooser and the order button
			// both show the select-city toast.
			pickupCityText.setText(getResources().getString(
					R.string.toast_please_select_city));
			returnCityText.setText(getResources().getString(
					R.string.toast_please_select_city));
		}

	}

	/**
	 * Resets both times from the current clock: pickup is now, adjusted by adjustCalendar with the delivery
	 * flag, and return is one day after the pickup day, adjusted by adjustReturnTime. Any times the user picked
	 * earlier are lost.
	 */
	private void resetTimes(boolean deliverMode) {
		startCalendar = Calendar.getInstance();
		// The adjusted calendar returned here replaces the raw current time.
		startCalendar = DensityUtils.adjustCalendar(startCalendar, deliverMode);
		// The hour is not padded but the minute is, so 9 hours and 5 minutes shows as 9:05.
		takingCarHourText.setText(startCalendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ formatTwoDigits(startCalendar.get(Calendar.MINUTE)));
		// MONTH is zero-based, hence the +1. DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and the
		// -1 turns it into a 0..6 index for getWeekName. A Sunday in March, on the 3rd, shows
		// "03-03 " followed by getWeekName(0).
		takingCarWeekText.setText(formatTwoDigits(startCalendar.get(Calendar.MONTH) + 1) + "-"
				+ formatTwoDigits(startCalendar.get(Calendar.DAY_OF_MONTH)) + " "
				+ DensityUtils.getWeekName(startCalendar.get(Calendar.DAY_OF_WEEK) - 1));

		int pickupDay = startCalendar.get(Calendar.DAY_OF_MONTH);
		endCalendar = Calendar.getInstance();
		rentDays = 1;
		// Calendar is lenient by default, so setting day 32 when the pickup is on January 31 rolls
		// over to February 1.
		endCalendar.set(Calendar.DAY_OF_MONTH, pickupDay + rentDays);

		// The return time is always adjusted with false, whatever the delivery mode.
		endCalendar = DensityUtils.adjustReturnTime(endCalendar, false);
		rentDaysText.setText(String.valueOf(rentDays));
		reallyTakingCarHourText.setText(endCalendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ formatTwoDigits(endCalendar.get(Calendar.MINUTE)));
		reallyTakingCarDateText.setText(formatTwoDigits(endCalendar.get(Calendar.MONTH) + 1) + "-"
				+ formatTwoDigits(endCalendar.get(Calendar.DAY_OF_MONTH)) + " "
				+ DensityUtils.getWeekName(endCalendar.get(Calendar.DAY_OF_WEEK) - 1));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.taking_car_time_layout:
			// The dialog works on a clone, so startCalendar only changes when
			// PickupDateSetListener assigns the result.
			DateTimePickerDialog.createPickupDialog((Calendar) startCalendar.clone(), this,
					getResources().getString(R.string.dialog_taking_car_title),
					new PickupDateSetListener(), false, true, true, true, true,
					true).show();
			break;
		case R.id.really_taking_car_time_layout:
			// This is also a clone; the return listener receives both the new calendar and a day
			// count.
			DateTimePickerDialog.createReturnDialog(
					(Calendar) endCalendar.clone(),
					this,
					getResources().getString(
							R.string.dialog_really_taking_car_title),
					new ReturnDateSetListener(), false, true, true, true, true,
					true).show();
			break;
		case R.id.deliver_car_toggle_layout:
			toggleDeliverCarPanel(deliverCarToggleIcon, deliverCarIcon,
					deliverCarAddressLayout);
			break;
		case R.id.pickup_city_layout:
			i = new Intent(this, ChooseCityActivity.class);
			i.putExtra(shortRentTag, shortRentTag);
			startActivityByIntent(i);
			break;
		case R.id.pickup_shop_layout:
			i = new Intent(this, ChooseShopActivity.class);
			i.putExtra(shortRentTag, shortRentTag);
			// Without a city, a toast is shown but the shop chooser still opens, just without
			// city_id and city_name.
			if (city == null) {
				ToastUtils.showToast(this, getResources().getString(
						R.string.toast_please_select_city), 1 * 1000);
			} else {
				i.putExtra("city_id", city.getCityNo());
				i.putExtra("city_name", city.getCityName());
			}
			startActivityByIntent(i);
			break;
		case R.id.take_car_toggle_layout:
			toggleTakeCarPanel(takeCarToggleIcon, takeCarIcon,
					takeCarAddressLayout);
			break;

		case R.id.order_ensure:
			// On any validation failure buildTransmitBean leaves transmitBean null, and that is
			// what stops navigation here.
			buildTransmitBean();
			if (transmitBean != null) {
				i = new Intent(this, ChooseCarActivity.class);
				Bundle b = new Bundle();
				// Set only at this point, just before the bean is put into the bundle.
				transmitBean.setIsShortOrSpecialOffer("1");
				b.putParcelable(transmitBeanKey, transmitBean);
				i.putExtras(b);
				startActivityByIntent(i);
			}
			break;

		default:
			break;
		}
	}

	private void toggleDeliverCarPanel(ImageView toggleIcon,
			ImageView itemIcon, RelativeLayout editLayout) {
		Drawable icon = null;
		// Each click flips the flag, swaps the check icon and shows or hides both the item icon
		// and the address input.
		if (isDeliverCar) {
			icon = getResources().getDrawable(R.drawable.f_select);
			toggleIcon.setImageDrawable(icon);
			isDeliverCar = false;
			itemIcon.setVisibility(View.GONE);
			editLayout.setVisibility(View.GONE);
		} else {
			icon = getResources().getDrawable(R.drawable.selected);
			toggleIcon.setImageDrawable(icon);
			isDeliverCar = true;
			itemIcon.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.VISIBLE);
		}
		// Every toggle discards the pickup and return times the user picked, and sets rent days
		// back to 1.
		resetTimes(isDeliverCar);
	}

	/**
	 * Same flip as the delivery toggle, except that it leaves the times alone.
	 */
	private void toggleTakeCarPanel(ImageView toggleIcon, ImageView itemIcon,
			RelativeLayout editLayout) {
		Drawable icon = null;
		if (isTakeCar) {
			icon = getResources().getDrawable(R.drawable.f_select);
			toggleIcon.setImageDrawable(icon);
			isTakeCar = false;
			itemIcon.setVisibility(View.GONE);
			editLayout.setVisibility(View.GONE);
		} else {
			icon = getResources().getDrawable(R.drawable.selected);
			toggleIcon.setImageDrawable(icon);
			isTakeCar = true;
			itemIcon.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Event Bus - 选择的城市
	 * 
	 * @param cityEvent
	 */
	public void onEventMainThread(CityChangeEvent cityEvent) {
		// Events whose type is not 1 are ignored.
		if (cityEvent != null && cityEvent.getCity() != null
				&& cityEvent.getType() == 1) {
			city = cityEvent.getCity();
			// With an empty name, the city field is still replaced, but the texts and the current
			// shop are kept.
			if (!TextUtils.isEmpty(city.getCityName())) {
				pickupCityText.setText(city.getCityName());
				returnCityText.setText(city.getCityName());
				pickupShopText.setText("");
				returnShopText.setText("");
				// Clearing the shop forces a new shop choice before the order can go through.
				shop = null;
			}
		}
	}

	/**
	 * Event Bus - 选择的门店
	 * 
	 * @param shopEvent
	 */
	public void onEventMainThread(ShopChangeEvent shopEvent) {
		if (shopEvent != null && shopEvent.getShop() != null
				&& shopEvent.getType() == 1) {
			setSelectedShop(shopEvent.getShop());
		}
	}

	/**
	 * Needs a non-null shop, because getStoreName is called on it without a check. An empty store
	 * name leaves the previous texts in place.
	 */
	private void setSelectedShop(ShopBean selectedShop) {
		shop = selectedShop;

		if (!TextUtils.isEmpty(shop.getStoreName())) {
			pickupShopText.setText(shop.getStoreName());
			returnShopText.setText(shop.getStoreName());
		}
	}

	class PickupDateSetListener implements DateTimePickerDialog.OnPickupDateSetListener {

		@Override
		public void onDateTimeSet(Calendar datetime) {
			// Only the pickup side changes; endCalendar and rentDays keep their current values.
			startCalendar = datetime;
			takingCarHourText.setText(startCalendar.get(Calendar.HOUR_OF_DAY) + ":"
					+ formatTwoDigits(startCalendar.get(Calendar.MINUTE)));
			takingCarWeekText.setText(formatTwoDigits(startCalendar.get(Calendar.MONTH) + 1) + "-"
					+ formatTwoDigits(startCalendar.get(Calendar.DAY_OF_MONTH)) + " "
					+ DensityUtils.getWeekName(startCalendar.get(Calendar.DAY_OF_WEEK) - 1));

		}

		@Override
		public void onCancel() {
		}

	}

	class ReturnDateSetListener implements DateTimePickerDialog.OnReturnDateSetListener {

		@Override
		public void onDateRangeSet(Calendar datetime, int totalDays) {
			endCalendar = datetime;
			// The dialog's totalDays replaces rentDays, and that value is later sent as the bean's
			// days.
			rentDays = totalDays;
			rentDaysText.setText(String.valueOf(rentDays));
			reallyTakingCarHourText.setText(endCalendar.get(Calendar.HOUR_OF_DAY) + ":"
					+ formatTwoDigits(endCalendar.get(Calendar.MINUTE)));
			reallyTakingCarDateText.setText(formatTwoDigits(endCalendar.get(Calendar.MONTH) + 1) + "-"
					+ formatTwoDigits(endCalendar.get(Calendar.DAY_OF_MONTH)) + " "
					+ DensityUtils.getWeekName(endCalendar.get(Calendar.DAY_OF_WEEK) - 1));
		}
	}

	/**
	 * Pads to at least two digits: 5 becomes "05", and 12 stays "12".
	 */
	private String formatTwoDigits(int date) {
		return new DecimalFormat("00").format(date);
	}

	/**
	 * Checks run in a fixed order: delivery address, pickup address, city, then shop. The first
	 * failure shows a toast, sets transmitBean to null and returns.
	 */
	private void buildTransmitBean() {
		transmitBean = new ShortRentTransmitBean();

		if (isDeliverCar) {
			String deliverCar = deliverCarAddressInput.getText().toString()
					.trim();
			if (TextUtils.isEmpty(deliverCar)) {
				ToastUtils.showToast(this, getResources().getString(
						R.string.toast_deliver_car_address), 1 * 1000);
				transmitBean = null;
				return;
			}
			// Text rejected by isIllegalText is cleared from the input as well as refused.
			if (CommonUtils.getInstance().isIllegalText(deliverCar)) {
				deliverCarAddressInput.setText("");
				ToastUtils.showToast(this,
						"地址不可以输入（&、+、%、/、表情符号）！请输入正确的送车上门的地址！", 1 * 1000);
				transmitBean = null;
				return;
			}
			// 1自提  2送车上门
			transmitBean.setTakeType(2);
			transmitBean.setDeliverCarAddr(deliverCar);
		} else {
			transmitBean.setTakeType(1);
		}

		if (isTakeCar) {
			String takeCar = takeCarAddressInput.getText().toString().trim();
			if (TextUtils.isEmpty(takeCar)) {
				ToastUtils.showToast(this, getResources().getString(
						R.string.toast_take_car_address), 1 * 1000);
				transmitBean = null;
				return;
			}
			if (CommonUtils.getInstance().isIllegalText(takeCar)) {
				takeCarAddressInput.setText("");
				ToastUtils.showToast(this,
						"地址不可以输入（&、+、%、/、表情符号）！请输入正确的上门取车的地址！", 1 * 1000);
				transmitBean = null;
				return;
			}
			// 1自提  2上门取车
			transmitBean.setReturnType(2);
			transmitBean.setTakeCarAddr(takeCar);
		} else {
			transmitBean.setReturnType(1);
		}

		// Rent way 2 when rentWaySwitched is true, otherwise 1.
		if (rentWaySwitched) {
			transmitBean.setRentWay(2);
		} else {
			transmitBean.setRentWay(1);
		}

		if (city == null) {
			ToastUtils.showToast(this, getResources().getString(
					R.string.toast_please_select_city), 1 * 1000);
			transmitBean = null;
			return;
		} else if (shop == null) {
			ToastUtils.showToast(this, getResources().getString(
					R.string.toast_please_select_shop), 1 * 1000);
			transmitBean = null;
			return;
		} else {
			// The city id and name sent come from the selected shop, not from the city field.
			transmitBean.setStoreId(shop.getId());
			transmitBean.setAreaId(shop.getAreaId());
			transmitBean.setStoreName(shop.getStoreName());
			transmitBean.setCityId(shop.getCityId());
			transmitBean.setCityName(shop.getCityName());

			// Both times go through formatDateTime, so they share one string format.
			transmitBean.setStartDate(formatDateTime(startCalendar));
			transmitBean.setEndDate(formatDateTime(endCalendar));

			transmitBean.setRendType("1");

			transmitBean.setDays(rentDays);
		}

	}

	@SuppressLint("SimpleDateFormat")
	public String formatDateTime(Calendar cal) {
		// Seconds are always written as 00.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
		// Uses 24-hour HH and the default time zone of the SimpleDateFormat.
		return sdf.format(cal.getTime());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register call in onCreate, so events stop arriving after destruction.
		EventBus.getDefault().unregister(this);
	}
}
