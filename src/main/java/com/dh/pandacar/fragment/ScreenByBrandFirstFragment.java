/*
 * Lists car brands from the local database for the first-type screen filter, sorted, with the
 * brand from ScreenCarFirstTypeActivity.reqBean marked as chosen. onCreateView binds the views and
 * takes the app-wide DbManager, or opens one on "DH_DB.db" if the app has none. loadBrands then
 * either fills the list or shows the empty view. Touches on the side bar's letters go to a
 * SideLetterListener built with this fragment.
 */
package com.dh.pandacar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.activity.ScreenCarFirstTypeActivity;
import com.dh.pandacar.dhutils.BrandSortComparator;
import com.dh.pandacar.entity.BrandBean;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.view.SideBar;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScreenByBrandFirstFragment extends Fragment{
	
	@ViewInject(R.id.lv_brand)
	ListView brandList;
	
	@ViewInject(R.id.sidrbar)
	private SideBar sideBar;
	@ViewInject(R.id.tv_dialog)
	private FrameLayout listContainer;
	@ViewInject(R.id.emptyView)
	private LinearLayout emptyView;
	
	private DbManager dbHelper;
	/**
	 * Replaced by the database result in loadBrands; the adapter is given this same list, so
	 * setChoose on an element shows up in its row after a notify.
	 */
	private List<BrandBean> brands = new ArrayList<BrandBean>();

	private BrandSortComparator brandComparator;
	BrandFirstListAdapter brandAdapter;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_screen_car_brand, container,false);
		ViewUtils.inject(this, view);
		dbHelper = VehicleApp.getInstance().getDbHelper();
		// Fallback for when VehicleApp holds no DbManager.
		if(dbHelper == null){
			dbHelper = DbManager.create(this.getActivity(), "DH_DB.db",true);
		}
		loadBrands();
		
		return view;
	}

	
	private void loadBrands(){
		brandComparator = new BrandSortComparator();
		brands = dbHelper.findAll(BrandBean.class);
		if(brands != null && brands.size()>0){
			listContainer.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			// Sorting happens before the adapter is built, so the rows and any letter lookups
			// follow the comparator's order.
			Collections.sort(brands, brandComparator);
			brandAdapter = new BrandFirstListAdapter(this,getActivity(),brands);
			brandList.setAdapter(brandAdapter);
			
			// Every brand whose name equals the filter's brand name is marked, so duplicate names
			// are all marked; the adapter is notified once per match.
			if(ScreenCarFirstTypeActivity.reqBean!=null 
					&& ScreenCarFirstTypeActivity.reqBean.getBrandName()!=null){//有筛选品牌信息，默认选中
				for(int i=0;i<brands.size();i++){
					if(ScreenCarFirstTypeActivity.reqBean.getBrandName().equals(brands.get(i).getBrandName())){
						brands.get(i).setChoose(true);
						brandAdapter.notifyDataSetChanged();
					}
				}
			}
					
		}else{
			listContainer.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		
		// Runs in both branches, so the side bar has a listener even when the list is empty.
		sideBar.setOnTouchingLetterChangedListener(new SideLetterListener(this));
	}
	
	
}
