/*
 * Runs the short-rent car search screen. It fetches cars for the chosen store and dates with an
 * encrypted request, lets the user sort by lowest price, send filters through
 * ScreenCarTypeActivity, and pick a car. Filter choices come back as a ScreenCarTypeEvent over
 * EventBus and are recomputed from the CarBean rows cached in the local database, which
 * updateLowestPrice fills. carList is the one list the adapter shows, so every refresh clears and
 * refills it in place. Picking an available car copies its pricing fields into the shared
 * ShortRentTransmitBean and passes it to SelectionServiceActivity.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.adapter.CarListAdapter;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.Sorter;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CarBean;
import com.dh.pandacar.entity.ScreenBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.ScreenCarTypeEvent;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.ConfirmDialog;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * 短租找车页面
 */
public class ChooseCarActivity extends VehicleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.back_button)
	private RelativeLayout backButton;
	@ViewInject(R.id.sort_button)
	private RelativeLayout sortButton;
	@ViewInject(R.id.sort_icon)
	private ImageView sortIcon;
	@ViewInject(R.id.screen_button)
	private RelativeLayout screenButton;
	@ViewInject(R.id.listContainer)
	LinearLayout listContainer;
	@ViewInject(R.id.empty_container)
	LinearLayout emptyContainer;
	@ViewInject(R.id.empty_text)
	TextView emptyText;
	@ViewInject(R.id.carListView)
	private ListView carListView;
	/**
	 * Built over carList itself, so changes to carList only appear after notifyDataSetChanged.
	 */
	CarListAdapter carAdapter;
	/**
	 * Search conditions from the previous screen (store, rent way, dates, days), later filled with
	 * the chosen car's fields and forwarded.
	 */
	private ShortRentTransmitBean rentTransmitBean;
	/**
	 * Current filter choices; sent to the filter screen and replaced by each ScreenCarTypeEvent.
	 */
	private ScreenBean screenBean;
	List<CarBean> carList = new ArrayList<CarBean>();
	/**
	 * Current sort direction by lowest price; the event handler reuses it so filtered results keep
	 * the order the user picked.
	 */
	private Boolean sortDescending = false;
	Sorter<CarBean> carSorter = new Sorter<CarBean>();
	/**
	 * Defaults to 1 when no ShortRentTransmitBean was passed in.
	 */
	int rentDays = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_car_layout);
		super.setupClickListeners();
		setActivityTitle(getResources().getString(R.string.choose_car));
		ViewUtils.inject(this);

		/** 获取数据库连接实例 */
		database = VehicleApp.getInstance().getDbHelper();
		// Uses the app-wide database helper and opens the same database file only if the app holds
		// none.
		if (database == null) {
			database = DbManager.create(ChooseCarActivity.this, "DH_DB.db", true);
		}
		// Unregistering first keeps this activity from being registered twice, which EventBus
		// rejects.
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);

		bindClickListeners();

		// 从上个页面取数据从网络获取车辆列表
		loadIntentData();
		// Must run after loadIntentData, because the request parameters come from
		// rentTransmitBean.
		requestCarList();
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		rentTransmitBean = intent.getParcelableExtra("SRTB");
		screenBean = new ScreenBean();
		if (rentTransmitBean != null) {
			rentDays = rentTransmitBean.getDays();
		}
		// Sets the empty-state text up front; the filter handler swaps it for a no-match message.
		emptyText.setText(getResources().getString(R.string.re_request));
		carAdapter = new CarListAdapter(this, carList);
		carListView.setAdapter(carAdapter);
		carListView.setOnItemClickListener(this);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);

		screenButton.setOnClickListener(this);

		sortButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_button: {
			this.finish();
			break;
		}
		case R.id.screen_button: {
			intent = new Intent(this, ScreenCarTypeActivity.class);
			// Without a rent bean the filter screen is started with no extras, including no
			// current filters.
			if (rentTransmitBean != null) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("SRTB", rentTransmitBean);
				bundle.putSerializable("SCREEN", screenBean);
				intent.putExtras(bundle);
			}
			startActivityByIntent(intent);
			break;
		}
		case R.id.sort_button: {
			// An empty list is left as is. Otherwise each tap flips the order: the first tap sorts
			// descending with the sort_down icon, and the next sorts with no order string and the
			// sort_up icon.
			if (carList != null && carList.size() > 0) {
				if (sortDescending) {
					carSorter.sortByField(carList, "getLowestPrice", null);
					carAdapter.notifyDataSetChanged();
					sortIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.sort_up));
					sortDescending = false;
				} else {
					carSorter.sortByField(carList, "getLowestPrice", "desc");
					carAdapter.notifyDataSetChanged();
					sortIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.sort_down));
					sortDescending = true;
				}
			}
		}
		default:
			break;
		}
	}

	private void showLoginRequired() {
		ToastUtils.showToast(this,
				getResources().getString(R.string.login_first), 1000);
		startActivityByIntent(new Intent(this, LoginActivity.class));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only a logged-in user may pick a car; anyone else is sent to the login screen.
		if (VehicleApp.getInstance().getCurrentUser() != null) {

			CarBean carBean = carList.get(position);
			// 维修状态判断
			if (carBean != null) {
				// A status of "true" marks the car as usable; any other value shows the
				// out-of-service dialog.
				if ("true".equals(carBean.getStatus())) {
					Intent intent = new Intent(this,
							SelectionServiceActivity.class);
					rentTransmitBean.setIsAllRented("2");
					// Only non-empty car fields are copied, so a blank field keeps the value
					// already in the transmit bean.
					if (!TextUtils.isEmpty(carBean.getDayRegardlessFranchise()))
						rentTransmitBean.setDayRegardlessFranchise(carBean
								.getDayRegardlessFranchise());
					if (!TextUtils.isEmpty(carBean.getDayBasic()))
						rentTransmitBean
								.setDayBasic(carBean.getDayBasic());
					
					if (!TextUtils.isEmpty(carBean.getUserChoosePrice())) {
						rentTransmitBean.setUserChoosePrice(carBean
								.getUserChoosePrice());
					}
					if (!TextUtils.isEmpty(carBean.getRendType()))
						rentTransmitBean.setRendType(carBean.getRendType());
					if (!TextUtils.isEmpty(carBean.getBrandId()))
						rentTransmitBean.setBrandId(carBean.getBrandId());
					if (!TextUtils.isEmpty(carBean.getModelId()))
						rentTransmitBean.setModelId(carBean.getModelId());

					Bundle bundle = new Bundle();
					bundle.putParcelable("SRTB", rentTransmitBean);
					intent.putExtras(bundle);
					startActivityByIntent(intent);
				} else {
					ConfirmDialog dialog = new ConfirmDialog(this);
					dialog.show(
							getResources().getString(R.string.isOk),
							getResources().getString(R.string.outofservice),
							getResources().getString(R.string.ok),
							new DismissDialogListener(this, dialog));
				}
			}
		} else {
			showLoginRequired();
		}
	}

	private void requestCarList() {
		// The progress dialog is opened here; closing it is left to the parser or callback.
		DialogUtil.showProgress(
				getResources().getString(R.string.is_requesting), this);
		Request request = new Request<List<CarBean>>();
		request.setRequestType(4);
		request.setParser(new ChooseCarParser(this));
		String carlistParams = "";
		// The URL is set only when a store id exists. The whole path and query string is encrypted
		// and appended to the service base URL.
		if (rentTransmitBean != null
				&& !TextUtils.isEmpty(rentTransmitBean.getStoreId())) {
			carlistParams = "/app/info/carlist_v1.do?storeId="
					+ rentTransmitBean.getStoreId() + "&rentWay="
					+ rentTransmitBean.getRentWay() + "&startDate="
					+ rentTransmitBean.getStartDate() + "&endDate="
					+ rentTransmitBean.getEndDate();
			String _result = "";
			try {
				_result = CommonUtils.getInstance().encrypt(carlistParams);
				request.setUrl("http://api.carrental.example:8080/zcy/" + _result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Runs asynchronously without caching, so every visit fetches a fresh list;
		// ChooseCarParser and ChooseCarCallback get this activity to deliver results.
		RequestExecutor executor = new RequestExecutor(this);
		executor.setCacheEnabled(false);
		executor.setAsync(true);
		executor.execute(request, new ChooseCarCallback(this));
	}

	/**
	 * EventBus calls this on the main thread because of the method name. It re-filters the
	 * database copy of the cars with the new ScreenBean, keeps the current sort direction, and
	 * shows either the matches or the empty container with a no-match message.
	 */
	public void onEventMainThread(ScreenCarTypeEvent event) {
		List<CarBean> carBeanList = new ArrayList<CarBean>();
		screenBean = event.getScreenBean();
		listContainer.setVisibility(View.VISIBLE);
		emptyContainer.setVisibility(View.GONE);
		if (null != event && null != screenBean) {
			carBeanList = filterCars(screenBean);
			// filterCars always returns a list, so the else branch is the one that runs.
			if (null == carBeanList) {
				List<CarBean> cars = database.findAll(CarBean.class);
				if (sortDescending) {
					carSorter.sortByField(cars, "getLowestPrice", "desc");
				} else {
					carSorter.sortByField(cars, "getLowestPrice", null);
				}
				carList.clear();
				carList.addAll(cars);
				carAdapter.notifyDataSetChanged();
			} else {
				if (carBeanList.size() > 0) {
					if (sortDescending) {
						carSorter.sortByField(carBeanList, "getLowestPrice",
								"desc");
					} else {
						carSorter.sortByField(carBeanList, "getLowestPrice",
								null);
					}
					carList.clear();
					carList.addAll(carBeanList);
					AppLogger.info("devlog", "carBeanList size is :" + carList.size());
					carAdapter.notifyDataSetChanged();
				} else {
					ToastUtils.showToast(this, "很遗憾，没有找到您需要的车辆！", 1000);
					listContainer.setVisibility(View.GONE);
					emptyText.setText("很遗憾，没有找到您需要的车辆！");
					emptyContainer.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Reads every cached CarBean and keeps those that match the filters. A price bound of 0 means
	 * no bound, which gives four branches. For example, low 100 and high 0 keep cars whose lowest
	 * price is at least 100, and low 100 and high 300 keep a car at "250". Both bounds are
	 * inclusive. An empty car type or brand skips that check. lowestPrice must parse as a double
	 * on the priced branches.
	 */
	private List<CarBean> filterCars(ScreenBean screenBean) {
		List<CarBean> carBeanList = new ArrayList<CarBean>();
		List<CarBean> carTempBeanList = database.findAll(CarBean.class);
		if (0.0 == screenBean.getLow_price() && 0.0 == screenBean.getHigh_price()) {
			if (TextUtils.isEmpty(screenBean.getCar_type())) {
				if (TextUtils.isEmpty(screenBean.getBrand())) {
					// With no filter at all, the database result list itself is returned.
					carBeanList = carTempBeanList;
				} else {
					for (CarBean carBean : carTempBeanList) {
						if (screenBean.getBrand().equals(carBean.getBrandName())) {
							carBeanList.add(carBean);
						}
					}
				}
			} else {
				if (TextUtils.isEmpty(screenBean.getBrand())) {
					for (CarBean carBean : carTempBeanList) {
						if (screenBean.getCar_type().equals(carBean.getCartype())) {
							carBeanList.add(carBean);
						}
					}
				} else {
					for (CarBean carBean : carTempBeanList) {
						if (screenBean.getCar_type().equals(carBean.getCartype())
								&& screenBean.getBrand().equals(
										carBean.getBrandName())) {
							carBeanList.add(carBean);
						}
					}
				}
			}

		} else if (0.0 == screenBean.getLow_price()
				&& 0.0 != screenBean.getHigh_price()) {
			for (CarBean carBean : carTempBeanList) {
				if (screenBean.getHigh_price() >= Double.parseDouble(carBean
						.getLowestPrice())) {
					if (TextUtils.isEmpty(screenBean.getCar_type())) {
						if (TextUtils.isEmpty(screenBean.getBrand())) {
							carBeanList.add(carBean);
						} else {
							if (screenBean.getBrand()
									.equals(carBean.getBrandName())) {
								carBeanList.add(carBean);
							}
						}
					} else {
						if (TextUtils.isEmpty(screenBean.getBrand())) {
							if (screenBean.getCar_type().equals(
									carBean.getCartype())) {
								carBeanList.add(carBean);
							}
						} else {
							if (screenBean.getCar_type().equals(
									carBean.getCartype())
									&& screenBean.getBrand().equals(
											carBean.getBrandName())) {
								carBeanList.add(carBean);
							}
						}
					}
				}
			}

		} else if (0.0 != screenBean.getLow_price()
				&& 0.0 == screenBean.getHigh_price()) {
			for (CarBean carBean : carTempBeanList) {
				if (screenBean.getLow_price() <= Double.parseDouble(carBean
						.getLowestPrice())) {
					if (TextUtils.isEmpty(screenBean.getCar_type())) {
						if (TextUtils.isEmpty(screenBean.getBrand())) {
							carBeanList.add(carBean);
						} else {
							if (screenBean.getBrand()
									.equals(carBean.getBrandName())) {
								carBeanList.add(carBean);
							}
						}
					} else {
						if (TextUtils.isEmpty(screenBean.getBrand())) {
							if (screenBean.getCar_type().equals(
									carBean.getCartype())) {
								carBeanList.add(carBean);
							}
						} else {
							if (screenBean.getCar_type().equals(
									carBean.getCartype())
									&& screenBean.getBrand().equals(
											carBean.getBrandName())) {
								carBeanList.add(carBean);
							}
						}
					}
				}
			}
		} else {
			for (CarBean carBean : carTempBeanList) {
				if (screenBean.getLow_price() <= Double.parseDouble(carBean
						.getLowestPrice())
						&& screenBean.getHigh_price() >= Double
								.parseDouble(carBean.getLowestPrice())) {
					if (TextUtils.isEmpty(screenBean.getCar_type())) {
						if (TextUtils.isEmpty(screenBean.getBrand())) {
							carBeanList.add(carBean);
						} else {
							if (screenBean.getBrand()
									.equals(carBean.getBrandName())) {
								carBeanList.add(carBean);
							}
						}
					} else {
						if (TextUtils.isEmpty(screenBean.getBrand())) {
							if (screenBean.getCar_type().equals(
									carBean.getCartype())) {
								carBeanList.add(carBean);
							}
						} else {
							if (screenBean.getCar_type().equals(
									carBean.getCartype())
									&& screenBean.getBrand().equals(
											carBean.getBrandName())) {
								carBeanList.add(carBean);
							}
						}
					}
				}
			}
		}
		// Returns an empty list, not null, when nothing matches.
		return carBeanList;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		screenBean = null;
		// Unregisters so events are no longer sent to a destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Works out which of day, week and month price is lowest with the CommonUtils comparers, maps
	 * that index through priceByType, and saves the car so filterCars and sorting can read
	 * lowestPrice. When the day price is null, no branch runs, and an empty lowestPrice is stored.
	 */
	void updateLowestPrice(CarBean data) {
		int minValue = 0;
		String lowestPrice = "";
		if (data.getDayPrice() != null && data.getWeekPrice() != null
				&& data.getMonthPrice() != null) {
			minValue = com.dh.pandacar.dhutils.CommonUtils.compareInRange(data.getDayPrice(),
					data.getWeekPrice(), data.getMonthPrice());
			lowestPrice = priceByType(minValue, data);
		} else if (data.getMonthPrice() == null && data.getDayPrice() != null
				&& data.getWeekPrice() != null) {
			minValue = com.dh.pandacar.dhutils.CommonUtils.compareNumbers(data.getDayPrice(),
					data.getWeekPrice());
			lowestPrice = priceByType(minValue, data);
		} else if (data.getWeekPrice() == null && data.getDayPrice() != null
				&& data.getMonthPrice() != null) {
			// The result is doubled so that an index of 1, meaning the second argument, lands on
			// case 2, the month price.
			minValue = com.dh.pandacar.dhutils.CommonUtils.compareNumbers(data.getDayPrice(),
					data.getMonthPrice()) * 2;
			lowestPrice = priceByType(minValue, data);
		} else if (data.getMonthPrice() == null && data.getWeekPrice() == null
				&& data.getDayPrice() != null) {
			// With only a day price, index 0 picks it directly.
			minValue = 0;
			lowestPrice = priceByType(minValue, data);
		}
		data.setLowestPrice(lowestPrice);
		database.save(data);
	}
	/**
	 * Maps 0 to the day price, 1 to week and 2 to month; any other index yields an empty string.
	 */
	private String priceByType(int type, CarBean data) {
		String priceType = "";
		switch (type) {
		case 0:
			priceType = data.getDayPrice();
			break;
		case 1:
			priceType = data.getWeekPrice();
			break;
		case 2:
			priceType = data.getMonthPrice();
			break;
		}
		return priceType;
	}

}
