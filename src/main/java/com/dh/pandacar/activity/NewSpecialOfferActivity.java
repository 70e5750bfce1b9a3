/*
 * Collects the choices for a weekly or monthly special-offer rental (city, pickup shop, delivery
 * and collection addresses, start and end times) and passes them to ChooseCarActivity inside a
 * Parcelable bean. onCreate reads the "isweek" extra, injects the views, subscribes to EventBus,
 * opens the database, sets the take and return calendars, binds the click handlers and fills in
 * the city from the first stored location. The city and shop chooser screens report back through
 * EventBus events, and only events of type 2 update selectedCity and selectedShop. The next button
 * calls buildTransmitBean, which validates the input and leaves transmitBean null on the first
 * failure so that navigation is skipped. takeCalendar and returnCalendar are shared state, and
 * resetTimes derives the return time from the take time plus rentDays.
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
import com.dh.pandacar.event.CityChangeEvent;
import de.greenrobot.event.EventBus;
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

/**
 * Implements OnClickListener so that one onClick method can dispatch by view id for every row that
 * bindClickListeners wires to this instance.
 */
public class NewSpecialOfferActivity extends VehicleActivity implements View.OnClickListener
{
    @ViewInject(R.id.return_notice_iv)
    private ImageView returnHint;
    @ViewInject(R.id.rent_days_tv)
    TextView rentDaysText;
    @ViewInject(R.id.take_time_ll)
    private LinearLayout takeTimeLayout; // 取车时间
    @ViewInject(R.id.take_time_tv)
    TextView takeTimeText;
    @ViewInject(R.id.take_date_tv)
    TextView takeDateText;
    @ViewInject(R.id.return_time_ll)
    private LinearLayout returnTimeLayout; // 还车时间
    @ViewInject(R.id.return_time_tv)
    TextView returnTimeText;
    @ViewInject(R.id.return_date_tv)
    TextView returnDateText;
    @ViewInject(R.id.rent_type_rg)
    private RadioGroup rentTypeGroup;
    @ViewInject(R.id.rank_type_rb_txy)
    RadioButton rentWayRadio;
    @ViewInject(R.id.next_btn)
    private CustomButton nextButton; // 下一步

    private CityBean selectedCity;
    private ShopBean selectedShop;
    /**
     * Sent to the chooser screens as both the extra key and its value, which marks the launch as
     * coming from the special-offer flow.
     */
    private final String specialOfferTag = "SPECIAL_OFFER"; // 启动特惠租车的各界面的标记

    /* 传递给后续界面的数据 */
    private ShortRentTransmitBean transmitBean; // 传递给后续页面的数据Bean
    private final String cityIdKey = "city_id";
    private final String cityNameKey = "city_name";
    /**
     * Key under which the Parcelable bean is put in the bundle; ChooseCarActivity has to read it
     * with the same string.
     */
    private final String transmitKey = "SRTB";

    private DbManager dbManager; // 数据库
    private final int requestCode = 89;
    /**
     * Defaults to weekly and is replaced by the "isweek" extra; it chooses 7 or 28 days, the
     * week/month code "1"/"2" and the rent type "2"/"3".
     */
    Boolean isWeekRental = true; // 是否为周租
    private LocationBean location; // 定位信息

    @ViewInject(R.id.back_iv)
    private RelativeLayout backLayout;

    @ViewInject(R.id.change_deliver_type_layout)
    private RelativeLayout deliverLayout; // 送车类型(到店自取，送车上|下门)
    @ViewInject(R.id.change_deliver_type_iv)
    private ImageView deliverArrow;
    @ViewInject(R.id.choose_city_layout)
    private RelativeLayout cityLayout;
    @ViewInject(R.id.city_tv)
    private TextView cityText; // 选择城市
    // 取车门店
    @ViewInject(R.id.deliver_car_store_layout)
    private RelativeLayout shopLayout;
    @ViewInject(R.id.deliver_car_store_text)
    private TextView pickupShopText;

    // 送车上门地址
    @ViewInject(R.id.deliver_car_addr_layout)
    private RelativeLayout deliverAddressLayout;
    @ViewInject(R.id.pickup_addr_detail_edit)
    private EditText deliverAddressEdit;
    @ViewInject(R.id.pickup_addr_edit_hint_iv)
    private ImageView deliverHint;
    /**
     * Toggled by toggleDeliverAddress. When true, a delivery address is required, takeType becomes
     * 2, and the flag is passed to adjustCalendar when the take time is computed.
     */
    Boolean deliverEnabled = false;

    // 还车方式
    @ViewInject(R.id.change_return_type_layout)
    private RelativeLayout returnLayout; // 还车类型
    @ViewInject(R.id.change_return_type_iv)
    private ImageView returnArrow;

    // 还车城市
    @ViewInject(R.id.return_car_city_text)
    private TextView pickupCityText;
    @ViewInject(R.id.return_car_store_text)
    private TextView returnShopText;

    // 上门取车地址
    @ViewInject(R.id.return_car_addr_layout)
    private RelativeLayout returnAddressLayout;
    @ViewInject(R.id.return_addr_detail_edit)
    private EditText returnAddressEdit;

    /**
     * Toggled by toggleReturnAddress. When true, a collection address is required and returnType
     * becomes 2.
     */
    private Boolean returnEnabled = false;

    Boolean startDateValid = false;
    Boolean confirmedFlag = false;

    /**
     * Either 7 or 28. It is shown in rentDaysText, added to the take date for the return date, and
     * sent as days.
     */
    int rentDays = 7;
    /**
     * When false the bean gets rentWay 1, and when true it gets rentWay 2.
     */
    Boolean rentWayFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_special_offer);
        super.setupClickListeners();

        if (getIntent() != null)
        {
            // If the extra is missing, the screen defaults to a weekly rental.
            isWeekRental = getIntent().getBooleanExtra("isweek", true);
            this.setActivityTitle(getResources().getString(isWeekRental ? R.string.app_rent_short_week : R.string.app_rent_short_month));

            // Must follow setContentView so the injected ids resolve, and must come before
            // resetTimes and bindClickListeners, which use the injected views.
            ViewUtils.inject(this);

            // Unregistering first keeps register from being called on an instance that is already
            // subscribed.
            if (EventBus.getDefault() != null)
            {
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().register(this);

            // Uses the application's shared helper when there is one, and otherwise opens DH_DB.db
            // directly.
            dbManager = VehicleApp.getInstance().getDbHelper();

            if (null == dbManager)
            {
                dbManager = DbManager.create(this, "DH_DB.db", true);
            }

            refreshRentDays();

            // This sets takeCalendar and returnCalendar. It must run before the
            // time rows can be clicked, since onClick clones both calendars.
            resetTimes(deliverEnabled);
            bindClickListeners();
            loadDefaultCity();
        }
    }

    private void refreshRentDays()
    {
        // For example, a monthly rental (isweek=false) gives 28, so a take date of the 1st yields
        // a return date of the 29th before adjustReturnTime runs.
        rentDays = isWeekRental ? 7 : 28;
    }

    private void bindClickListeners()
    {
        backLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this); // 城市
        shopLayout.setOnClickListener(this); // 取车门店
        takeTimeLayout.setOnClickListener(this); // 取车时间
        returnTimeLayout.setOnClickListener(this); // 还车时间

        nextButton.setOnClickListener(this); // 下一步
        deliverLayout.setOnClickListener(this); // 上门取还车按钮
        returnLayout.setOnClickListener(this);
        rentTypeGroup.setOnCheckedChangeListener(new SpecialOfferCheckListener(this));
    }

    /**
     * Takes the first stored LocationBean and looks up the CityBean whose name matches it. When no
     * row matches or the query throws, it falls back to a bare CityBean that holds only the name.
     * When no location is stored, it shows the choose-city prompt and leaves selectedCity null, so
     * the shop chooser and the next step both ask for a city.
     */
    private void loadDefaultCity()
    {
        List<LocationBean> localList = dbManager.findAll(LocationBean.class);
        if (localList != null && localList.size() > 0)
        {
            location = (LocationBean) localList.get(0);
        }

        if (location != null)
        {
            try
            {
                // 城市名作为字符串常量写入查询条件，单引号需转义
                String cityName = location.getCity();
                List<CityBean> cityList = dbManager.findAllWhere(CityBean.class,
                        "cityName = '" + (cityName == null ? "" : cityName.replace("'", "''")) + "'");
                if (cityList != null && cityList.size() > 0)
                {
                    selectedCity = (CityBean) cityList.get(0);
                }
                else
                {
                    selectedCity = new CityBean();
                    selectedCity.setCityName(location.getCity());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                selectedCity = new CityBean();
                selectedCity.setCityName(location.getCity());
            }
            cityText.setText(selectedCity.getCityName());
            pickupCityText.setText(selectedCity.getCityName());
        }
        else
        {
            cityText.setText(getResources().getString(R.string.choose_city));
            pickupCityText.setText(getResources().getString(R.string.choose_city));
        }
    }

    /**
     * Starts from the current time, lets DensityUtils.adjustCalendar shift it according to the
     * delivery flag, and displays it. The hour is not padded but the minute is, so 9:05 shows as
     * "9:05", and 7 March shows as "03-07" followed by the week name. DAY_OF_WEEK minus 1 maps
     * Sunday to index 0.
     */
    private void resetTimes(boolean deliver)
    {
        takeCalendar = Calendar.getInstance();
        takeCalendar = DensityUtils.adjustCalendar(takeCalendar, deliver);

        // 取车时间
        takeTimeText.setText(takeCalendar.get(java.util.Calendar.HOUR_OF_DAY) + ":" + formatTwoDigits(takeCalendar.get(java.util.Calendar.MINUTE)));
        // 取车日期
        takeDateText.setText(formatTwoDigits(takeCalendar.get(java.util.Calendar.MONTH) + 1) + "-"
                + formatTwoDigits(takeCalendar.get(java.util.Calendar.DATE)) + " " + DensityUtils.getWeekName(takeCalendar.get(java.util.Calendar.DAY_OF_WEEK) - 1));

        // Repeats refreshRentDays, so the return time is based on the right day count even when
        // this method is called on its own.
        if (isWeekRental)
        {
            rentDays = 7;
        }
        else
        {
            rentDays = 28;
        }

        // Reads the deliverEnabled field rather than the deliver parameter.
        updateReturnTime(rentDays, deliverEnabled);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.take_time_ll:
                // Hands the picker a clone so that it works on its own Calendar instead of the
                // shared field.
                DateTimePickerDialog.createStartPicker((Calendar) takeCalendar.clone() ,
                                                  NewSpecialOfferActivity.this ,
                                                  "取车时间" ,
                                                  new SpecialOfferStartDateListener(this) ,
                                                  false ,
                                                  true ,
                                                  true ,
                                                  true ,
                                                  true ,
                                                  true).show();
                break;
            case R.id.return_time_ll:
                DateTimePickerDialog.createEndPicker((Calendar) returnCalendar.clone(),
                                                  NewSpecialOfferActivity.this,
                                                  "还车时间",
                                                  new SpecialOfferReturnDateListener(this) ,
                                                  false,
                                                  true,
                                                  true,
                                                  true,
                                                  true,
                                                  true).show();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_btn:

                // On a validation failure this shows a toast and sets transmitBean to null, which
                // skips the navigation below.
                buildTransmitBean();

                if (transmitBean != null)
                {
                    Intent intent = new Intent(NewSpecialOfferActivity.this ,
                                               ChooseCarActivity.class);
                    Bundle bundle = new Bundle();
                    // "2" marks the special-offer flow. The week/month code is "1" for weekly and
                    // "2" for monthly.
                    transmitBean.setIsShortOrSpecialOffer( "2");
                    if (isWeekRental)
                    {
                        transmitBean.setIsWeekOrMonth("1");
                    }
                    else
                    {
                        transmitBean.setIsWeekOrMonth("2");
                    }
                    transmitBean.setIsShortOrSpecialOffer("2");
                    bundle.putParcelable(transmitKey, transmitBean);
                    intent.putExtras(bundle);
                    startActivityByIntent(intent);
                }
                break;
            case R.id.choose_city_layout:

                Intent choosecityIntent = new Intent(NewSpecialOfferActivity.this, ChooseCityActivity.class);
                // The handlers below only accept events of type 2.
                choosecityIntent.putExtra(specialOfferTag, specialOfferTag);
                startActivityByIntent(choosecityIntent);
                break;
            case R.id.deliver_car_store_layout:

                Intent shopIntent = new Intent(NewSpecialOfferActivity.this , ChooseShopActivity.class);
                shopIntent.putExtra(specialOfferTag, specialOfferTag);
                // Without a city, a toast is shown and the shop screen still opens, just without
                // the city id and name extras.
                if (selectedCity == null)
                {
                    ToastUtils.showToast(this , "请选择城市" , 1000);
                }
                else
                {
                    shopIntent.putExtra(cityIdKey, selectedCity.getCityNo());
                    shopIntent.putExtra(cityNameKey, selectedCity.getCityName());
                }
                startActivityByIntent(shopIntent);
                break;
            case R.id.change_deliver_type_layout: // 变换送车方式

                toggleDeliverAddress(deliverArrow , deliverHint , deliverAddressLayout);
                break;
            case R.id.change_return_type_layout: // 变换还车方式
                toggleReturnAddress(returnArrow, returnHint, returnAddressLayout);
                break;
            default:
                break;
        }
    }

    /**
     * The parameters have the same names as the fields and receive those fields. The method flips
     * the arrow icon, the hint and the address row between hidden and shown.
     */
    private void toggleDeliverAddress(ImageView deliverArrow, ImageView deliverHint, RelativeLayout deliverAddressLayout)
    {
        if (deliverEnabled)
        {
            deliverArrow.setImageDrawable(getResources().getDrawable(R.drawable.frame_bottom_arrow));
            deliverEnabled = false;
            deliverHint.setVisibility(View.GONE);
            deliverAddressLayout.setVisibility(View.GONE);
        }
        else
        {
            deliverArrow.setImageDrawable(getResources().getDrawable(R.drawable.frame_top_arrow));
            deliverEnabled = true;
            deliverHint.setVisibility(View.VISIBLE);
            deliverAddressLayout.setVisibility(View.VISIBLE);
        }
        // Switching the delivery mode recomputes the take time, because adjustCalendar depends on
        // it. It then resets the return time to take time plus rentDays, which replaces any times
        // picked in the dialogs.
        refreshRentDays();
        resetTimes(deliverEnabled);
    }

    /**
     * Unlike the delivery toggle, this method leaves the take and return times unchanged.
     */
    private void toggleReturnAddress(ImageView returnArrow, ImageView returnHint, RelativeLayout returnAddressLayout)
    {
        if (returnEnabled)
        {
            returnArrow.setImageDrawable(getResources().getDrawable(R.drawable.frame_bottom_arrow));
            returnEnabled = false;
            returnHint.setVisibility(View.GONE);
            returnAddressLayout.setVisibility(View.GONE);
        }
        else
        {
            returnArrow.setImageDrawable(getResources().getDrawable(R.drawable.frame_top_arrow));
            returnEnabled = true;
            returnHint.setVisibility(View.VISIBLE);
            returnAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(CityChangeEvent event)
    {
        // Only accepts events of type 2 that carry a city.
        if (event != null && null != event.getCity() && 2 == event.getType())
        {
            selectedCity = event.getCity();
            if (!TextUtils.isEmpty(selectedCity.getCityName()))
            {
                cityText.setText(selectedCity.getCityName());
                pickupCityText.setText(selectedCity.getCityName());
                // A new city clears both shop texts and selectedShop, so the next step demands a
                // shop from that city. If the city name is empty, selectedCity still changes but
                // the texts and shop stay as they were.
                pickupShopText.setText("");
                returnShopText.setText("");
                selectedShop = null;
            }
        }
    }

    /**
     * The chosen shop is used for both pickup and return, so both texts show the same store name.
     */
    public void onEventMainThread(ShopChangeEvent event)
    {
        if (event != null && null != event.getShop() && event.getType() == 2)
        {
            selectedShop = event.getShop();
            if (!TextUtils.isEmpty(selectedShop.getStoreName()))
            {
                pickupShopText.setText(selectedShop.getStoreName());
                returnShopText.setText(selectedShop.getStoreName());
            }
        }
    }

    /**
     * The "00" pattern pads to two digits, so 5 becomes "05" and 12 stays "12".
     */
    String formatTwoDigits(int digit)
    {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String digitText = decimalFormat.format(digit);
        return digitText;
    }

    /**
     * Checks run in this order: delivery address, collection address, rent way, city, shop. An
     * address failure returns at once with a null bean. A missing city or shop also nulls the bean
     * but falls through to the end of the method.
     */
    private void buildTransmitBean()
    {

        transmitBean = new ShortRentTransmitBean();

        if (deliverEnabled)
        {
            // 送车上门
            String addr = deliverAddressEdit.getText().toString().trim();

            if (TextUtils.isEmpty(addr))
            {
                ToastUtils.showToast(this , "请输入送车上门的地址" , 1000);
                transmitBean = null;
                return;
            }

            // The toast lists the rejected characters (&, +, %, / and emoji). The field is cleared
            // so the user has to type the address again.
            if (CommonUtils.getInstance().isIllegalText(addr))
            {
                deliverAddressEdit.setText("");
                ToastUtils.showToast(this , "地址不可以输入（&、+、%、/、表情符号）！请输入正确的送车上门的地址！" , 1000);
                transmitBean = null;
                return;
            }
            // Take type 2 means delivery to the door and 1 means pickup at the store. Return types
            // use the same codes below.
            transmitBean.setTakeType(2);
            transmitBean.setDeliverCarAddr(addr);
        }
        else
        {
            // 到店自取
            transmitBean.setTakeType(1);
        }

        if (returnEnabled)
        {
            // 上门取车
            String returnAddress = returnAddressEdit.getText().toString().trim();

            if (TextUtils.isEmpty(returnAddress))
            {
                ToastUtils.showToast(this , "请输入上门取车的地址" , 1000);
                transmitBean = null;
                return;
            }

            if (CommonUtils.getInstance().isIllegalText(returnAddress))
            {
                returnAddressEdit.setText("");
                ToastUtils.showToast(this , "地址不可以输入（&、+、%、/、表情符号）！请输入正确的上门取车的地址！" , 1000);
                transmitBean = null;
                return;
            }
            transmitBean.setReturnType(2);
            transmitBean.setTakeCarAddr(returnAddress);
        }
        else
        {
            // 到店还车
            transmitBean.setReturnType(1);
        }

        if (rentWayFlag)
        {
            transmitBean.setRentWay(2);
        }
        else
        {
            transmitBean.setRentWay(1);
        }

        // The city id and name sent in the bean come from selectedShop, not from selectedCity,
        // which is only checked for null.
        if (selectedCity == null)
        {
            ToastUtils.showToast(this , getResources().getString(R.string.choose_city) , 1000);
            transmitBean = null;
        }
        else if (selectedShop == null)
        {
            ToastUtils.showToast(this , getResources().getString(R.string.choose_pickup_store) , 1000);
            transmitBean = null;
        }
        else
        {
            // 门店Id
            transmitBean.setStoreId(selectedShop.getId());
            // 区域ID
            transmitBean.setAreaId(selectedShop.getAreaId());
            // 门店名称
            transmitBean.setStoreName(selectedShop.getStoreName());
            // 城市Id
            transmitBean.setCityId(selectedShop.getCityId());
            // 城市名称
            transmitBean.setCityName(selectedShop.getCityName());
            // 取车时间：
            transmitBean.setStartDate(formatDateTime(takeCalendar));
            // 还车时间：
            transmitBean.setEndDate(formatDateTime(returnCalendar));
            // 天数
            transmitBean.setDays(rentDays);

            // 类型是周租还是月租
            if (isWeekRental)
            {
                // These rent-type codes ("2" weekly, "3" monthly) are separate from the week/month
                // codes set in onClick.
                transmitBean.setRendType("2");
            }
            else
            {
                transmitBean.setRendType("3");
            }
        }
    }

    /**
     * Uses a 24-hour clock and writes the seconds as a literal 00, so 9:05:41 in the afternoon
     * becomes "...21:05:00".
     */
    @SuppressLint("SimpleDateFormat")
    public String formatDateTime(Calendar calendar)
    {
        // 默认秒为0
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        String result = fmt.format(calendar.getTime());
        return result;
    }

    Calendar takeCalendar;
    Calendar returnCalendar;

    /**
     * Clones the take time, moves the date forward by days, and passes the result through
     * DensityUtils.adjustReturnTime with false before showing it in the same formats as the take
     * time.
     */
    private void updateReturnTime(int days, boolean isDeliverCar)
    {
        // 起始时间加天数
        int dayOfMonth = takeCalendar.get(java.util.Calendar.DATE);

        returnCalendar = (Calendar) takeCalendar.clone();

        // Calendar is lenient by default, so dates past the month's end roll over. For example, a
        // take date of 28 April plus 7 sets DATE to 35, which becomes 5 May.
        returnCalendar.set(java.util.Calendar.DATE , dayOfMonth + days);

        returnCalendar = DensityUtils.adjustReturnTime(returnCalendar, false);
        // 合计天数
        rentDaysText.setText(String.valueOf(days));
        // 还车时间
        returnTimeText.setText(returnCalendar.get(java.util.Calendar.HOUR_OF_DAY) + ":" + formatTwoDigits(returnCalendar.get(java.util.Calendar.MINUTE)));
        // 还车日期
        returnDateText.setText(formatTwoDigits(returnCalendar.get(java.util.Calendar.MONTH) + 1) + "-"
                + formatTwoDigits(returnCalendar.get(java.util.Calendar.DATE)) + " "
                + DensityUtils.getWeekName(returnCalendar.get(java.util.Calendar.DAY_OF_WEEK) - 1));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

}
