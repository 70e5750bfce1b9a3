/*
 * Lets a user pick a rental shop on a Baidu map, set pick-up and return times, and then go on
 * either to car selection for that shop or to a car from the nearby car list. onCreate centres the
 * map on the first stored LocationBean and calls loadUserCity, which requests the shops of the
 * user's city and resolves currentCity. Shops are drawn as markers by drawShopMarkers, and shop or
 * car requests reuse one pattern: encrypt the path, prefix the host, then execute with a parser
 * and callback. EventBus city and filter events reload the shops or the car list, depending on
 * isCityMode. Submitting builds a ShortRentTransmitBean from selectedShop, currentCity and the two
 * calendars.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dh.pandacar.R;
import com.dh.pandacar.adapter.StoreCarAdapter;
import com.dh.pandacar.dhutils.BaiduMapUtilByRacer;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.Sorter;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CarFirstBean;
import com.dh.pandacar.entity.CarFirstReqBean;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.entity.LocationBean;
import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.event.CarFilterEvent;
import com.dh.pandacar.event.CityChangeEvent;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dh.pandacar.view.ConfirmDialog;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.dh.pandacar.xutils.common.util.DensityUtils;

public class ChooseShopInMapActivity extends VehicleActivity implements AdapterView.OnItemClickListener{
	
	private final String shortRentKey = "SHORT_RENT";
	/**
	 * Only one icon is listed, and drawShopMarkers always uses index 0, so every shop marker looks
	 * the same.
	 */
	private int[] markerIconIds = new int[] { R.drawable.blue_location_maker };
	Boolean startNotInPast = false;
	Boolean endAfterStart = false;
	private final int requestCode = 89;
	Boolean useCurrentTime = false;
	List<CarFirstBean> carList = new ArrayList<CarFirstBean>();
    private Boolean sortDescending = false;  
    Sorter<CarFirstBean> carSorter = new Sorter<CarFirstBean>();
	int dayCount = 1;
	Calendar startCalendar, endCalendar;
	int sortMode = 0;
	int pageSize = 10;
	int currentPage = 1;
	int listOffset = 0;
	CarFirstReqBean carFilter = null;
	private ShortRentTransmitBean transmitBean;
	/**
	 * True while the city tab is active. City changes then reload shop markers; when false they
	 * refresh the nearby car list instead.
	 */
	private boolean isCityMode = true;
	private LatLng userLatLng;//用户所在经纬度
	private MapView mapView;
	Marker locationMarker;
	private CityBean currentCity;
	BaiduMap baiduMap;
	InfoWindow infoWindow;
	View infoWindowView;
	TextView infoWindowTitle;
	/**
	 * Shops of the current city, in server order. Each marker's title is its index in this list as
	 * text.
	 */
	List<ShopBean> shopList;
	/**
	 * Comes from the "near_by_shop_bean" extra, or is replaced by the matching list entry when
	 * markers are drawn. It is cleared on a city change, because a shop from the old city must not
	 * be submitted.
	 */
	ShopBean selectedShop;
	Handler handler = new CarListHandler(this);
	StoreCarAdapter carAdapter;
	private LocationBean userLocation;
	/**
	 * Overlays added by drawShopMarkers. They are removed from the map before a new set is drawn.
	 */
	private List<Marker> markers = new ArrayList<Marker>();
	private boolean autoRefresh = true;
	@ViewInject(R.id.back_layout)
	private RelativeLayout backLayout;//返回
	@ViewInject(R.id.start_city_layout)
	LinearLayout startCityLayout;
	@ViewInject(R.id.pickup_tab_layout)
	LinearLayout pickupTabLayout;
	@ViewInject(R.id.empty_text)
	TextView emptyText;
	@ViewInject(R.id.price_sort_layout)
	private RelativeLayout priceSortLayout;
	@ViewInject(R.id.price_sort_icon)
	private ImageView priceSortIcon;
	@ViewInject(R.id.filter_layout)
	private RelativeLayout filterLayout;
	@ViewInject(R.id.car_list_view)
	PullToRefreshListView carListView;
	@ViewInject(R.id.city_text)
	private TextView cityNameText;
	@ViewInject(R.id.nearby_tab_text)
	private TextView nearbyTabText;
	@ViewInject(R.id.city_tab_text)
	private TextView cityTabText;
	@ViewInject(R.id.city_list_layout)
	private LinearLayout cityListLayout;
	@ViewInject(R.id.nearby_list_layout)
	private LinearLayout nearbyListLayout;
	@ViewInject(R.id.locate_button)
	private ImageView locateButton;
	@ViewInject(R.id.rent_way_check_box)
	private CheckBox rentWayCheckBox;
	@ViewInject(R.id.start_date_layout)
	private LinearLayout startDateLayout;
	@ViewInject(R.id.end_date_layout)
	private LinearLayout endDateLayout;
	@ViewInject(R.id.submit_button)
	private Button submitButton;
	@ViewInject(R.id.start_time_text)
	TextView startTimeText;
	@ViewInject(R.id.end_time_text)
	TextView endTimeText;
	@ViewInject(R.id.start_date_text)
	TextView startDateText;
	@ViewInject(R.id.end_date_text)
	TextView endDateText;
	@ViewInject(R.id.day_count_text)
	TextView dayCountText;
	private ConfirmDialog confirmDialog;//确认弹框
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//地图初始化
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_shop_in_map);
		// Injection must run before any @ViewInject field is touched, such as cityNameText below
		// and the views used in bindClickListeners.
		ViewUtils.inject(this);
		if(EventBus.getDefault() != null){
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);
		mapView = (MapView) findViewById(R.id.map_view);
		baiduMap = mapView.getMap();
		BaiduMapUtilByRacer.setMapChildrenVisibility(mapView, true, true);
		//缩放手势开启
		baiduMap.getUiSettings().setZoomGesturesEnabled(true);
		// 设置缩放中心点；缩放比例；
		// 从数据库中取出用户所在经纬度
		if (database.findAll(LocationBean.class).size() > 0) {
			// Only the first stored location is used. Map status is set to zoom 12 on it before
			// animating, so the camera starts at a sensible scale.
			LocationBean bean = database.findAll(LocationBean.class).get(0);
			// 判断一下是否有经纬度信息
			if (bean != null && bean.getLatitude() != null
					&& bean.getLongitude() != null) {
				userLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
				MapStatus mMapStatus = new MapStatus.Builder()
						.target(userLatLng).zoom(12).build();
				baiduMap.setMapStatus(MapStatusUpdateFactory
						.newMapStatus(mMapStatus));
				BaiduMapUtilByRacer.animateTo(userLatLng, baiduMap);
				// 定位当前点
				locationMarker = BaiduMapUtilByRacer.addMarker(userLatLng.latitude, userLatLng.longitude, R.drawable.location_mark, baiduMap, 0, true);
			}
			// The city label is filled even when coordinates are missing, as long as a city name
			// was stored.
			if (!TextUtils.isEmpty(bean.getCity())) {
				cityNameText.setText(bean.getCity());
			}
		} else {
			// 没有定位数据库就直接缩放12级
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12.0f));
		}
		confirmDialog = new ConfirmDialog(this);
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		bindClickListeners();
		initCarList();
		// getExtras() is null when the caller passed no extras. The exception is swallowed and
		// selectedShop stays null. It is read before loadUserCity sends the shop request.
		try {
			selectedShop = (ShopBean) getIntent().getExtras().get(
					"near_by_shop_bean");
		} catch (Exception e) {
		}
		// useCurrentTime is false here, so the times are computed with the flag off.
		resetTimes(useCurrentTime);
		loadUserCity();
	}
	
	public void onRefresh(){
		// Mode.BOTH lets the list be pulled from either end. setRefreshing puts it into the
		// refreshing state programmatically, as if pulled, which hands control to the listener
		// installed just before.
		carListView.setMode(Mode.BOTH);
		carListView.setOnRefreshListener(new  ShopListRefreshListener(this));
		carListView.setRefreshing();
	}
	
	//获得用户当前城市
	private void loadUserCity() {
		// 查询定位信息
		List<LocationBean> locations = database.findAll(LocationBean.class);
		if (locations != null && locations.size() > 0) {
			// Only the first stored LocationBean counts. With none stored, userLocation stays null
			// and no shops are requested.
			userLocation = locations.get(0);
		}
		if (userLocation != null && !TextUtils.isEmpty(userLocation.getCity())) {
			// 加载用户当前所在市的分店
			loadShopsByCity("", userLocation.getCity());// 加载门店列表
			try {
				//根据位置信息获取城市详细信息
				List<CityBean> cityDatas = database.findAllWhere(CityBean.class,
						"cityName = ?", userLocation.getCity());
				if (cityDatas != null && cityDatas.size() > 0) {
					// The stored CityBean supplies cityNo. The fallback below has only a name, so
					// the city tab's reload, which needs a non-empty cityNo, is skipped for it.
					currentCity = cityDatas.get(0);
				} else {
					currentCity = new CityBean();
					currentCity.setCityName(userLocation.getCity());
				}
			} catch (Exception e) {
				e.printStackTrace();
				currentCity = new CityBean();
				currentCity.setCityName(userLocation.getCity());
			}
		}
	}

	// 请求接口获取门店信息，从而标记到地图上去
	private void loadShopsByCity(String cityId, String city) {
		// The app's own progress dialog is shown, while the executor's loading view is turned off
		// below, so only one indicator appears.
		DialogUtil.showProgress("正在请求，请稍后...", ChooseShopInMapActivity.this);
		Request<List<ShopBean>> request = new Request<List<ShopBean>>();
		request.setRequestType(4);
		request.setParser(new ShopParser(this));
		String url;
		// cityId wins when present; otherwise the city name is sent. Either way, the whole path
		// and query are passed through CommonUtils.encrypt and then appended to the host prefix.
		if (!TextUtils.isEmpty(cityId)) {
			url = "/app/appStore/getAppStoreAndArea_v1.do?cityId=" + cityId;
			try {
				url = "http://api.example:8080/zcy/" + CommonUtils.getInstance().encrypt(url);
				request.setUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			url = "/app/appStore/getAppStoreAndArea_v1.do?cityName=" + city;
			try {
				url = "http://api.example:8080/zcy/" + CommonUtils.getInstance().encrypt(url);
				request.setUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.setShowLoading(false);
		requestExecutor.setCancelable(true);
		requestExecutor.execute(request, new ShopCallback(this));
	}
	
	
	// 在地图上标记各门店，并把地图移到门店的中心位置
	final void drawShopMarkers() {
		// Old shop markers are taken off the map first, so switching cities does not leave the
		// previous city's pins behind.
		if(markers != null && markers.size() > 0){
			for(int i = 0; i < markers.size(); i++){
				markers.get(i).remove();
			}
		}
		List<Double> latitudeList = null;
		List<Double> longitudeList = null;
		if (shopList != null && shopList.size() > 0) {
			latitudeList = new ArrayList<Double>();
			longitudeList = new ArrayList<Double>();
			for (int i = 0; i < shopList.size(); i++) {
				double longitude = 0;
				double latitude = 0;
				// Xshaft is parsed as longitude and Yshaft as latitude. Non-numeric text would
				// make parseDouble throw.
				if (!TextUtils.isEmpty(shopList.get(i).getXshaft())) {
					longitude = Double.parseDouble(shopList.get(i).getXshaft());
				}
				if (!TextUtils.isEmpty(shopList.get(i).getYshaft())) {
					latitude = Double.parseDouble(shopList.get(i).getYshaft());
				}
				// 当经纬度存在的时候才进行中间值计算
				if (latitude != 0 && longitude != 0) {
					// 把所有纬度都加到一个集合中去
					latitudeList.add(latitude);
					// 把所有经度加到另一个集合中去
					longitudeList.add(longitude);
					LatLng startLatLng = new LatLng(latitude, longitude);
					Marker markerDraw = (Marker) (baiduMap
							.addOverlay(new MarkerOptions()
									.position(startLatLng)
									.icon(BitmapDescriptorFactory
											.fromResource(markerIconIds[0]))));
					markers.add(markerDraw);
					// The title carries the shop's position in shopList, for example "3", which
					// ties a marker back to its ShopBean.
					markerDraw.setTitle(i + "");
					// 这里判断是不是传递过来的门店，是的话把详细信息加入地图中
					if (selectedShop != null
							&& !TextUtils.isEmpty(selectedShop.getId())
							&& !TextUtils.isEmpty(shopList.get(i).getId())) {
						// Ids are compared as strings. On a match the info window opens above the
						// marker, with an offset of -110, and selectedShop is swapped for the
						// server's copy, so submit sends fresh store fields.
						if (shopList.get(i).getId().equals(selectedShop.getId())) {
							infoWindowView =LayoutInflater.from(ChooseShopInMapActivity.this).inflate(R.layout.info_window_view, null);
							infoWindowTitle = (TextView) infoWindowView.findViewById(R.id.title_text);
							infoWindowTitle.setText(shopList.get(i).getStoreName());
							infoWindow = new InfoWindow(infoWindowView,	markerDraw.getPosition(), -110);
							selectedShop = shopList.get(i);
							baiduMap.showInfoWindow(infoWindow);
							infoWindowView
									.setOnClickListener(new StoreDetailClickListener(
											this));
						}
					}
				}
			}

			// midpointOf returns 0 for an empty list. If no shop had usable coordinates, a toast
			// is shown and the camera is not moved.
			if (midpointOf(latitudeList) == 0
					|| midpointOf(longitudeList) == 0) {
				ToastUtils.showToast(this, "当前城市门店位置信息有误", 1500);
				return;
			}
			LatLng midPoint = new LatLng(midpointOf(latitudeList),
					midpointOf(longitudeList));
			BaiduMapUtilByRacer.animateTo(midPoint, baiduMap);
		}
	}

	/**
	 * Returns the centre of the value range, (min + max) / 2, not the median. For example, 30.5,
	 * 30.1 and 30.3 sort to 30.1, 30.3, 30.5, giving (30.1 + 30.5) / 2 = 30.3. Null or empty input
	 * returns 0.
	 */
	private double midpointOf(List<Double> numberList) {
		double result = 0;
		if (numberList != null && numberList.size() > 0) {
			Double[] numbers = new Double[numberList.size()];
			for (int i = 0; i < numberList.size(); i++) {
				numbers[i] = numberList.get(i);
			}
			// 进行升序排序
			for (int i = 0; i < numbers.length - 1; i++) {
				for (int j = i + 1; j < numbers.length; j++) {
					if (numbers[i] > numbers[j]) {
						double temp = numbers[j];
						numbers[j] = numbers[i];
						numbers[i] = temp;
					}
				}
			}
			// 中间值 = (集合中最大值+最小值)/2
			result = (numbers[0] + numbers[numbers.length - 1]) / 2;
		}
		return result;
	}
	
	/**
	 * 城市切换后重新加载门店或车辆列表
	 * @param cityChange
	 */
	public void onEventMainThread(CityChangeEvent cityChange){
		// Only events of type 1 are handled here. Any other type is ignored.
		if(cityChange != null && cityChange.getCity() != null && cityChange.getType() == 1){
			this.currentCity = cityChange.getCity();
			if(!TextUtils.isEmpty(currentCity.getCityName())){
				cityNameText.setText(currentCity.getCityName());
				selectedShop = null;
				if(isCityMode){
					// In city mode the request uses cityNo, and it falls back to the name only
					// when cityNo is empty.
					loadShopsByCity(currentCity.getCityNo(), currentCity.getCityName());
				}else{
					// 执行重载列表方法
					onRefresh();
				}
			}
		}
	}

	/**
	 * 筛选条件变化后重新加载车辆列表
	 * @param filter
	 */
	public void onEventMainThread(CarFilterEvent filter){
		if(filter != null && filter.getFilter() != null){
			if(carFilter == null){
				carFilter = new CarFirstReqBean();
			}
			// The incoming filter object replaces carFilter outright, and the list is reloaded
			// through pull-to-refresh.
			this.carFilter = filter.getFilter();
			// 执行重载列表方法
			onRefresh();
		}
	}
	
	private void resetTimes(boolean addOneDayFromNow) {
		startCalendar = Calendar.getInstance();
		// The pick-up time is now, adjusted by DensityUtils.adjustCalendar. The hour is printed
		// unpadded and the minute padded, for example 9:05. MONTH is zero-based, hence + 1.
		startCalendar = DensityUtils.adjustCalendar(startCalendar, addOneDayFromNow);
		startTimeText.setText(startCalendar.get(Calendar.HOUR_OF_DAY) + ":" + formatTwoDigits(startCalendar.get(Calendar.MINUTE)));
		startDateText.setText(formatTwoDigits(startCalendar.get(Calendar.MONTH) + 1) + "-" + formatTwoDigits(startCalendar.get(Calendar.DAY_OF_MONTH)) 
				+ " " + DensityUtils.getWeekName(startCalendar.get(Calendar.DAY_OF_WEEK) - 1));
		int startDate = startCalendar.get(Calendar.DAY_OF_MONTH);
		// The return time starts as a clone, so changing it leaves startCalendar untouched.
		// dayCount is reset to 1 each call.
		endCalendar = (Calendar) startCalendar.clone();
		dayCount = 1;
		// A lenient Calendar rolls an out-of-range day into the next month. A start on the 31st of
		// a 31-day month becomes the 1st of the next month.
		endCalendar.set(Calendar.DAY_OF_MONTH, startDate + dayCount);
		endCalendar = DensityUtils.adjustReturnTime(endCalendar, false);
		dayCountText.setText(String.valueOf(dayCount));
		endTimeText.setText(endCalendar.get(Calendar.HOUR_OF_DAY) + ":" + formatTwoDigits(endCalendar.get(Calendar.MINUTE)));
		endDateText.setText(formatTwoDigits(endCalendar.get(Calendar.MONTH) + 1) + "-" + formatTwoDigits(endCalendar.get(Calendar.DAY_OF_MONTH)) 
				+ " " + DensityUtils.getWeekName(endCalendar.get(Calendar.DAY_OF_WEEK) - 1));
	}
	// 格式化字符串
	String formatTwoDigits(int number) {
		// The "00" pattern pads to at least two digits: 5 gives "05", and 123 stays "123".
		DecimalFormat d = new DecimalFormat("00");
		return d.format(number);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_layout:	
			finish();
			break;
		case R.id.filter_layout:
			Intent intent  = new Intent(this, ScreenCarFirstTypeActivity.class);
			if(carFilter != null){
				Bundle bundle = new Bundle();
				bundle.putParcelable("CFRB", carFilter);
				intent.putExtras(bundle);
			}
			startActivityByIntent(intent);
			break;
		// The toggle flips the order on each tap. The first tap, with sortDescending false, sorts
		// by getDayRent descending and shows arrow_down. carList is the adapter's own list, so
		// sorting in place plus notifyDataSetChanged redraws it.
		case R.id.price_sort_layout:
			// 进行价格排序
			if (carList != null && carList.size() > 0) {
				if(sortDescending){
					carSorter.sortByField(carList, "getDayRent", null);
					carAdapter.notifyDataSetChanged();
					priceSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
					sortDescending = false;
				}else{
					carSorter.sortByField(carList, "getDayRent", "desc");
					carAdapter.notifyDataSetChanged();
					priceSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
					sortDescending = true;
				}
			}
			break;
		case R.id.city_tab_text:// 点击城市tab
			isCityMode = true;
			cityTabText.setTextColor(getResources().getColor(
					R.color.red_text_color));
			nearbyTabText.setTextColor(getResources().getColor(
					R.color.gray_text_color));
			nearbyListLayout.setVisibility(View.GONE);
			cityListLayout.setVisibility(View.VISIBLE);
			// The reload needs both cityNo and cityName. A city built from the location name alone
			// leaves the markers as they are.
			if (currentCity != null
					&& !TextUtils.isEmpty(currentCity.getCityNo())
					&& !TextUtils.isEmpty(currentCity.getCityName())) {
				loadShopsByCity(currentCity.getCityNo(),
						currentCity.getCityName());
			}
			break;
		case R.id.nearby_tab_text:// 点击附近tab
			isCityMode = false;
			cityTabText.setTextColor(getResources().getColor(
					R.color.gray_text_color));
			nearbyTabText.setTextColor(getResources().getColor(
					R.color.red_text_color));
			nearbyListLayout.setVisibility(View.VISIBLE);
			cityListLayout.setVisibility(View.GONE);
			// 执行重载列表方法
			onRefresh();
			autoRefresh = false;
			break;
		case R.id.city_text:// 点击选择城市
			// 隐藏弹出框
			baiduMap.hideInfoWindow();
			// 在这里要传递一个参数，
			Intent cityIntent = new Intent(this, ChooseCityActivity.class);
			// shortRentKey is sent as both key and value, marking the short-rent entry point for
			// the city screen.
			cityIntent.putExtra(shortRentKey, shortRentKey);
			startActivityByIntent(cityIntent);
			break;
		case R.id.locate_button:
			// 没有定位信息时无法回到当前位置
			if (userLatLng == null) {
				break;
			}
			BaiduMapUtilByRacer.animateTo(userLatLng, baiduMap);
			locationMarker.remove();
			locationMarker = BaiduMapUtilByRacer.addMarker(userLatLng.latitude, userLatLng.longitude, R.drawable.location_mark, baiduMap, 0, true);
			break;
		case R.id.start_date_layout:
			// The dialog gets a clone, so picker edits reach startCalendar only through
			// StartDateSelectListener.
			DateTimePickerDialog dialog = DateTimePickerDialog.forStart((Calendar) startCalendar.clone(), this, getResources()
							.getString(R.string.choose_take_time),
					new StartDateSelectListener(this), false, true, true, true,
					true, true);
			dialog.show();
			break;
		case R.id.end_date_layout:
			DateTimePickerDialog endDialog = DateTimePickerDialog.forEnd((Calendar) endCalendar.clone(), this, getResources()
							.getString(R.string.choose_return_time),
					new EndDateSelectListener(this), false, true, true, true,
					true, true);
			endDialog.show();
			break;
		case R.id.submit_button:
			// 点击确定进行数据封装和传递
			buildRentTransmit();
			if (transmitBean != null) {
				Intent newIntent = new Intent(this, ChooseCarActivity.class);
				Bundle bundle = new Bundle();
				transmitBean.setIsShortOrSpecialOffer("1");
				transmitBean.setEnterFlag("needChooseService");
				bundle.putParcelable("SRTB", transmitBean);
				newIntent.putExtras(bundle);
				startActivityByIntent(newIntent);
			}
			break;
		}
	}

	// 初始化信息选择传递的对象
	private void buildRentTransmit() {
		// A fresh bean is built on every submit. Take and return types are fixed at 1, and rentWay
		// is 2 when the check box is ticked, else 1.
		transmitBean = new ShortRentTransmitBean();
		// 先设置一定要传递的属性
		transmitBean.setTakeType(1);
		transmitBean.setReturnType(1);
		if (rentWayCheckBox.isChecked()) {
			transmitBean.setRentWay(2);
		} else {
			transmitBean.setRentWay(1);
		}
		if (currentCity == null) {
			ToastUtils.showToast(this, getResources().getString(R.string.no_city_info), 1000);
			transmitBean = null;
		} else if (selectedShop == null) {
			ToastUtils.showToast(this, getResources().getString(R.string.no_shop_selected), 1000);
			transmitBean = null;
		} else {
			// Store and city fields come from selectedShop, not from currentCity, which is only
			// checked for presence.
			transmitBean.setStoreId(selectedShop.getId());
			transmitBean.setAreaId(selectedShop.getAreaId());
			transmitBean.setStoreName(selectedShop.getStoreName());
			transmitBean.setCityId(selectedShop.getCityId());
			transmitBean.setCityName(selectedShop.getCityName());
			transmitBean.setStartDate(formatDateTime(startCalendar));
			transmitBean.setEndDate(formatDateTime(endCalendar));
			transmitBean.setRendType("1");
			transmitBean.setDays(dayCount);
		}
	}

	@SuppressLint("SimpleDateFormat")
	public String formatDateTime(Calendar calendar) {
		// Seconds are always written as 00.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:00");
		// HH is the 24-hour field, so an afternoon time prints as 14 rather than 2.
		return dateFormat.format(calendar.getTime());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// MapView needs the activity's lifecycle passed on. Unregistering stops EventBus from
		// calling into a destroyed activity.
		mapView.onDestroy();
		EventBus.getDefault().unregister(ChooseShopInMapActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
	
	private void initCarList() {
		shopList = new ArrayList<ShopBean>();
		emptyText.setText(getResources().getString(R.string.empty_car_text));
		// The adapter and the sort share the same carList instance, so callbacks that refill
		// carList in place only need to notify the adapter.
		carAdapter = new StoreCarAdapter(this, carList);
		carListView.setAdapter(carAdapter);
		carListView.setOnItemClickListener(this);
	}
	
	private void bindClickListeners() {
		backLayout.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		priceSortLayout.setOnClickListener(this);
		cityTabText.setOnClickListener(this);
		nearbyTabText.setOnClickListener(this);
		cityNameText.setOnClickListener(this);
		startDateLayout.setOnClickListener(this);
		endDateLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		// Map taps go to their own listener, while every view above goes through onClick.
		baiduMap.setOnMapClickListener(new ChooseShopMapClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is shifted down by one before indexing carList, so position 1 maps to the
		// first car.
		CarFirstBean carFirst = carList.get(position - 1);
		if (carFirst != null) {
			Intent newIntent = new Intent(this, ChooseTimeActivity.class);
			// 这里把填封装成类传递过去
			if (transmitBean == null) {
				transmitBean = new ShortRentTransmitBean();
			}
			transmitBean.setIsAllRented("2");
			if(!TextUtils.isEmpty(carFirst.getUserChoosePrice())){
				transmitBean.setUserChoosePrice(carFirst.getUserChoosePrice());
			}
			if(!TextUtils.isEmpty(carFirst.getRendType())){
				transmitBean.setRendType(carFirst.getRendType());
			}
			if(!TextUtils.isEmpty(carFirst.getBrandId())){
				transmitBean.setBrandId(carFirst.getBrandId());
			}
			if(!TextUtils.isEmpty(carFirst.getModelId())){
				transmitBean.setModelId(carFirst.getModelId());
			}
			if(!TextUtils.isEmpty(carFirst.getStoreId())){
				transmitBean.setStoreId(carFirst.getStoreId());
			}
			if(!TextUtils.isEmpty(carFirst.getStoreName())){
				transmitBean.setStoreName(carFirst.getStoreName());
			}
			if(!TextUtils.isEmpty(carFirst.getAreaId())){
				transmitBean.setAreaId(carFirst.getAreaId());
			}
			if(!TextUtils.isEmpty(carFirst.getCityId())){
				transmitBean.setCityId(carFirst.getCityId());
			}
			if(!TextUtils.isEmpty(carFirst.getDayRegardlessFranchise())){
				transmitBean.setDayRegardlessFranchise(carFirst.getDayRegardlessFranchise());
			}
			if(!TextUtils.isEmpty(carFirst.getDayBasic())){
				transmitBean.setDayBasic(carFirst.getDayBasic());
			}
			if(!TextUtils.isEmpty(carFirst.getPriceType())){
				// priceType must be numeric text: Integer.valueOf throws on anything else.
				transmitBean.setRentWay(Integer.valueOf(carFirst.getPriceType()));
			}
			Bundle bundle = new Bundle();
			bundle.putParcelable("SRTB", transmitBean);
			// The car id goes as a separate extra beside the transmit bean.
			bundle.putString("car_id", carFirst.getCarId());
			newIntent.putExtras(bundle);
			startActivityByIntent(newIntent);
		}
	}
	
	void loadCarList(CarFirstReqBean carFilter) {
		Request<List<CarFirstBean>> request = new Request<List<CarFirstBean>>();
		request.setRequestType(4);
		request.setParser(new CarFirstParser(ChooseShopInMapActivity.this));
		// carFilter must be non-null, because buildCarListUrl reads its paging fields directly.
		String url = buildCarListUrl(carFilter);
		try {
			url = "http://api.example:8080/zcy/" + CommonUtils.getInstance().encrypt(url);
			request.setUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.setShowLoading(false);
		requestExecutor.setCancelable(true);
		requestExecutor.execute(request, new CarFirstCallback(this));
	}

	void computeLowestPrice(CarFirstBean bean) {
		String lowestPrice = "";
		// Each branch compares whichever of day, week and month prices are present, and maps the
		// resulting index to a price string through priceByIndex. With only the day price, that
		// price is used. With no day price, no branch matches and the lowest price stays "".
		if (bean.getDayRent() != null && bean.getWeekPrice() != null && bean.getMonthRent() != null) {
			lowestPrice = priceByIndex(
					CommonUtils.compareInRange(bean.getDayRent(),
							bean.getWeekPrice(), bean.getMonthRent()), bean);
		} else if (bean.getMonthRent() == null && bean.getDayRent() != null	&& bean.getWeekPrice() != null) {
			lowestPrice = priceByIndex(
					CommonUtils.compareNumbers(bean.getDayRent(),	bean.getWeekPrice()), bean);
		} else if (bean.getWeekPrice() == null && bean.getDayRent() != null	&& bean.getMonthRent() != null) {
			lowestPrice = priceByIndex(
					CommonUtils.compareNumbers(bean.getDayRent(),	bean.getMonthRent()) * 2, bean);
		} else if (bean.getMonthRent() == null && bean.getWeekPrice() == null && bean.getDayRent() != null) {
			lowestPrice = priceByIndex(0, bean);
		}
		bean.setLowestPrice(lowestPrice);
		// The computed price is written back to the bean and then saved to the local database.
		database.save(bean);
	}

	private String priceByIndex(int index, CarFirstBean bean) {
		String pString = "";
		// Any index other than 0, 1 or 2 returns "".
		switch (index) {
		case 0:
			pString = bean.getDayRent();
			break;
		case 1:
			pString = bean.getWeekPrice();
			break;
		case 2:
			pString = bean.getMonthRent();
			break;
		}
		return pString;
	}
	// 构建车辆列表请求地址，当选择条件变化时，地址亦变
	private String buildCarListUrl(CarFirstReqBean carFilter) {
		// currpage and pagecount always come from the filter. The city name is added only when
		// currentCity has one.
		String url = "/app/info/xzcxCarlist_v2.do?currpage="
				+ carFilter.getCurrpage() + "&pagecount="
				+ carFilter.getPagecount();
		if (currentCity != null
				&& !TextUtils.isEmpty(currentCity.getCityName())) {
			url += "&cityName=" + currentCity.getCityName();
		}
		if (!TextUtils.isEmpty(carFilter.getRentWay())) {
			url += "&rentWay=" + carFilter.getRentWay();
		}
		if (!TextUtils.isEmpty(carFilter.getBrandId())) {
			url += "&brandId=" + carFilter.getBrandId();
		}
		if (!TextUtils.isEmpty(carFilter.getModelId())) {
			// The model id is sent under the carType parameter.
			url += "&carType=" + carFilter.getModelId();
		}
		// Both bounds are sent when either one is non-zero. For example, sMoney 100 and eMoney 0
		// gives "&sMoney=100&eMoney=0".
		if (carFilter.getsMoney() != 0 || carFilter.geteMoney() != 0) {
			url += "&sMoney=" + carFilter.getsMoney()
					+ "&eMoney=" + carFilter.geteMoney();
		}
		return url;
	}
}
