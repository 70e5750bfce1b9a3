/*
 * Collects a week- or month-long special-offer rental request (pickup city and shop, optional door
 * delivery and collection addresses, pickup and return times) and passes it as a parcelled
 * ShortRentTransmitBean to ChooseCarActivity. onCreate injects the views, registers with the
 * default EventBus, computes default times and seeds the city from the first stored LocationBean.
 * City and shop choices come back as CityChangeEvent and ShopChangeEvent of type 2, not as
 * activity results. pickupCalendar is the anchor: every reset or toggle rebuilds it and then
 * derives returnCalendar from it plus rentDays (7 or 28). On submit, buildRentRequest either fills
 * transmitBean or leaves it null after a toast, and onClick only navigates when it is non-null.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.CityChangeEvent;
import com.dh.pandacar.event.ShopChangeEvent;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.view.CustomButton;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SpecialOfferActivity extends VehicleActivity implements View.OnClickListener {
    @ViewInject(R.id.so_return_address_layout)
    private RelativeLayout returnAddrLayout;
    @ViewInject(R.id.so_return_address_edit)
    private EditText        takeCarAddrEdit;
    @ViewInject(R.id.return_address_arrow_iv)
    private ImageView       returnAddrArrow;
    @ViewInject(R.id.so_days_text)
    TextView                daysText;
    @ViewInject(R.id.pickup_time_layout)
    private LinearLayout    pickupTimeLayout;
    @ViewInject(R.id.pickup_time_text)
    TextView                pickupTimeText;
    @ViewInject(R.id.pickup_date_text)
    TextView                pickupDateText;
    @ViewInject(R.id.return_time_layout)
    private LinearLayout    returnTimeLayout;
    @ViewInject(R.id.return_time_text)
    TextView                returnTimeText;
    @ViewInject(R.id.return_date_text)
    TextView                returnDateText;
    /**
     * Set by the database lookup in loadDefaultCity or by a type-2 CityChangeEvent; null means no
     * city yet, which blocks submit and opens the shop picker without city extras.
     */
    private CityBean        selectedCity;
    /**
     * Only assigned by a ShopChangeEvent and reset to null whenever a named city arrives, so a
     * shop picked for an earlier city is not submitted.
     */
    private ShopBean        selectedShop;
    /**
     * Rebuilt from the current time by resetTimes; returnCalendar is always cloned from it, so any
     * change here must be followed by updateReturnTime.
     */
    Calendar                pickupCalendar;

    /**
     * Always derived in updateReturnTime as pickupCalendar plus rentDays, then adjusted.
     */
    Calendar                returnCalendar;
    @ViewInject(R.id.so_rent_way_group)
    private RadioGroup      rentWayGroup;
    @ViewInject(R.id.rent_way_radio)
    RadioButton             rentWayRadio;
    @ViewInject(R.id.so_days_check_group)
    private RadioGroup      weekMonthGroup;
    @ViewInject(R.id.week_app_radio)
    RadioButton             weekRadio;
    @ViewInject(R.id.month_app_radio)
    RadioButton             monthRadio;
    @ViewInject(R.id.back_layout)
    private RelativeLayout  backLayout;
    @ViewInject(R.id.pickup_toggle_layout)
    private RelativeLayout  pickupToggleLayout;
    @ViewInject(R.id.switch_deliver_car_service)
    private ImageView       pickupArrow;
    @ViewInject(R.id.city_layout)
    private RelativeLayout  cityLayout;
    @ViewInject(R.id.tx_city)
    private TextView        cityText;
    @ViewInject(R.id.shop_layout)
    private RelativeLayout  shopLayout;
    @ViewInject(R.id.tx_shop)
    private TextView        shopText;
    @ViewInject(R.id.rl_please_choose_region_take_car)
    private RelativeLayout  pickupAddrLayout;
    @ViewInject(R.id.et_please_choose_region_take_car)
    private EditText        pickupAddrEdit;
    @ViewInject(R.id.img_take_car_shop_line)
    private ImageView       pickupAddrArrow;
    @ViewInject(R.id.so_return_toggle_layout)
    private RelativeLayout  returnToggleLayout;
    @ViewInject(R.id.switch_pick_up_car)
    private ImageView       returnToggleArrow;
    @ViewInject(R.id.tx_city_return)
    private TextView        returnCityText;
    @ViewInject(R.id.tx_shop_return)
    private TextView        returnShopText;
    @ViewInject(R.id.so_submit_btn)
    private CustomButton    submitButton;
    private final String    specialOfferTag     = "SPECIAL_OFFER";
    private final String    cityIdKey           = "city_id";
    private final String    cityNameKey         = "city_name";
    private DbManager       dbManager;
    private LocationBean    location;
    /**
     * Bundle key under which transmitBean is parcelled for ChooseCarActivity.
     */
    private final String    transmitKey         = "SRTB";
    /**
     * Recreated on every submit; null after buildRentRequest means validation failed and nothing
     * is sent.
     */
    private ShortRentTransmitBean transmitBean;
    /**
     * Not passed to any call in this class; onClick starts its screens through
     * startActivityByIntent.
     */
    private final int       requestCode         = 89;
    /**
     * true means week rent (7 days, rent type "2", week-or-month flag "1"), false means month rent
     * (28 days, rent type "3", flag "2").
     */
    Boolean                 isWeekRent          = true;
    /**
     * Whether door delivery is on; it is passed to DensityUtils.adjustCalendar, so flipping it
     * recomputes both times.
     */
    Boolean                 pickupAddrEnabled   = false;
    private Boolean         returnAddrEnabled   = false;
    Boolean                 isSubmitting        = false;
    Boolean                 isRefreshing        = false;
    /**
     * Number of rental days: 7 in week mode and 28 in month mode, as set by setupDaysGroup and
     * resetTimes, and sent as the request's days.
     */
    int                     rentDays            = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer);
        super.setupClickListeners();
        this.setActivityTitle(getResources().getString(R.string.activity_title_so));
        // Must precede setupDaysGroup, resetTimes and loadDefaultCity, which all write to injected
        // views.
        ViewUtils.inject(this);
        // Unregistering first keeps register below from seeing this subscriber twice if the same
        // instance was already registered.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        // When the application has no database helper, the same database file is opened directly.
        dbManager = VehicleApp.getInstance().getDbHelper();
        if (dbManager == null) {
            dbManager = DbManager.create(this, "DH_DB.db", true);
        }
        // The rent mode and rentDays must be settled before resetTimes, which reads isWeekRent to
        // size the return date.
        setupDaysGroup();
        resetTimes(pickupAddrEnabled);
        bindClickListeners();
        loadDefaultCity();
    }

    /**
     * Checks the week radio and forces rentDays to 7 only in week mode. Checking before the
     * listener is attached keeps the first selection from reaching DaysCheckListener; each call
     * installs a fresh listener instance.
     */
    private void setupDaysGroup() {
        if (isWeekRent) {
            weekRadio.setChecked(true);
            rentDays = 7;
        }
        weekMonthGroup.setOnCheckedChangeListener(new DaysCheckListener(this));
    }

    /**
     * Every clickable row routes to onClick, which dispatches on the view id; the rent-way group
     * gets its own listener.
     */
    private void bindClickListeners() {
        this.backLayout.setOnClickListener(this);
        this.cityLayout.setOnClickListener(this);
        this.shopLayout.setOnClickListener(this);
        this.pickupTimeLayout.setOnClickListener(this);
        this.returnTimeLayout.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.pickupToggleLayout.setOnClickListener(this);
        this.returnToggleLayout.setOnClickListener(this);
        rentWayGroup.setOnCheckedChangeListener(new RentWayListener(this));
    }

    /**
     * Only the first LocationBean row is used. If a CityBean matches its city name, that full row
     * (with its number) becomes selectedCity. If no row matches or the query throws, a bare
     * CityBean holding only the name is built, so the shop picker may get no usable city number
     * even though the name shows.
     */
    private void loadDefaultCity() {
        List<LocationBean> locationList = dbManager.findAll(LocationBean.class);
        if (locationList != null && locationList.size() > 0) {
            location = locationList.get(0);
        }
        // With no stored location both city labels show the hint and selectedCity stays null, so
        // submit stops at the city check.
        if (location == null) {

            cityText.setText(getResources().getString(R.string.city_hint));
            returnCityText.setText(getResources().getString(R.string.city_hint));
        } else {
            try {
                List<CityBean> cityList = dbManager.findAllWhere(CityBean.class, "cityName = ?",
                        location.getCity());
                if (cityList != null && cityList.size() > 0) {
                    selectedCity = cityList.get(0);
                } else {
                    selectedCity = new CityBean();
                    selectedCity.setCityName(location.getCity());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                selectedCity = new CityBean();
                selectedCity.setCityName(location.getCity());
            }
            cityText.setText(selectedCity.getCityName());
            returnCityText.setText(selectedCity.getCityName());
        }
    }

    /**
     * Starts from the current moment, lets DensityUtils.adjustCalendar shift it by delivery mode,
     * and prints the hour unpadded with the minute padded (9:05). The date is written as MM-dd
     * plus a week name indexed 0 to 6 from DAY_OF_WEEK minus one. It then re-derives rentDays from
     * isWeekRent and recomputes the return time, discarding any earlier choice.
     */
    private void resetTimes(boolean deliver) {
        pickupCalendar = Calendar.getInstance();
        pickupCalendar = DensityUtils.adjustCalendar(pickupCalendar, deliver);
        pickupTimeText.setText(pickupCalendar.get(Calendar.HOUR_OF_DAY) + ":"
                + formatTwoDigits(pickupCalendar.get(Calendar.MINUTE)));
        // Calendar.MONTH is zero-based, so March gives 2, plus 1, written as "03".
        pickupDateText.setText(formatTwoDigits(pickupCalendar.get(Calendar.MONTH) + 1) + "-"
                + formatTwoDigits(pickupCalendar.get(Calendar.DAY_OF_MONTH)) + " "
                + DensityUtils.getWeekName(pickupCalendar.get(Calendar.DAY_OF_WEEK) - 1));
        if (isWeekRent) {
            rentDays = 7;
        } else {
            rentDays = 28;
        }
        updateReturnTime(rentDays, deliver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.city_layout:
            Intent intent = new Intent(SpecialOfferActivity.this, ChooseCityActivity.class);
            intent.putExtra(specialOfferTag, specialOfferTag);
            startActivityByIntent(intent);
            break;
        case R.id.shop_layout:
            Intent intent2 = new Intent(SpecialOfferActivity.this, ChooseShopActivity.class);
            intent2.putExtra(specialOfferTag, specialOfferTag);
            // Without a city a toast is shown, but the shop picker still opens, only without the
            // city id and name extras.
            if (selectedCity == null) {
                ToastUtils.showToast(SpecialOfferActivity.this, "请选择城市", 1000);
            } else {
                intent2.putExtra(cityIdKey, selectedCity.getCityNo());
                intent2.putExtra(cityNameKey, selectedCity.getCityName());
            }
            startActivityByIntent(intent2);
            break;
        case R.id.back_layout:
            this.finish();
            break;
        case R.id.pickup_toggle_layout:
            togglePickupAddress(pickupArrow, pickupAddrArrow, pickupAddrLayout);
            break;
        case R.id.so_return_toggle_layout:
            toggleReturnAddress(returnToggleArrow, returnAddrArrow, returnAddrLayout);
            break;
        case R.id.pickup_time_layout:
            // The dialogs get clones, so scrolling inside them does not change pickupCalendar or
            // returnCalendar directly; the listeners are handed this activity instead.
            DateTimePickerDialog
            .createPickupTimeDialog((Calendar) pickupCalendar.clone(), SpecialOfferActivity.this,
                    "取车时间", new PickupTimeListener(SpecialOfferActivity.this), false, true, true, true,
                    true, true).show();
            break;
        case R.id.return_time_layout:
            DateTimePickerDialog.createReturnTimeDialog((Calendar) returnCalendar.clone(), SpecialOfferActivity.this, "还车时间",
                    new ReturnTimeListener(SpecialOfferActivity.this), false, true, true, true, true, true)
                    .show();
            break;
        case R.id.so_submit_btn:
            // buildRentRequest leaves transmitBean null after any validation toast, and the null
            // check below depends on that.
            buildRentRequest();
            if (transmitBean != null) {
                Intent intent3 = new Intent(SpecialOfferActivity.this, ChooseCarActivity.class);
                Bundle bundle = new Bundle();
                transmitBean.setIsShortOrSpecialOffer("2");
                // Week-or-month flag: "1" for week rent, "2" for month rent.
                if (isWeekRent) {
                    transmitBean.setIsWeekOrMonth("1");
                } else {
                    transmitBean.setIsWeekOrMonth("2");
                }
                transmitBean.setIsShortOrSpecialOffer("2");
                bundle.putParcelable(transmitKey, transmitBean);
                intent3.putExtras(bundle);
                startActivityByIntent(intent3);
            }

            break;
        default:
            break;
        }
    }

    /**
     * Flips delivery mode, swapping the arrow icon and showing or hiding the address row and its
     * divider. Because delivery mode feeds adjustCalendar, it then re-applies the week selection
     * and recomputes both times, so times the user picked earlier are replaced.
     */
    private void togglePickupAddress(ImageView showAddrIv, ImageView spliterIv, RelativeLayout pickupAddrLayout) {
        if (pickupAddrEnabled) {
            showAddrIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
            pickupAddrEnabled = false;
            spliterIv.setVisibility(View.GONE);
            pickupAddrLayout.setVisibility(View.GONE);
        } else {
            showAddrIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
            pickupAddrEnabled = true;
            spliterIv.setVisibility(View.VISIBLE);
            pickupAddrLayout.setVisibility(View.VISIBLE);
        }
        setupDaysGroup();
        resetTimes(pickupAddrEnabled);
    }

    /**
     * Same show and hide logic for the collection address, but the times are not recomputed
     * because the return adjustment in updateReturnTime is always called with false.
     */
    private void toggleReturnAddress(ImageView showAddrIv, ImageView spliterIv, RelativeLayout returnAddrLayout) {
        if (returnAddrEnabled) {
            showAddrIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
            returnAddrEnabled = false;
            spliterIv.setVisibility(View.GONE);
            returnAddrLayout.setVisibility(View.GONE);
        } else {
            showAddrIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
            returnAddrEnabled = true;
            spliterIv.setVisibility(View.VISIBLE);
            returnAddrLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops null events, events without a city and any type other than 2. A city with an empty
     * name is still stored but neither shown nor used to clear the shop.
     */
    public void onEventMainThread(CityChangeEvent cityEvent) {
        if (cityEvent == null) {
            return;
        }
        if (cityEvent.getCity() == null) {
            return;
        }
        if (cityEvent.getType() != 2) {
            return;
        }
        selectedCity = cityEvent.getCity();
        if (!TextUtils.isEmpty(selectedCity.getCityName())) {
            cityText.setText(selectedCity.getCityName());
            returnCityText.setText(selectedCity.getCityName());
            // Clearing the shop forces a new shop choice that matches the new city.
            shopText.setText("");
            returnShopText.setText("");
            selectedShop = null;
        }
    }

    /**
     * Same filtering as the city handler; the shop is stored even with an empty name, but the
     * labels only change when it has one.
     */
    public void onEventMainThread(ShopChangeEvent shopEvent) {
        if (shopEvent == null) {
            return;
        }
        if (shopEvent.getShop() == null) {
            return;
        }
        if (shopEvent.getType() != 2) {
            return;
        }
        selectedShop = shopEvent.getShop();
        if (!TextUtils.isEmpty(selectedShop.getStoreName())) {
            shopText.setText(selectedShop.getStoreName());
            returnShopText.setText(selectedShop.getStoreName());
        }
    }
    
    /**
     * Pattern "00" pads to at least two digits: 5 gives "05", 12 gives "12".
     */
    private String formatTwoDigits(int number) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(number);
    }

    /**
     * Read only by buildRentRequest: true sends rent way 2, false sends 1.
     */
    Boolean isOtherRentWay = false;
    /**
     * Validates in a fixed order (delivery address, collection address, city, shop) and stops at
     * the first problem with a toast and transmitBean set to null. takeType and returnType are 2
     * when the matching door service is on and 1 otherwise. Store, area and city fields are copied
     * from selectedShop, not from selectedCity.
     */
    private void buildRentRequest() {
        transmitBean = new ShortRentTransmitBean();
        if (pickupAddrEnabled) {
            String deliverCarAddr = pickupAddrEdit.getText().toString().trim();
            if (TextUtils.isEmpty(deliverCarAddr)) {
                ToastUtils.showToast(SpecialOfferActivity.this, "请输入送车上门的地址", 1000);
                transmitBean = null;
                return;
            }
            // An address that isIllegalText rejects is also wiped from its field, so the user must
            // type it again.
            if(CommonUtils.getInstance().isIllegalText(deliverCarAddr)){
                pickupAddrEdit.setText("");
                ToastUtils.showToast(SpecialOfferActivity.this, "地址不可以输入（&、+、%、/、表情符号）！请输入正确的"+"送车上门的地址！", 1000);
                transmitBean = null;
                return;
            }
            transmitBean.setTakeType(2);
            transmitBean.setDeliverCarAddr(deliverCarAddr);
        } else {
            transmitBean.setTakeType(1);
        }
        if (returnAddrEnabled) {
            String takeCarAddr = takeCarAddrEdit.getText().toString().trim();
            if (TextUtils.isEmpty(takeCarAddr)) {
                ToastUtils.showToast(SpecialOfferActivity.this, "请输入上门取车的地址", 1000);
                transmitBean = null;
                return;
            }
            if(CommonUtils.getInstance().isIllegalText(takeCarAddr)){
                takeCarAddrEdit.setText("");
                ToastUtils.showToast(SpecialOfferActivity.this, "地址不可以输入（&、+、%、/、表情符号）！请输入正确的"+"上门取车的地址！", 1000);
                transmitBean = null;
                return;
            }
            transmitBean.setReturnType(2);
            transmitBean.setTakeCarAddr(takeCarAddr);
        } else {
            transmitBean.setReturnType(1);
        }
        if (isOtherRentWay) {
            transmitBean.setRentWay(2);
        }else {
            transmitBean.setRentWay(1);
        }
        // The address and rent-way fields set above are thrown away along with the bean when
        // either check fails.
        if (selectedCity == null) {
            ToastUtils.showToast(SpecialOfferActivity.this, getResources().getString(R.string.city_hint), 1000);
            transmitBean = null;
        } else if (selectedShop == null) {
            ToastUtils.showToast(SpecialOfferActivity.this, getResources().getString(R.string.shop_hint), 1000);
            transmitBean = null;
        } else {
            transmitBean.setStoreId(selectedShop.getId());
            transmitBean.setAreaId(selectedShop.getAreaId());
            transmitBean.setStoreName(selectedShop.getStoreName());
            transmitBean.setCityId(selectedShop.getCityId());
            transmitBean.setCityName(selectedShop.getCityName());
            // Both dates come from the calendars as last computed or chosen, formatted by
            // formatDateTime.
            transmitBean.setStartDate(formatDateTime(pickupCalendar));
            transmitBean.setEndDate(formatDateTime(returnCalendar));
            transmitBean.setDays(rentDays);
            // 周租 2，月租 3
            if (isWeekRent) {
                transmitBean.setRendType("2");
            } else {
                transmitBean.setRendType("3");
            }
        }
    }
    /**
     * The seconds are always written as 00 whatever the calendar holds: a calendar at 14:30:45
     * ends in "14:30:00". A new formatter is built per call.
     */
    @SuppressLint("SimpleDateFormat")
    public String formatDateTime(Calendar cal) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        return simpleDateFormat.format(cal.getTime());
    }
    
    
    /**
     * Clones pickupCalendar and adds days to the day of month. Calendar is lenient by default, so
     * overflow rolls into the next month: day 28 plus 7 is 35, which in a 31-day month becomes day
     * 4 of the next. The result then goes through DensityUtils.adjustReturnTime with false.
     * daysText shows the day count, and the return labels use the same formats as the pickup
     * labels.
     */
    void updateReturnTime(int days, boolean deliver) {
        int day = pickupCalendar.get(Calendar.DAY_OF_MONTH);
        returnCalendar = (Calendar) pickupCalendar.clone();
        returnCalendar.set(Calendar.DAY_OF_MONTH, day + days);
        returnCalendar = DensityUtils.adjustReturnTime(returnCalendar, false);
        daysText.setText(days + "");
        returnTimeText.setText(returnCalendar.get(Calendar.HOUR_OF_DAY) + ":"
                + formatTwoDigits(returnCalendar.get(Calendar.MINUTE)));
        returnDateText.setText(formatTwoDigits(returnCalendar.get(Calendar.MONTH) + 1) + "-"
                + formatTwoDigits(returnCalendar.get(Calendar.DAY_OF_MONTH)) + " "
                + DensityUtils.getWeekName(returnCalendar.get(Calendar.DAY_OF_WEEK) - 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
