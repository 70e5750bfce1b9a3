/*
 * Shows the car model types in a list. initAdapter binds SelectCarAdapter to the carModels list,
 * then loadCarModels requests the models, with the response going to SelectCarResponseParser and
 * SelectCarResultCallback, which both receive this activity. The adapter is created first, so a
 * bound list already exists when the response arrives.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.SelectCarBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据车型筛选
 */
public class ScreenByCarModelseActivity extends VehicleActivity {
	
	@ViewInject(R.id.select_car_list)
	private ListView carList;
	
	SelectCarAdapter carAdapter;
	/**
	 * The same instance is passed to the adapter in initAdapter, so its contents are what the list
	 * shows.
	 */
	List<SelectCarBean> carModels = new ArrayList<SelectCarBean>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_car_layout);
		super.setupClickListeners();
		setActivityTitle("车型");
		ViewUtils.inject(this);
		initAdapter();
		loadCarModels();
	}
	
	private void initAdapter(){
		carAdapter = new SelectCarAdapter(this,this,carModels);
		carList.setAdapter(carAdapter);
	}
	
	public void loadCarModels(){
		Request request = new Request<>();
		request.setRequestType(4);
		request.setParser(new SelectCarResponseParser(this));
		try {
			// A fixed path with no query, encrypted and appended to the base address.
			request.setUrl("http://proxy.rental.example:8080/zcy/" + CommonUtils.getInstance().encrypt("/app/rentalOrder/cartype_v1.do"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setCancelable(false);
		// The loading indicator comes only from the executor flag; no separate progress dialog is
		// opened.
		executor.setShowLoading(true);
		executor.execute(request, new SelectCarResultCallback(this));
	}
}
