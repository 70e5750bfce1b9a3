/*
 * Shows the user's coupons in a pull-to-refresh list that can be filtered to unused, used or
 * expired. onCreate builds the adapter over the coupons list and requests the first page of unused
 * coupons. It also turns on pull-up loading through YouHuiQuanLoadMoreListener, while
 * YouHuiQuanTabListener reacts to the radio group. Each loadCoupons call passes its page index to
 * YouHuiQuanListCallback along with the response. handler is a YouHuiQuanHandler bound to this
 * activity.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.adapter.CouponAdapter;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.YouHuiQuanBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;

/**
 * 优惠券
 *
 */
public class YouHuiQuanActivity extends VehicleActivity{
	@ViewInject(R.id.filter_group)
	private RadioGroup filterGroup;
	
	@ViewInject(R.id.coupon_list)
	PullToRefreshListView couponList;
	
	@ViewInject(R.id.not_use_radio)
	RadioButton notUsedRadio;
	
	@ViewInject(R.id.used_radio)
	RadioButton usedRadio;
	
	@ViewInject(R.id.no_car_hint)
	TextView emptyTextView;
	
	
	@ViewInject(R.id.expired_radio)
	RadioButton expiredRadio;
	
	@ViewInject(R.id.rl_empty)
	RelativeLayout emptyLayout;
	
	@ViewInject(R.id.no_car_hint)
	CouponAdapter couponAdapter;
	
	/**
	 * coupons is the list passed to CouponAdapter in onCreate; the three per-state lists and page
	 * counters below keep each filter's data apart.
	 */
	ArrayList<YouHuiQuanBean> coupons=new ArrayList<YouHuiQuanBean>();
	ArrayList<YouHuiQuanBean> unusedCoupons=new ArrayList<YouHuiQuanBean>();;
	ArrayList<YouHuiQuanBean> usedCoupons=new ArrayList<YouHuiQuanBean>();;
	ArrayList<YouHuiQuanBean> expiredCoupons=new ArrayList<YouHuiQuanBean>();;
	
	private Boolean isUnusedFirstLoad = true;
	private Boolean isUsedFirstLoad = true;
	
	int currentPage=1;
	
	int unusedPage=1;
	int usedPage=1;
	int expiredPage=1;
	
	
	
	
	int totalCount=1;
	
	/**
	 * These state codes choose the endpoint in loadCoupons; any other value leaves urlstr null
	 * when it is encrypted.
	 */
	private final int STATE_UNUSED=1;
	private final int STATE_USED=2;
	private final int STATE_EXPIRED=3;
	int selectedState=STATE_UNUSED;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_youhuiquan);
		ViewUtils.inject(this);
		super.setupClickListeners();
		super.setActivityTitle("优惠券");
		
		 couponAdapter=new CouponAdapter(this, coupons);
		couponAdapter.setCouponType(1);
		loadCoupons(STATE_UNUSED,currentPage);
		couponList.setAdapter(couponAdapter);
		onrefresh();
		
		// emptyLayout is shown in place of the list while the adapter has no items.
		couponList.setEmptyView(emptyLayout);
		filterGroup.setOnCheckedChangeListener(new YouHuiQuanTabListener(this));
		
		
	}
	public void onrefresh() {
		// PULL_FROM_END allows pulling only at the bottom of the list, so the list can load
		// further pages but has no pull-down refresh.
		couponList.setMode(Mode.PULL_FROM_END);
		couponList.setOnRefreshListener(new YouHuiQuanLoadMoreListener(this));

	}
	/**
	 * The page index is sent as the pageSize query parameter of whichever endpoint the state
	 * selects. For example, state 2 with page 3 calls the used-coupon endpoint with pageSize=3.
	 */
	public void loadCoupons(int couponState,int pageIndex) {
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new YouHuiQuanParser(this));
		// 加密
		String urlstr = null;
		if(couponState==STATE_UNUSED)
		{
			
			urlstr = "/app/couponRecord/getAppCouponRecordListAndDontUseState_v1.do?userId="
					+ VehicleApp.getInstance().getCurrentUser().getUserid()
					+ "&pageSize=" + pageIndex;
			
		}else if(couponState==STATE_USED)
		{
			urlstr = "/app/couponRecord/getAppCouponRecordListAndUseState_v1.do?userId="
					+ VehicleApp.getInstance().getCurrentUser().getUserid()
					+ "&pageSize=" + pageIndex;
		}else if(couponState==STATE_EXPIRED)
		{
			urlstr = "/app/couponRecord/getAppCouponRecordListAndExpiredState_v1.do?userId="
					+ VehicleApp.getInstance().getCurrentUser().getUserid()
					+ "&pageSize=" + pageIndex;
			
		}
		
		// An encryption failure is only printed; the request is still executed without a URL set
		// here.
		try {
			request.setUrl("http://api.example:8080/service/"
					+ CommonUtils.getInstance().encrypt(urlstr));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(false);
		executor.setCancelable(true);
		// The page index travels with the callback, so the result can be handled together with the
		// page it answers.
		executor.execute(request, new YouHuiQuanListCallback(this,pageIndex));
	}
	
	
	
	
	
	/**
	 * Created with the activity instance, so it already exists when onCreate sends the first
	 * request.
	 */
	Handler handler= new YouHuiQuanHandler(this);
}
