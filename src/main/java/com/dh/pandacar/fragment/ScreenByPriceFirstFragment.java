/*
 * Shows a fixed list of five price bands for the first-type screen filter and marks the band
 * matching ScreenCarFirstTypeActivity.reqBean. onCreateView binds the list and calls showPrices,
 * which builds the bands, attaches a PriceFirstListAdapter to the shared prices list and then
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
import com.dh.pandacar.entity.PriceBean;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ScreenByPriceFirstFragment extends Fragment{
	@ViewInject(R.id.lv_price)
	private ListView priceList;
	
	private PriceFirstListAdapter priceAdapter;
	
	/**
	 * Filled by createPriceOptions and handed to the adapter, so choices set on its items show in
	 * the rows.
	 */
	private List<PriceBean> prices = new ArrayList<PriceBean>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_price, container,false);
		ViewUtils.inject(this, view);
		showPrices();
		
		return view;
	}

	
	private void showPrices(){
		createPriceOptions();
		priceAdapter = new PriceFirstListAdapter(this,getActivity(),prices);
		priceList.setAdapter(priceAdapter);

		//有筛选条件，默认选中
		for(int i=0;i<prices.size();i++){
			// show_price_double is the key that identifies a band: 0, 150, 300, 500 or 600. For
			// example, a filter value of 300 marks the "150~300" row, and 0 marks the no-limit
			// row.
			if(ScreenCarFirstTypeActivity.reqBean.getShow_price_double()==prices.get(i).getShow_price_double()){
				prices.get(i).setChoose(true);
				priceAdapter.notifyDataSetChanged();
			}
		}

	}
	
	/**
	 * Each band has a low and a high bound, with a high of 0 for an open top (no limit, and above
	 * 500). The list is cleared before refilling, so repeated calls do not duplicate rows.
	 */
	private void createPriceOptions(){
		PriceBean noPrice = new PriceBean();
		noPrice.setLow_price(0);
		noPrice.setHigh_price(0);
		noPrice.setShow_price_double(0);
		noPrice.setShow_price("价格不限");
		
		PriceBean pr150 = new PriceBean();
		pr150.setLow_price(0);
		pr150.setHigh_price(150);
		pr150.setShow_price("150以下");
		pr150.setShow_price_double(150);
		
		PriceBean pr150to300 = new PriceBean();
		pr150to300.setLow_price(150);
		pr150to300.setHigh_price(300);
		pr150to300.setShow_price("150~300");
		pr150to300.setShow_price_double(300);
		
		PriceBean pr300to500 = new PriceBean();
		pr300to500.setLow_price(300);
		pr300to500.setHigh_price(500);
		pr300to500.setShow_price("300~500");
		pr300to500.setShow_price_double(500);
		
		PriceBean pr500 = new PriceBean();
		pr500.setLow_price(500);
		pr500.setHigh_price(0);
		pr500.setShow_price("500以上");
		// The key 600 gives this band its own value, distinct from the 300~500 band's key of 500,
		// even though its low bound is also 500.
		pr500.setShow_price_double(600);
		
		prices.clear();
		prices.add(noPrice);
		prices.add(pr150);
		prices.add(pr150to300);
		prices.add(pr300to500);
		prices.add(pr500);
		
	}

}
