/*
 * Lists car brands in a ListView with an alphabet SideBar for jumping by letter. initViews creates
 * the pinyin helper and the letter comparator, sorts brands and binds BrandAdapter to that same
 * list. Only after that does loadBrands fetch the brands, with the response going to BrandParser
 * and BrandCallback, which receive this activity. Letter touches go to BrandLetterListener and row
 * taps go to BrandItemClickListener.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.PinyinHelper;
import com.dh.pandacar.dhutils.SelectBrandSortComparator;
import com.dh.pandacar.entity.SelectBrandBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.SideBar;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 根据品牌筛选 
 */
public class ScreenByBrandActivity extends VehicleActivity {
	
	@ViewInject(R.id.select_car_brand_list)
	ListView brandList;
	
	@ViewInject(R.id.sidrbar)
	private SideBar sideBar;
	
	BrandAdapter brandAdapter;
	/**
	 * This same list instance is given to BrandAdapter, so changes to it are what the list
	 * displays.
	 */
	List<SelectBrandBean> brands = new ArrayList<SelectBrandBean>();
	SelectBrandSortComparator brandComparator;
	PinyinHelper pinyinHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_car_brand_layout);
		super.setupClickListeners();
		setActivityTitle("品牌");
		ViewUtils.inject(this);
		// Views, the comparator and the adapter are set up before the request, so they exist when
		// the response handlers run.
		initViews();
		loadBrands();
	}
	
	private void initViews(){
		pinyinHelper = PinyinHelper.getInstance();
		brandComparator = new SelectBrandSortComparator();
		sideBar.setOnTouchingLetterChangedListener(new BrandLetterListener(this));
		// Orders the list with SelectBrandSortComparator at the time the adapter is created.
		Collections.sort(brands, brandComparator);
		brandAdapter = new BrandAdapter(this,this,brands);
		brandList.setAdapter(brandAdapter);
		brandList.setOnItemClickListener(new BrandItemClickListener(this));
	}
	
	public void loadBrands(){
		Request request = new Request<>();
		request.setRequestType(4);
		request.setParser(new BrandParser(this));
		try {
			// A fixed path with no parameters, encrypted and appended to the base address.
			request.setUrl("http://proxy.rental.example:8080/zcy/" + CommonUtils.getInstance().encrypt("/app/rentalOrder/brands_v1.do"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setCancelable(false);
		// Progress here comes only from the executor's loading flag; no DialogUtil dialog is
		// opened.
		executor.setShowLoading(true);
		executor.execute(request, new BrandCallback(this));
	}
}
