/*
 * Android service that repeatedly requests the device location through the Baidu location client
 * and stores the latest fix. onCreate records the instance and opens the database, then starts the
 * first request. startLocation configures the shared static client and option and registers the
 * listener. Each result with a non-empty city replaces the stored LocationBean rows and saves
 * latitude and longitude to preferences. After a result, if the client is running it is stopped,
 * and a delayed message makes LocationRestartHandler call startLocation again, so requests repeat
 * about once a minute.
 */
package com.dh.pandacar.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dh.pandacar.entity.LocationBean;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.xutils.core.util.PrefUtil;

/**
 * 定位服务
 *
 */
public class LocationService extends Service {

	// 定位相关
	static LocationClient locationClient = null;
	private static LocationClientOption locationOption = null;
	// 定位监听
	private static MyLocationListener locationListener = new MyLocationListener();
	// 数据持久化
	static DbManager dbHelper;
	private static LocationService sInstance;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// Must be set before startLocation runs, because creating the client takes this instance's
		// application context.
		sInstance = this;
		dbHelper = DbManager.create(this, "DH_DB.db", true);

		initLocation();
		super.onCreate();
	}

	/**初始化定位*/
	private void initLocation() {
		startLocation();
	}

	/**开始定位*/
	public static void startLocation() {
		if (locationClient == null) {
			locationClient = new LocationClient(sInstance.getApplicationContext());
		}
		if (locationOption == null) {
			// 初始化定位参数配置类
			locationOption = new LocationClientOption();
			
		}
		//设置定位结果包含地址信息
		locationOption.setIsNeedAddress(true);
		//打开GPS
		locationOption.setOpenGps(true);
		//设置坐标系类型
		locationOption.setCoorType("bd09ll");
		//设置定位方式
		locationOption.setPriority(LocationClientOption.NetWorkFirst);
		//产品名称
		locationOption.setProdName("PandaCar");
		locationClient.setLocOption(locationOption);
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
		locationClient.requestLocation();
	}

	/**定位监听类*/
	public static class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			LocationBean bean = new LocationBean();	
			bean.setLongitude(location.getLongitude());
			bean.setLatitude(location.getLatitude());
			bean.setProvince(location.getProvince());
			bean.setCity(location.getCity());
			bean.setDistrict(location.getDistrict());
			bean.setStreet(location.getStreet());
			
			// Results with a null or empty city leave the stored location and the preferences
			// untouched; deleteAll before save means the table holds only this fix afterwards.
			if (location.getCity() != null && !"".equals(location.getCity())) {
				dbHelper.deleteAll(LocationBean.class);
				dbHelper.save(bean);
				PrefUtil.putDouble("curr_latitude",location.getLatitude());
				PrefUtil.putDouble("curr_longitude",location.getLongitude());
			}

			// Stopping the client ends this round; message 1 makes LocationRestartHandler call
			// startLocation after 60000 ms.
			if (null != locationClient && locationClient.isStarted()) {
				locationClient.stop();
				restartHandler.sendEmptyMessageDelayed(1, 60000);
			}
		}
	}

	/**
	 * The no-argument Handler constructor binds to the looper of the thread on which this class is
	 * first initialized.
	 */
	static Handler restartHandler = new LocationRestartHandler();

}
