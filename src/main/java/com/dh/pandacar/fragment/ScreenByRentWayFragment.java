/*
 * Shows two fixed rent-way options for the first-type screen filter and marks the one whose id
 * equals ScreenCarFirstTypeActivity.reqBean's rent way. onCreateView binds the list and calls
 * showRentWays, which builds the options, attaches a RentWayListAdapter to the shared list and
 * marks the match.
 */
package com.dh.pandacar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dh.pandacar.R;
import com.dh.pandacar.activity.ScreenCarFirstTypeActivity;
import com.dh.pandacar.entity.RentWayBean;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ScreenByRentWayFragment extends Fragment{
	@ViewInject(R.id.lv_rent_way)
	private ListView rentWayList;
	
	private RentWayListAdapter rentWayAdapter;
	
	/**
	 * Rebuilt by createRentWayOptions and shared with the adapter.
	 */
	private List<RentWayBean> rentWays = new ArrayList<RentWayBean>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_rent_way, container,false);
		ViewUtils.inject(this, view);
		showRentWays();
		
		return view;
	}

	
	private void showRentWays(){
		createRentWayOptions();
		rentWayAdapter = new RentWayListAdapter(this,getActivity(),rentWays);
		rentWayList.setAdapter(rentWayAdapter);

		if(ScreenCarFirstTypeActivity.reqBean!=null 
				&& ScreenCarFirstTypeActivity.reqBean.getRentWay()!=null){//有筛选租赁
				for(int i=0;i<rentWays.size();i++){
					// The filter value is compared with the option id ("2" or "1"), not with the
					// label text.
					if(ScreenCarFirstTypeActivity.reqBean.getRentWay().equals(rentWays.get(i).getRentId())){
						rentWays.get(i).setChoose(true);
						rentWayAdapter.notifyDataSetChanged();
					}
				}
		}
	}
	
	/**
	 * The list order puts id "2" first and id "1" second; it is cleared before refilling, so it
	 * always holds exactly these two.
	 */
	private void createRentWayOptions(){
		RentWayBean freeWay = new RentWayBean();
		freeWay.setRentId("2");
		freeWay.setRentWay("是");
		
		RentWayBean costWay = new RentWayBean();
		costWay.setRentId("1");
		costWay.setRentWay("否");
		
		rentWays.clear();
		rentWays.add(freeWay);
		rentWays.add(costWay);
		
	}


}
