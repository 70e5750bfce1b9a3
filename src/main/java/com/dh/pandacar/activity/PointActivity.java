/*
 * Shows the signed-in user's points balance and a paged list of point records that loads more when
 * pulled. onCreate fills the balance from the current user and makes sure a DbManager exists. It
 * then binds PointListAdapter to pointList and puts the list into a refreshing state, so
 * PointRefreshListener drives loading. loadPoints builds an encrypted request for one page and
 * hands the response to PointParser and PointListCallback. Both receive this activity and so reach
 * its fields, such as pointList, currentPage and pageCount.
 */
package com.dh.pandacar.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.PointBean;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;

/**
 * 我的积分
 */
public class PointActivity extends VehicleActivity {

	@ViewInject(R.id.tv_rule)
	private TextView pointsButton;
	
	@ViewInject(R.id.integral_number)
	TextView scoreText;
	
	@ViewInject(R.id.tv_no_integral_title)
	private TextView tipText;
	
	@ViewInject(R.id.user_integral_listView)
	PullToRefreshListView listView;
	
	PointListAdapter adapter;
	/**
	 * Page counters start at 1, so the first request asks for page=1.
	 */
	int currentPage = 1;
	int pageCount = 1;
	String keyword = "";

	/**
	 * Backing list for the list view; initAdapter hands this same instance to the adapter, so
	 * whatever is put into it is what the list shows.
	 */
	ArrayList<PointBean> pointList = new ArrayList<PointBean>();
	
	public DbManager dbManager;
	Handler handler = new PointHandler(this);
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point_layout);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("我的积分");
		if(VehicleApp.getInstance().getCurrentUser() != null && VehicleApp.getInstance().getCurrentUser().getScore() != null){
			scoreText.setText(VehicleApp.getInstance().getCurrentUser().getScore());
			// The balance is compared as text, so only an exact "0" shows the no-exchange tip; a
			// value such as "0.0" leaves the default tip.
			if("0".equals(VehicleApp.getInstance().getCurrentUser().getScore())){
				tipText.setText(getResources().getString(R.string.no_point_no_point_exchange));
			}
		}
		// When the app holds no shared DbManager, one is opened on DH_DB.db directly, so dbManager
		// is never left null.
		dbManager = VehicleApp.getInstance().getDbHelper();
		if(dbManager == null){
			dbManager = DbManager.create(this, "DH_DB.db",true);
		}
		// The adapter must be attached before onrefresh, because the refresh starts loading and
		// its results go into pointList.
		initAdapter();
		onrefresh();
		pointsButton = (TextView)findViewById(R.id.tv_rule);
		pointsButton.setOnClickListener(new PointRuleClickListener(this));
		Drawable pointdra = getResources().getDrawable(R.drawable.integral_rule);
		// setCompoundDrawables draws the icon with the drawable's current bounds, so the icon
		// needs these fixed 30x30 px bounds set first.
		pointdra.setBounds(0, 0, 30, 30);
		pointsButton.setCompoundDrawables(pointdra, null, null, null);
	}
	
	public void initAdapter(){
		adapter = new PointListAdapter(this, this);
		adapter.setItems(pointList);
		listView.setAdapter(adapter);
	}
	
	public void onrefresh(){
	  // PULL_FROM_END means only a pull at the bottom of the list triggers the listener, which
	  // fits loading the next page.
	  listView.setMode(Mode.PULL_FROM_END);
	  listView.setOnRefreshListener(new PointRefreshListener(this));
	  // Enters the refreshing state from code; in this pull-to-refresh library that calls the
	  // registered listener, which is how the first page loads without a user gesture.
	  listView.setRefreshing();
	}
	
	/*
     * 获取积分记录
     */
    public void loadPoints(int currentPage){
		DialogUtil.showProgress("正在请求，请稍后...", this);
		Request request = new Request<>();
		request.setRequestType(4);
		request.setParser(new PointParser(this));
		String url = null;
		// The query with page and userId is built only when a current user with a non-empty user
		// id exists.
		if (VehicleApp.getInstance().getCurrentUser() != null && !TextUtils.isEmpty(VehicleApp
				.getInstance().getCurrentUser().getUserid())){
			url = "/app/bizScoreRecord/getBizScoreRecordByUserId_v1.do?page="
					+ currentPage+ "&userId="+ VehicleApp.getInstance()
					.getCurrentUser().getUserid();
		}
		try {
			// The relative path with its query string is encrypted by CommonUtils and appended to
			// the fixed base address, the same pattern every request in these screens uses.
			request.setUrl("http://proxy.rental.example:8080/zcy/" + CommonUtils.getInstance().encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setCancelable(false);
		executor.setShowLoading(true);
		// The page number goes to the callback, so it knows which page this response belongs to.
		executor.execute(request, new PointListCallback(this, currentPage));
    }
}
