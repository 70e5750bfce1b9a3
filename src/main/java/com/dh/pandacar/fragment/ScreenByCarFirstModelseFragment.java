/*
 * Lists car types from the local database for the first-type screen filter and marks the one named
 * in ScreenCarFirstTypeActivity.reqBean. onCreateView binds the views, takes or opens the
 * DbManager on "DH_DB.db" and calls loadCarTypes, which fills a CarTypeListAdapter or shows the
 * empty view.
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
import com.dh.pandacar.activity.ScreenCarFirstTypeActivity;
import com.dh.pandacar.entity.CarTypeBean;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 筛选  车型
 *
 */
public class ScreenByCarFirstModelseFragment extends Fragment{
	
	@ViewInject(R.id.lv_model)
	private ListView modelList;
	@ViewInject(R.id.emptyView)
	private LinearLayout emptyView;
	
	
	private CarTypeListAdapter modelAdapter;
	
	/**
	 * Assigned from the database in loadCarTypes and shared with the adapter, so setChoose on an
	 * item appears in the list after a notify.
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
		// A list of size zero hides the list and shows the empty view instead.
		if(carTypes.size()>0){
			modelList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			modelAdapter = new CarTypeListAdapter(this,getActivity(),carTypes);
			modelList.setAdapter(modelAdapter);
			if(ScreenCarFirstTypeActivity.reqBean!=null &&
				ScreenCarFirstTypeActivity.reqBean.getCarType()!=null){//有筛选车型，默认选中
				for(int i=0;i<carTypes.size();i++){
					// Matching compares the filter's car type with each entry's name; every equal
					// entry is marked.
					if(ScreenCarFirstTypeActivity.reqBean.getCarType().equals(carTypes.get(i).getName())){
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
