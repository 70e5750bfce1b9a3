/*
 * Lists car types from the local database for the car-type screen filter and marks the one in
 * ScreenCarTypeActivity.screenFilter. onCreateView binds the views, takes or opens the DbManager
 * on "DH_DB.db" and calls loadCarTypes, which fills a CarModelListAdapter or shows the empty view.
 */
package com.dh.pandacar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.activity.ScreenCarTypeActivity;
import com.dh.pandacar.entity.CarTypeBean;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 筛选  车型
 *
 */
public class ScreenByCarModelseFragment extends Fragment{
	
	@ViewInject(R.id.lv_model)
	private ListView modelList;
	@ViewInject(R.id.emptyView)
	private LinearLayout emptyView;
	
	
	private CarModelListAdapter modelAdapter;
	
	/**
	 * Shared with the adapter, so marking an entry and notifying redraws its row.
	 */
	private List<CarTypeBean> carTypes;
	private DbManager dbHelper;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_screen_car_model, container,false);
		ViewUtils.inject(this, view);
		dbHelper = VehicleApp.getInstance().getDbHelper();
		// Fallback for when VehicleApp holds no DbManager.
		if(dbHelper == null){
			dbHelper = DbManager.create(this.getActivity(), "DH_DB.db",true);
		}
		loadCarTypes();
		
		return view;
	}

	
	private void loadCarTypes(){
		carTypes = dbHelper.findAll(CarTypeBean.class);
		// A list of size zero hides the list and shows the empty view.
		if(carTypes.size()>0){
			modelList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			modelAdapter = new CarModelListAdapter(this,getActivity(),carTypes);
			modelList.setAdapter(modelAdapter);
			if(ScreenCarTypeActivity.screenFilter!=null &&ScreenCarTypeActivity.screenFilter.getCar_type()!=null){//有筛选车型，默认选中
				for(int i=0;i<carTypes.size();i++){
					// Here the filter's car_type is compared with each entry's series, not its
					// name; every equal entry is marked.
					if(ScreenCarTypeActivity.screenFilter.getCar_type().equals(carTypes.get(i).getSeries())){
						carTypes.get(i).setChoose(true);
						modelAdapter.notifyDataSetChanged();
					}
				}
			}
		}else{
			modelList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		
	}
}
