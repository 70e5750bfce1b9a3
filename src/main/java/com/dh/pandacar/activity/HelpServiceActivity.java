/*
 * Service rules screen built the same way as the help centre, but with seven entries rendered by
 * HelpServiceListAdapter. Each title is paired with the page address at the same index before the
 * list is handed to the ListView.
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

public class HelpServiceActivity extends VehicleActivity {

	@ViewInject(R.id.mine_more_about_listview)
	private ListView listView;

	private ArrayList<HelpServiceBean> serviceItems;

	private HelpServiceListAdapter adapter;

	/**
	 * Parallel to urls: loadItems reads urls[i] for every titles[i]. Adding a title without a
	 * matching address makes that read throw ArrayIndexOutOfBoundsException.
	 */
	private String[] titles = { "服务时间", "租车时限", "数量限制", "租车资格", "信用卡担保规则", "租车流程", "可选服务" };

	private String[] urls = {
			"http://api.example:8080/zcy/app/fwsj.html",
			"http://api.example:8080/zcy/app/zcsx.html",
			"http://api.example:8080/zcy/app/slxz.html",
			"http://api.example:8080/zcy/app/zczg.html",
			"http://api.example:8080/zcy/app/xykdb.html",
			"http://api.example:8080/zcy/app/zclc.html",
			"http://api.example:8080/zcy/app/kxfw.html" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_info);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("服务规则");
		loadItems();
	}

	private void loadItems() {
		// A fresh list is made on each call, so calling loadItems again replaces the entries
		// instead of appending to them.
		serviceItems = new ArrayList<HelpServiceBean>();
		for (int i = 0; i < titles.length; i++) {
			HelpServiceBean bean = new HelpServiceBean();
			bean.setStr_zhinan(titles[i]);
			bean.setStr_zhinan_url(urls[i]);
			serviceItems.add(bean);
		}

		// The list is filled before setItems is called, so the adapter receives all seven entries
		// at once.
		adapter = new HelpServiceListAdapter(this, this);
		adapter.setItems(serviceItems);
		listView.setAdapter(adapter);
	}
}
