/*
 * Help centre screen listing four fixed entries in a ListView. loadItems pairs each title with the
 * page address at the same index, and HelpServiceAdapter, given this activity as both arguments,
 * renders the list.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.HelpServiceBean;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;

public class HelpActivity extends VehicleActivity {

	@ViewInject(R.id.mine_more_about_listview)
	private ListView listView;

	private ArrayList<HelpServiceBean> helpItems;

	private HelpServiceAdapter adapter;

	/**
	 * titles and urls are parallel arrays: loadItems reads urls[i] for each titles[i]. Both must
	 * keep the same length and order, or entries get the wrong page or indexing throws.
	 */
	private String[] titles = { "新手上路", "订单状态", "常见问题", "服务规则" };

	private String[] urls = {
			"http://api.example:8080/zcy/app/xssl.html",
			"http://api.example:8080/zcy/app/ddzt.html",
			"http://api.example:8080/zcy/app/cjwt.html",
			"" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_info);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("帮助中心");
		loadItems();
	}

	private void loadItems() {
		// Builds a new list on each call, so a repeat call replaces the entries rather than adding
		// to them.
		helpItems = new ArrayList<HelpServiceBean>();
		for (int i = 0; i < titles.length; i++) {
			HelpServiceBean bean = new HelpServiceBean();
			bean.setStr_zhinan(titles[i]);
			bean.setStr_zhinan_url(urls[i]);
			helpItems.add(bean);
		}

		adapter = new HelpServiceAdapter(this, this);
		adapter.setItems(helpItems);
		listView.setAdapter(adapter);
	}
}
