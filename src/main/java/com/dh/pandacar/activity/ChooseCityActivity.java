/*
 * Runs the city picker. It opens the shared local database, shows the last stored location's city
 * at the top, and lists cached cities sorted A–Z, with a side letter bar and item clicks handled
 * by listener classes given this activity. A network request then refreshes the list through
 * ChooseCityParser and ChooseCityCallback. Tapping the located city starts a background runnable
 * chosen by which caller flag the intent carries, then closes the screen.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.adapter.CityAdapter;
import com.dh.pandacar.dhutils.PinyinHelper;
import com.dh.pandacar.dhutils.CitySortComparator;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.entity.LocationBean;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.SideBar;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCityActivity extends VehicleActivity implements
		View.OnClickListener {
	@ViewInject(R.id.locationContainerTop)
	LinearLayout locationContainerTop;
	@ViewInject(R.id.empty_container)
	LinearLayout hotCityContainer;
	@ViewInject(R.id.cityListView)
	ListView cityListView;
	// 右侧导航字母
	@ViewInject(R.id.sideBar)
	private SideBar sideBar;
	// 定位城市TextView
	@ViewInject(R.id.locationLabel)
	private TextView locationLabel;
	@ViewInject(R.id.locationContainer)
	private LinearLayout locationContainer;
	@ViewInject(R.id.locationCityText)
	private TextView locationCityText;
	/**
	 * Bound to cityList, so the list must be sorted before the adapter is built.
	 */
	CityAdapter cityAdapter;
	PinyinHelper pinyinHelper;
	CityBean locatedCity;
	CitySortComparator cityComparator;
	DbManager dbHelper;
	/**
	 * Replaced by the database query in onCreate; stays this empty list if that query throws.
	 */
	List<CityBean> cityList = new ArrayList<CityBean>();
	private LocationBean location;
	/**
	 * Intent extra names whose values say which screen opened the picker; onClick uses them to
	 * pick the runnable that posts the chosen city.
	 */
	private final String fromCityKey = "fromcity";
	private final String shortRentKey = "SHORT_RENT";
	private final String specialOfferKey = "SPECIAL_OFFER";
	private final String cityNameKey = "city_name";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_city_layout);
		super.setupClickListeners();
		setActivityTitle(getResources().getString(R.string.choose_city));
		ViewUtils.inject(this);

		// Falls back to opening the same database file when the app holds no helper.
		dbHelper = VehicleApp.getInstance().getDbHelper();
		if (dbHelper == null) {
			dbHelper = DbManager.create(ChooseCityActivity.this, "DH_DB.db", true);
		}
		// 初始化定位城市的View
		initLocationView();
		// Cached cities are loaded before the network request, so the list shows at once.
		try {
			cityList = dbHelper.findAll(CityBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 初始化城市列表
		initCityList();
		// 从网络获取数据
		requestCityList();
	}

	private void initLocationView() {

		loadLocatedCity();
		locationCityText.setOnClickListener(this);
	}

	private void initCityList() {
		// 获取工具类单例
		pinyinHelper = PinyinHelper.getInstance();
		// 字符顺序排序比较器
		cityComparator = new CitySortComparator();
		// 设置右侧「A-Z」快速导航栏触摸监听
		sideBar.setOnTouchingLetterChangedListener(new ChooseCityLetterListener(
				this));
		// 根据a-z进行排序源数据
		Collections.sort(cityList, cityComparator);
		cityAdapter = new CityAdapter(this, cityList);
		cityListView.setAdapter(cityAdapter);
		// 点击项点击事件
		cityListView.setOnItemClickListener(new ChooseCityItemClickListener(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button: {
			this.finish();
			break;
		}
		// Intent flags are checked in order (long rent, then short rent, then special offer), and
		// only the first match starts a runnable. The screen closes whether or not one matched.
		case R.id.locationCityText: {

			if (getIntent().getStringExtra(fromCityKey) != null
					&& "longrent".equals(getIntent().getStringExtra(fromCityKey))) {
				new Thread(new PostCityNameRunnable(this)).start();
			}

			else if (getIntent().getStringExtra(shortRentKey) != null
					&& "SHORT_RENT".equals(getIntent().getStringExtra(
							shortRentKey))) {
				new Thread(new PostSelectedCityRunnable(this)).start();
			}

			else if (getIntent().getStringExtra(specialOfferKey) != null
					&& "SPECIAL_OFFER".equals(getIntent().getStringExtra(
							specialOfferKey))) {
				new Thread(new PostSelectedCityOfferRunnable(this)).start();
			}

			finish();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 从网络请求城市列表
	 */
	private void requestCityList() {
		// The progress dialog is opened here; closing it is left to the parser or callback.
		DialogUtil.showProgress("正在请求，请稍后...", this);
		Request request = new Request<List<Object>>();
		request.setRequestType(4);
		request.setParser(new ChooseCityParser(this));

		// The fixed query path is encrypted and appended to the base URL; if encryption throws,
		// the request is still run without a URL.
		String _result = "";
		try {
			_result = com.dh.pandacar.dhutils.CommonUtils.getInstance().encrypt(
					"/app/appCity/queryALLCityListforApp_v1.do?");
			request.setUrl("http://api.carrental.example:8080/zcy/" + _result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setCacheEnabled(false);
		executor.setAsync(true);
		executor.execute(request, new ChooseCityCallback(this));
	}

	/**
	 * 获取定位城市
	 */
	private void loadLocatedCity() {
		// Only the first stored location row is used.
		List<LocationBean> tempList = dbHelper.findAll(LocationBean.class);
		if (tempList != null && tempList.size() > 0) {
			location = tempList.get(0);
		}
		// 更新定位城市
		if (location != null) {
			List<CityBean> cityResults = null;
			try {
				// 城市名作为字符串字面量写入查询条件，单引号需转义
				String cityName = String.valueOf(location.getCity()).replace("'", "''");
				cityResults = dbHelper.findAllWhere(CityBean.class, "cityName = '"
						+ cityName + "'");
			} catch (Exception e) {
				e.printStackTrace();
				cityResults = null;
			}
			// When the city is not in the cached list, a bare CityBean holding just the name is
			// used, so the label still appears.
			if (cityResults != null && cityResults.size() > 0) {
				locatedCity = cityResults.get(0);
			} else {
				locatedCity = new CityBean();
				locatedCity.setCityName(location.getCity());
			}
			locationLabel.setVisibility(View.VISIBLE);
			locationContainer.setVisibility(View.VISIBLE);
			locationCityText.setText(locatedCity.getCityName());
		} else {
			// With no stored location, the whole located-city section is hidden.
			locationLabel.setVisibility(View.GONE);
			locationContainer.setVisibility(View.GONE);
		}
	}
}
