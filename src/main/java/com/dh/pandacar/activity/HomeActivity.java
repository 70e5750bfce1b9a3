/*
 * Runs the home screen: it shows the signed-in user's name and phone or a login hint, runs an
 * endless banner pager whose dot indicators follow the page, and sends taps on the menu tiles to
 * other screens. onCreate first fills bannerList and the indicator row from a placeholder or from
 * the cached banner JSON, so both hold at least one entry before the network reply arrives. Only
 * then does it start the banner and version requests. The banner timer runs only between onResume
 * and onPause. EventBus messages of type 4 re-read the current user so the header follows login
 * changes.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.alibaba.fastjson.JSON;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.SharePopupWindow;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.HomeBaseBean;
import com.dh.pandacar.entity.HomeBean;
import com.dh.pandacar.entity.UmengShareBean;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.service.LocationService;
import com.dh.pandacar.view.ConfirmDialog;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.view.InfiniteLoopViewPager;
import com.dh.pandacar.view.InfiniteLoopViewPagerAdapter;
import com.dh.pandacar.view.StatusBarHelper;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class HomeActivity extends VehicleActivity {
	@ViewInject(R.id.home_banner_pager)
	InfiniteLoopViewPager bannerPager;
	@ViewInject(R.id.indicatorLayout)
	private LinearLayout indicatorLayout;
	@ViewInject(R.id.newSpecialOfferBtn)
	private RelativeLayout newSpecialOfferLayout;
	@ViewInject(R.id.longRentBtn)
	private RelativeLayout longRentLayout;
	@ViewInject(R.id.shortRentBtn)
	private RelativeLayout shortRentLayout;
	@ViewInject(R.id.userCenterLayout)
	private RelativeLayout userCenterLayout;
	@ViewInject(R.id.phoneLayout)
	private LinearLayout phoneLayout;
	@ViewInject(R.id.settingLayout)
	private LinearLayout settingLayout;
	@ViewInject(R.id.shareLayout)
	private LinearLayout shareLayout;
	@ViewInject(R.id.paymentLayout)
	private LinearLayout paymentLayout;
	@ViewInject(R.id.avatarImage)
	private SimpleDraweeView avatarImage;
	@ViewInject(R.id.nameText)
	private TextView nameText;
	@ViewInject(R.id.phoneText)
	private TextView phoneText;
	@ViewInject(R.id.arrowImage)
	private ImageView arrowImage;
	@ViewInject(R.id.loginHintText)
	private TextView loginHintText;
	/**
	 * Banner entries behind the pager. Its size also sets how many indicator dots exist, and
	 * updateIndicator reads children by position in this list, so the list and initIndicators must
	 * be rebuilt together.
	 */
	ArrayList<HomeBean> bannerList;
	InfiniteLoopViewPagerAdapter bannerAdapter;
	private Handler handler;
	/**
	 * Time of the last back press that showed the exit hint; starting at 0 means the first press
	 * always shows the hint.
	 */
	private long lastBackPressTime = 0;
	/**
	 * True between onResume and onPause, and public so code outside this class can tell whether
	 * the screen is in the foreground.
	 */
	public boolean resumed = false;
	public boolean unusedFlag = false;
	/**
	 * Delay in milliseconds before the first banner message is posted after each resume.
	 */
	int bannerIntervalMs = 2000;
	/**
	 * Cached result of the last refreshUserInfo call; onClick reads it to choose between the
	 * personal center and login.
	 */
	private boolean loggedIn = false;
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_layout);
		ViewUtils.inject(this);
		
		
		// Saves this instance's toString value under "home_activity", so each newly created home
		// screen overwrites the value.
		PrefUtil.putString("home_activity", HomeActivity.this.toString());
		
		//設置透明狀態欄
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//创建全透明状态栏
			setTranslucentStatusBar(true);
			StatusBarHelper helper = new StatusBarHelper(this);
			//使能状态栏染色功能
			helper.setEnabled(true);
			helper.setDarkMode(false);
			//设置状态栏颜色
			helper.setColor(R.color.transparent_bg);
		}
		
		// Unregistering before registering avoids EventBus rejecting a second registration of the
		// same subscriber.
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);
		
		//刷新用戶Layout
		refreshUserInfo();
		
		// The handler must exist before setInfinateAdapter, because the pager receives it there
		// and onResume posts to it.
		handler = new BannerHandler(this);
		
		// All tiles share this activity as listener, so onClick tells them apart by view id.
		newSpecialOfferLayout.setOnClickListener(this);
		longRentLayout.setOnClickListener(this);
		shortRentLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		userCenterLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		paymentLayout.setOnClickListener(this);

		// The real page adapter is wrapped in the infinite adapter, so page positions keep growing
		// and are reduced modulo the banner count.
		bannerAdapter = new InfiniteLoopViewPagerAdapter(new BannerPagerAdapter(HomeActivity.this));
		bannerPager.setInfinateAdapter(this, handler, bannerAdapter);
		bannerPager.setOnPageChangeListener(new HomePageChangeListener(this));
		
		// Runs before the network request so bannerList is never null when a page change or share
		// tap reads it.
		loadBanners();
		
		startLocationService();
		
		checkUpdate();
		
		loadBannerList();
	}
	
	/**
	 * Treats the user as signed in only when a current user exists and has a non-empty contact
	 * phone. It then copies name and phone into the header; otherwise it shows the arrow and login
	 * hint.
	 */
	public void refreshUserInfo() {
		if (VehicleApp.getInstance().getCurrentUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getCurrentUser().getContactPhone())) {
			loggedIn = true;
		} else {
			loggedIn = false;
		}
		
		if (loggedIn) {
			avatarImage.setVisibility(View.VISIBLE);
			nameText.setVisibility(View.VISIBLE);
			phoneText.setVisibility(View.VISIBLE);
			nameText.setText(VehicleApp.getInstance().getCurrentUser().getUsername().toString());
			phoneText.setText(VehicleApp.getInstance().getCurrentUser().getContactPhone().toString());
			userCenterLayout.setBackgroundResource(R.drawable.user_center_bg_icon);
			arrowImage.setVisibility(View.GONE);
			loginHintText.setVisibility(View.GONE);
		} else {
			avatarImage.setVisibility(View.GONE);
			nameText.setVisibility(View.GONE);
			phoneText.setVisibility(View.GONE);
			userCenterLayout.setBackgroundResource(R.drawable.user_center_unlogin_bg_icon);
			arrowImage.setVisibility(View.VISIBLE);
			loginHintText.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Starts with one placeholder entry and one dot so the pager always has a page. It then
	 * replaces both with the cached list under Key_banner_Info when that parses to a non-empty
	 * list. For example, a cache of three banners leaves three entries and three dots, with the
	 * first selected.
	 */
	private void loadBanners() {
		bannerList = new ArrayList<HomeBean>();
		//默认的一张图片
		HomeBean homeData = new HomeBean();
		homeData.setPicAdd("");
		homeData.setStatus("02");
		homeData.setBannerType("default");
		bannerList.add(homeData);
		int listSize = bannerList.size();
		initIndicators(listSize);
		
		HomeBaseBean infoBase = TextUtils.isEmpty(PrefUtil
				.getString("Key_banner_Info")) ? null : JSON.parseObject(
				PrefUtil.getString("Key_banner_Info"), HomeBaseBean.class);
		if (infoBase != null && infoBase.getData() != null
				&& infoBase.getData().size() > 0) {
			bannerList = new ArrayList<HomeBean>();
			bannerList.addAll(infoBase.getData());
			initIndicators(bannerList.size());
		}
	}
	
	/**
	 * Selects the dot at index modulo the banner count, mapping the infinite pager's growing index
	 * onto real banners. With 3 banners, index 7 gives 7 % 3 = 1, so the second dot is selected.
	 * This relies on the indicator row having as many children as bannerList has entries.
	 */
	public void updateIndicator(int index) {
		if (bannerList.size() > 0) {
			for (int i = 0; i < bannerList.size(); i++) {
				if (i == index % bannerList.size()) {
					indicatorLayout.getChildAt(i).setBackgroundResource(
							R.drawable.indicator_selected_icon);
				} else {
					indicatorLayout.getChildAt(i).setBackgroundResource(
							R.drawable.indicator_default_icon);
				}
			}
		} else {
			for (int i = 0; i < bannerList.size(); i++) {
				if (i == index % bannerList.size()) {
					indicatorLayout.getChildAt(i).setBackgroundResource(
							R.drawable.indicator_selected_icon);
				} else {
					indicatorLayout.getChildAt(i).setBackgroundResource(
							R.drawable.indicator_default_icon);
				}
			}
		}
	}

	@SuppressLint("InlinedApi")
	private void setTranslucentStatusBar(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	private int dpToPx(int dp) {
		return DensityUtils.dip2px(this, dp);
	}
	/**
	 * Rebuilds the dot row from scratch: it removes old dots, then adds size dots of 8dp with 3dp
	 * side margins, and selects the first. A size of 0 leaves the row empty.
	 */
	final void initIndicators(int size) {
		indicatorLayout.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView indicator = new ImageView(getApplicationContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8));
			params.setMargins(dpToPx(3), 0, dpToPx(3), 0);
			indicator.setLayoutParams(params);
			indicator.setScaleType(ImageView.ScaleType.FIT_XY);
			indicator.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
			if (i == 0) {
				indicator.setBackgroundResource(R.drawable.indicator_selected_icon);
			} else {
				indicator.setBackgroundResource(R.drawable.indicator_default_icon);
			}
			indicatorLayout.addView(indicator);
		}
	}
	
	@Override
	public void onClick(View view) {
		// Every tile is ignored during the fast double-click window, which blocks opening the same
		// screen twice.
		if (!DensityUtils.isFastDoubleClick()) {
			switch (view.getId()) {
			case R.id.newSpecialOfferBtn:
				// 新特惠
				startActivityByClass(NewSpecialOfferActivity.class);
				break;
			case R.id.longRentBtn:
				// 长租
				startActivityByClass(LongRentActivity.class);
				break;
			case R.id.shortRentBtn:
				// 短租
				startActivityByClass(ShortRentActivity.class);
				break;
			case R.id.userCenterLayout:
				//进入个人中心
				if (loggedIn) {
					startActivityByClass(MineActivity.class);
				} else {
					startActivityByClass(LoginActivity.class);
				}
				break;
			case R.id.phoneLayout:
				// Shows a selector with one item joining the service label and number;
				// HomePhoneCallListener handles the pick.
				DateTimePickerDialog.showSelector(this,
						getResources().getString(R.string.call_center_number),
						new String[] {getResources().getString(R.string.service_phone_label)
								+ getResources().getString(R.string.service_phone_number)},
						new HomePhoneCallListener(this));
				break;
			
			case R.id.settingLayout:
				//進入設置頁面
				Intent settingIntent = new Intent();
				settingIntent.setClass(HomeActivity.this, SettingActivity.class);
				startActivityByIntent(settingIntent);
				break;
			case R.id.shareLayout:
				//友盟分享
				UmengShareBean mUmengShareBean = new UmengShareBean();
				mUmengShareBean.setContent(getResources().getString(R.string.wow_share_app));
				//從banner圖中獲取分享源
				if (bannerList.size() > 0) {
					for (int i = 0 ; i < bannerList.size(); i++) {
						if (bannerList.get(i) != null
								&& "01".equals(bannerList.get(i).getStatus()) && !TextUtils.isEmpty(bannerList.get(i).getPicAdd()) 
								&& !TextUtils.isEmpty(bannerList.get(i).getHtmlAdd())) {
							mUmengShareBean.setTitle(TextUtils.isEmpty(bannerList.get(i).getTitleName()) ? " " 
									: bannerList.get(i).getTitleName());
							mUmengShareBean.setUmImage(bannerList.get(i).getPicAdd());
							mUmengShareBean.setTarget(bannerList.get(i).getHtmlAdd());
							share(mUmengShareBean);
							break;
						}
					}
				}
				break;
			case R.id.paymentLayout:
				//跳轉支付中心
				startActivityByClass(PaymentCenterActivity.class);
				break;

			default:
				break;
			}
		}
	}


	private void share(UmengShareBean mUmengShareBean) {
		SharePopupWindow popupWindow = new SharePopupWindow(this, mUmengShareBean);
		popupWindow.showShareDialog();
	}
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		// Clearing all pending messages stops the banner timer while the screen is hidden.
		handler.removeCallbacksAndMessages(null);
	}
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// Restarts the banner timer after bannerIntervalMs, i.e. 2000 ms.
		handler.sendEmptyMessageDelayed(0, bannerIntervalMs);
	}
	/**
	 * 查询Banner列表
	 */
	private void loadBannerList() {
		Request request = new Request<HomeBaseBean>();
		request.setRequestType(4);
		request.setParser(new HomeBannerParser(this));
		StringBuffer buffer = new StringBuffer();
		buffer.append("/app/appBanner/queryBannerListforApp_v1.do?");
		AppLogger.debug(buffer.toString());
		try {
			request.setUrl("http://zcproxy.example:8080/zcy/" + CommonUtils.getInstance().encrypt(buffer.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor bannerExecutor = new RequestExecutor(this);
		bannerExecutor.setShowLoading(false);
		bannerExecutor.setCancelable(true);
		bannerExecutor.execute(request,
				new HomeListCallback(this));
	}

	/**
	 * Builds a ConfirmDialog whose confirm action goes to UpgradeClickListener, which receives
	 * both the number and the dialog.
	 */
	public void showCallDialog(Context context, final String phoneNumber) {
		ConfirmDialog reDownloadDialog = new ConfirmDialog(this);
		reDownloadDialog.setOnConfirmListener(new UpgradeClickListener(this, phoneNumber, reDownloadDialog));
	}
	/**
	 * 检测版本
	 */
	public void checkUpdate() {
		Request request = new Request<>();
		request.setRequestType(4);
		request.setParser(new VersionParser(this));
		
		CommonUtils util = CommonUtils.getInstance();
		int versionCode = CommonUtils.getVersionCode(this);
		StringBuffer buffer = new StringBuffer();
		buffer.append("/app/application/getCheckApkIsNew_v1.do?");
		buffer.append("versionNumber=" + versionCode);
		try {
			request.setUrl("http://zcproxy.example:8080/zcy/" + CommonUtils.getInstance().encrypt(buffer.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor checkExecutor = new RequestExecutor(this);
		checkExecutor.setShowLoading(false);
		checkExecutor.setCancelable(false);
		checkExecutor.execute(request,
				new VersionCheckCallback(this));
	}
	
	/**
	 * 懒在首页的时候关闭app 实现方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				ToastUtils.showToast(this, getResources().getString(R.string.press_again_to_exit));
				lastBackPressTime = System.currentTimeMillis();
			} else {
				VehicleApp.getInstance().exitApp();
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void startLocationService() {
		// 这里启动后台定位服务
		startService(new Intent(getApplicationContext(),LocationService.class));
	}
	/**
	 * EventBus calls this on the main thread, so the views can be updated directly.
	 */
	public void onEventMainThread(EventMessage eventMessage) {
		if (eventMessage.getType() == 4) {
			refreshUserInfo();
		}
	}
	@Override
	protected void onDestroy() {
		// Unregistering here balances the registration in onCreate and stops events from reaching
		// a destroyed screen.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to UMShareAPI so share flows started from this screen get their
		// callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
