/*
 * Hosts the car filter screen: four radio tabs (price, brand, model, rent way) over a
 * TongViewPager with one fragment per tab. onCreate makes sure a DbManager exists with its
 * BrandBean and CarTypeBean tables, sends the filter request and stores the "CFRB" request bean in
 * the static reqBean. FirstTypeResponseParser and FirstTypeResultCallback receive this activity,
 * so they reach brands, carTypes, initViews and sortBrands. sortBrands tags each brand with an
 * index letter taken from its pinyin and saves it.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.adapter.TongFragmentAdapter;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.PinyinHelper;
import com.dh.pandacar.entity.BrandBean;
import com.dh.pandacar.entity.CarFirstReqBean;
import com.dh.pandacar.entity.CarTypeBean;
import com.dh.pandacar.fragment.ScreenByBrandFirstFragment;
import com.dh.pandacar.fragment.ScreenByCarFirstModelseFragment;
import com.dh.pandacar.fragment.ScreenByPriceFirstFragment;
import com.dh.pandacar.fragment.ScreenByRentWayFragment;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.CustomButton;
import com.dh.pandacar.view.TongViewPager;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 租车筛选标签选择
 */
public class ScreenCarFirstTypeActivity extends VehicleActivity{
	
	/**
	 * Static, so fragments and other classes can read it without a reference to this activity;
	 * each onCreate overwrites it.
	 */
	public static CarFirstReqBean reqBean;
	//价格
	@ViewInject(R.id.tv_price)
	RadioButton priceRadio;

	//车型
	@ViewInject(R.id.tv_model)
	RadioButton modelRadio;
	
	//品牌
	@ViewInject(R.id.tv_brand)
	RadioButton brandRadio;
	
	//租赁方式
	@ViewInject(R.id.tv_rent)
	RadioButton rentWayRadio;
	
	//选车确认\关闭
	@ViewInject(R.id.btn_finish)
	private CustomButton confirmButton;
	
	@ViewInject(R.id.scroll_viewpager)
	TongViewPager viewPager;
	
	List<Fragment> fragments = new ArrayList<Fragment>();
	
	List<CarTypeBean> carTypes = new ArrayList<CarTypeBean>();
	/**
	 * sortBrands tags and saves the entries in this list in place and returns the same instance.
	 */
	List<BrandBean> brands = new ArrayList<BrandBean>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_car_first_type);
		super.setupClickListeners();
		setActivityTitle(getResources().getString(R.string.screen_title));
		ViewUtils.inject(this);
		database = VehicleApp.getInstance().getDbHelper();
		if(database == null){
			database= DbManager.create(this, "DH_DB.db",true);
		}
		// Both tables are created before the request is sent, so saveOrUpdate in sortBrands writes
		// into existing tables.
		database.createTable(BrandBean.class);
		database.createTable(CarTypeBean.class);
		requestFilter();
		reqBean = getIntent().getParcelableExtra("CFRB");
	}
	
	/**
	 * The index given to each FirstTypeTabClickListener matches that fragment's position in
	 * fragments: 0 price, 1 brand, 2 model, 3 rent way. The price tab starts checked with page 0
	 * shown.
	 */
	final void initViews(){
		priceRadio.setChecked(true);
		
		priceRadio.setOnClickListener(new FirstTypeTabClickListener(this, 0));
		brandRadio.setOnClickListener(new FirstTypeTabClickListener(this, 1));
		modelRadio.setOnClickListener(new FirstTypeTabClickListener(this, 2));
		rentWayRadio.setOnClickListener(new FirstTypeTabClickListener(this, 3));
        // Positions 0 to 3 are filled in order, so the list order matches the tab indices used
        // above.
        fragments.add(0, new ScreenByPriceFirstFragment());
		fragments.add(1, new ScreenByBrandFirstFragment());
		fragments.add(2, new ScreenByCarFirstModelseFragment());
		fragments.add(3, new ScreenByRentWayFragment());
	    viewPager.setAdapter(new TongFragmentAdapter(getSupportFragmentManager(), fragments));
	    viewPager.setCurrentItem(0);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new FirstTypePageChangeListener(this));
		
		confirmButton.setOnClickListener(new FirstTypeCloseListener(this));
	}
	
	
	/**
	 * 车型筛选-品牌-车型-费用-租赁方式 
	 */
	private void requestFilter(){
		DialogUtil.showProgress("正在请求，请稍后...", this);
		Request request = new Request<>();
		request.setRequestType(4);
		request.setParser(new FirstTypeResponseParser(this));
		try {
			request.setUrl("http://proxy.rental.example:8080/zcy/" + CommonUtils.getInstance().encrypt("/app/cars/carfilter_v1.do"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setCancelable(false);
		executor.setShowLoading(true);
		executor.execute(request, new FirstTypeResultCallback(this));
	}
	
	/**
	 * Takes the first character of each brand name's pinyin and uppercases it. For example, a
	 * pinyin of "aodi" gives "A", so that brand is filed under A.
	 */
	final List<BrandBean> sortBrands(){
		for(int i=0;i<brands.size();i++){
			String pinyin = pinyinHelper.getPinyin(brands.get(i).getBrandName());
			String letter = pinyin.substring(0,1).toUpperCase();
			if(letter.matches("[A-Z]")){
				brands.get(i).setBrandSortLetters(letter.toUpperCase());
			}else{
				// A first character outside A-Z, such as a digit, puts the brand under "#", so all
				// such brands form one group.
				brands.get(i).setBrandSortLetters("#");
			}
			// Each brand is saved right after its letter is set, so the stored rows keep their
			// sort letter.
			database.saveOrUpdate(brands.get(i));
		}
		return brands;
	}

	/**
	 * Initialized with the field declaration, so it is ready before onCreate runs and before any
	 * callback calls sortBrands.
	 */
	private PinyinHelper pinyinHelper = PinyinHelper.getInstance();
}
