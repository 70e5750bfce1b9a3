/*
 * Builds the home screen of the rental app: it binds its views, restores the last saved location
 * from the local database, registers with EventBus, routes every tappable view through one onClick
 * switch, and sets up a looping banner pager. The pager's dot indicators start from one
 * placeholder banner or from the cached banner list. At creation it requests banners, checks the
 * app version and may initialise navigation. Each resume restarts the carousel timer and asks for
 * the nearest shop; each pause clears the handler queue. Click handlers read the shop fields to
 * open the map, plan a route or offer a call.
 */
package com.dh.pandacar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.activity.ChooseShopInMapActivity;
import com.dh.pandacar.activity.LongRentActivity;
import com.dh.pandacar.activity.NewSpecialOfferActivity;
import com.alibaba.fastjson.JSON;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.HomeBaseBean;
import com.dh.pandacar.entity.HomeBean;
import com.dh.pandacar.entity.LocationBean;
import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.event.ApptestEvent;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.ConfirmDialog;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.view.InfiniteLoopViewPager;
import com.dh.pandacar.view.InfiniteLoopViewPagerAdapter;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.core.util.PrefUtil;

public class HomeFragment extends VehicleFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Static, so it is shared by every instance; onCreateView appends the host activity each time
     * it runs.
     */
    public static List<Activity> activityStack = new LinkedList<Activity>();
    static double PI = 3.14159265359; // PI
    static double TWO_PI = 6.28318530712;// 2*PI
    /**
     * Degrees times this factor gives radians, e.g. 90 × 0.01745329252 ≈ 1.5708; getDistance
     * converts all four coordinates with it and scales the central angle by EARTH_RADIUS in
     * metres.
     */
    static double DEG_TO_RAD = 0.01745329252; // PI=180度
    static double EARTH_RADIUS = 6370693.5; // 地球半径


    /**
     * Set by initDirs to the external storage root, or null when storage is not mounted; initNavi
     * passes it as the navigation data root.
     */
    private String cacheDir = null;// 保存导航数据的位置
    String cachePath = null;

    private LocationBean currentLocation;

    @ViewInject(R.id.rent_car_layout)
    private RelativeLayout rentCarLayout;// 去租车


    @ViewInject(R.id.home_special_offer)
    private RelativeLayout specialOfferLayout;// 特价车辆

    @ViewInject(R.id.shop_name)
    TextView shopNameView;// 距您最近门店名称
    @ViewInject(R.id.shop_address)
    TextView shopAddressView;
    @ViewInject(R.id.shop_distance)
    TextView shopDistanceView;
    @ViewInject(R.id.route_button)
    private LinearLayout routeLayout;
    @ViewInject(R.id.contact_button)
    private LinearLayout contactLayout;
    /**
     * After initBannerData this holds at least one entry, the placeholder or the cached banners,
     * and its size must match the number of indicator children because updateIndicator indexes
     * those children by it.
     */
    List<HomeBean> bannerList;
    ShopBean nearbyShop;
    String shopName;
    String shopAddress;
    String contactPhone;
    @ViewInject(R.id.shop_loading)
    ProgressBar shopLoadingBar;
    @ViewInject(R.id.home_layout_shop)
    LinearLayout shopLayout;
    @ViewInject(R.id.shop_info_layout)
    LinearLayout shopInfoLayout;
    @ViewInject(R.id.home_layout_shop_line)
    View shopDivider;
    @ViewInject(R.id.remain_line3)
    View routeDivider;
    @ViewInject(R.id.remain_line4)
    View contactDivider;
    @ViewInject(R.id.location_button)
    private ImageView locateButton;

    private Handler handler;
    InfiniteLoopViewPagerAdapter bannerAdapter;
    @ViewInject(R.id.banner_pager)
    InfiniteLoopViewPager bannerPager;
    @ViewInject(R.id.indicator_layout)
    private LinearLayout indicatorLayout;

    private DbManager dbManager;
    @ViewInject(R.id.shop_layout_button)
    private LinearLayout shopLayoutButton;  //选择营业部
    @ViewInject(R.id.longrent_layout_button)
    private LinearLayout longRentButton;    //长租
    @ViewInject(R.id.coming_soon_layout_button)
    private LinearLayout comingSoonButton;  //敬请期待
    @ViewInject(R.id.special_week_layout)
    private RelativeLayout specialWeekLayout;
    @ViewInject(R.id.special_layout)
    private RelativeLayout specialLayout;

    /**
     * Flipped by onResume and onPause; public so code outside this class can check whether the
     * fragment is in the foreground.
     */
    public boolean isResumed = false;
    public boolean isInitialized = false;

    /**
     * Milliseconds before the first carousel message is sent after each resume.
     */
    int bannerDelay = 2000;

    /**
     * Route end point for startNavigation; both stay 0.0 until assigned, so a route started before
     * then ends at coordinate 0,0.
     */
    double shopLongitude = 0.0d;
    double shopLatitude = 0.0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before any annotated field is touched; every setOnClickListener call below
        // relies on the injected views being non-null.
        ViewUtils.inject(this, rootView);
        activityStack.add(getActivity());
        // Prefers the application-wide database helper and only opens its own DH_DB.db when none
        // exists.
        dbManager = VehicleApp.getInstance().getDbHelper();
        if (dbManager == null) {
            dbManager = DbManager.create(getActivity(), "DH_DB.db", true);
        }

        // Only the first stored LocationBean is used; with none stored currentLocation stays null
        // and requestNearbyShop sends an empty city name.
        if (dbManager.findAll(LocationBean.class).size() > 0) {
            currentLocation = dbManager.findAll(LocationBean.class).get(0);
        }

        // Unregistering first means a second onCreateView for the same fragment does not try to
        // register it twice, which greenrobot EventBus rejects.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        TextView titleView = (TextView) rootView.findViewById(R.id.title_text);
        titleView.setText("熊猫租车");

        shopLayoutButton.setOnClickListener(this);
        longRentButton.setOnClickListener(this);
        comingSoonButton.setOnClickListener(this);
        shopLayoutButton.setOnClickListener(this);
        longRentButton.setOnClickListener(this);
        comingSoonButton.setOnClickListener(this);
        specialWeekLayout.setOnClickListener(this);
        specialLayout.setOnClickListener(this);
        rentCarLayout.setOnClickListener(this);
        specialOfferLayout.setOnClickListener(this);
        shopNameView.setOnClickListener(this);
        routeLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        locateButton.setOnClickListener(this);

        // The handler has to exist before setInfinateAdapter receives it and before onResume posts
        // the first carousel message.
        handler = new CarouselHandler(this);
        // Runs before the adapter is built so the banner list and matching indicator dots already
        // exist.
        initBannerData();
        bannerAdapter = new InfiniteLoopViewPagerAdapter(new BannerPagerAdapter(this));
        bannerPager.setInfinateAdapter(this, handler, bannerAdapter);
        bannerPager.setOnPageChangeListener(new PageChangeListener(this));

        requestBanners();
        checkVersion();
        // Navigation is initialised only when external storage is mounted and the app folder
        // exists or could be made.
        if (initDirs()) {
            initNavi();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initBannerData() {
        // Starts with a single placeholder banner (empty picture, status "02", type "default") so
        // the pager always has one page. If the saved JSON under Key_banner_Info parses to a
        // non-empty list, it replaces the placeholder and the dots are rebuilt; e.g. three cached
        // banners give three dots with the first lit.
        bannerList = new ArrayList<HomeBean>();
        HomeBean home = new HomeBean();
        home.setPicAdd("");
        home.setStatus("02");
        home.setBannerType("default");
        bannerList.add(home);
        initIndicators(bannerList.size());
        HomeBaseBean cachedBanner = (!TextUtils.isEmpty(PrefUtil.getString("Key_banner_Info"))) ? JSON.parseObject(PrefUtil.getString("Key_banner_Info"), HomeBaseBean.class) : null;
        if (cachedBanner != null && cachedBanner.getData() != null && cachedBanner.getData().size() > 0) {
            bannerList = new ArrayList<HomeBean>();
            bannerList.addAll(cachedBanner.getData());
            initIndicators(bannerList.size());
        }
    }

    public void updateIndicator(int position) {
        // The pager position grows without bound, so it is reduced modulo the list size; with 3
        // banners, position 7 lights dot 7 % 3 = 1.
        if (bannerList.size() > 0) {
            for (int i = 0; i < bannerList.size(); i++) {
                if (i == position % bannerList.size()) {
                    indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.carousel_indicator_light_loop);
                } else {
                    indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.carousel_indicator_dark_loop);
                }
            }
        } else {
            for (int i = 0; i < bannerList.size(); i++) {
                if (i == position % bannerList.size()) {
                    indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.carousel_indicator_light_loop);
                } else {
                    indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.carousel_indicator_dark_loop);
                }
            }
        }
    }

    /**
     * EventBus delivers to this method on the main thread by its name; it logs the delivering
     * thread id to show that.
     */
    public void onEventMainThread(ApptestEvent homeEvent) {
        System.out.println("onEventMainThread:" + Thread.currentThread().getId());
        if (homeEvent.getType() == 1) {
            TextUtils.isEmpty(homeEvent.getStr());
        }
    }

    final void initIndicators(int size) {
        // Clears old dots first so repeated calls, one per banner list replacement, never leave
        // extra children; each dot is 8dp square with 3dp side margins and only index 0 starts
        // lit.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView image = new ImageView(this.getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8));
            params.setMargins(dpToPx(3), 0, dpToPx(3), 0);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
            if (i == 0)
                image.setBackgroundResource(R.drawable.carousel_indicator_light_loop);
            else
                image.setBackgroundResource(R.drawable.carousel_indicator_dark_loop);
            indicatorLayout.addView(image);
        }
    }

    private int dpToPx(int dpSize) {
        // Needs an attached activity for the display density, so it is only valid between attach
        // and detach.
        return DensityUtils.dip2px(getActivity(), dpSize);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs FinishEventRunnable on a fresh background thread every time the view is created,
        // keeping that work off the main thread.
        new Thread(new FinishEventRunnable(this)).start();
    }


    public void refreshData(final boolean showDialog) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Passes the raw pager position; updateIndicator does the modulo mapping onto the real
        // banner count.
        updateIndicator(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // Dropping every queued message stops the carousel while the fragment is hidden; onResume
        // restarts it with message 0.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        handler.sendEmptyMessageDelayed(0, bannerDelay);
        // The nearest shop is fetched again on every resume, and that request never uses the
        // cache.
        requestNearbyShop();
    }

    private void requestBanners() {
        // The API path is encrypted by CommonUtils and appended to the proxy base; if encryption
        // throws, the URL is left unset and the request is still executed. This is the only
        // request here with caching enabled, and like the others it shows no loading indicator.
        Request<HomeBaseBean> request = new Request<HomeBaseBean>();
        request.setRequestType(4);
        request.setParser(new BannerInfoParser(this));
        String apiPath = "/app/appBanner/queryBannerListforApp_v1.do?";
        AppLogger.debug(apiPath);
        try {
            request.setUrl("http://proxy.rental.example:8080/zcy/" + CommonUtils.getInstance().encrypt(apiPath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestExecutor executor = new RequestExecutor(getActivity());
        executor.setShowLoading(false);
        executor.setCacheEnabled(true);
        executor.execute(request, new HomeDataCallback(this));
    }

    private void requestNearbyShop() {
        Request<ShopBean> request = new Request<ShopBean>();
        request.setRequestType(4);
        request.setParser(new ShopInfoParser(this));
        // City falls back to an empty string when no location was stored; longitude and latitude
        // come from the curr_longitude and curr_latitude preferences written elsewhere.
        String cityNameStr = "";
        if (currentLocation != null) {
            cityNameStr = currentLocation.getCity();
        }
        String apiPath = "/app/appStore/nearbyStore.do?cityName=" + cityNameStr + "&xshaft=" + PrefUtil.getDouble("curr_longitude") + "&yshaft=" + PrefUtil.getDouble("curr_latitude");
        try {
            String encodeStr = CommonUtils.getInstance().encrypt(apiPath);
            request.setUrl("http://proxy.rental.example:8080/zcy/" + encodeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestExecutor executor = new RequestExecutor(getActivity());
        executor.setShowLoading(false);
        executor.setCacheEnabled(false);
        executor.execute(request, new ShopInfoCallback(this));
    }

    // 两点经纬度之间的球面距离，单位是米
    public double getDistance(double lng1, double lat1, double lng2, double lat2) {

        // Spherical law of cosines: cos of the central angle equals sin φ1·sin φ2 + cos φ1·cos
        // φ2·cos Δλ. Two equator points one degree apart give t ≈ 0.99985, acos ≈ 0.017453 rad,
        // times 6370693.5 ≈ 111190 m; identical points give t = 1 and 0 m.
        double radLng1 = (DEG_TO_RAD * lng1);
        double radLat1 = (DEG_TO_RAD * lat1);
        double radLng2 = (DEG_TO_RAD * lng2);
        double radLat2 = (DEG_TO_RAD * lat2);

        double T1 = Math.sin(radLat1) * Math.sin(radLat2);
        double T2 = Math.cos(radLat1) * Math.cos(radLat2);
        double T3 = Math.cos(radLng1 - radLng2);
        double t = (T1 + T2 * T3);
        double acos = 0;
        // Rounding can push t just past ±1, where Math.acos returns NaN, so t is clamped to the
        // valid domain first.
        if (t > 1.0d)
            acos = Math.acos(1.0d) * EARTH_RADIUS;
        else if (t < -1.0d)
            acos = Math.acos(-1.0d) * EARTH_RADIUS;
        else
            acos = Math.acos(t) * EARTH_RADIUS;
        return acos;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.coming_soon_layout_button:
                ToastUtils.showToast(getActivity(), "暂未开放");
                break;
            case R.id.shop_layout_button:
                startActivityByClass(ChooseShopInMapActivity.class);
                break;
            case R.id.longrent_layout_button:
                startActivityByClass(LongRentActivity.class);
                break;
            // The isweek extra selects which of the two offer lists NewSpecialOfferActivity shows:
            // the weekly one here, the general one below.
            case R.id.special_week_layout:
                startActivity(new Intent(getActivity(), NewSpecialOfferActivity.class).
                        putExtra("isweek", true));
                break;
            case R.id.special_layout:
                startActivity(new Intent(getActivity(), NewSpecialOfferActivity.class).
                        putExtra("isweek", false));
                break;
            case R.id.rent_car_layout:
                ToastUtils.showToast(getActivity(), "暂未开放");
                break;
            case R.id.home_special_offer:   //特价车辆
                ToastUtils.showToast(getActivity(), "暂未开放");
                break;
            case R.id.shop_name:
                // With no shop yet and no request in flight, the tap starts a fresh lookup and
                // shows the spinner; checking the spinner keeps repeated taps from stacking
                // requests. Otherwise the map opens with the current shop passed as a serializable
                // extra.
                if ((nearbyShop == null)&&(shopLoadingBar.getVisibility() == View.GONE)) {
                    shopNameView.setText("");
                    shopLoadingBar.setVisibility(View.VISIBLE);
                    requestNearbyShop();
                    break;
                }
                Intent intent = new Intent(getActivity(), ChooseShopInMapActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("near_by_shop_bean", nearbyShop);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.location_button:
                // Same rule as the shop name tap: retry the lookup when nothing is loaded and
                // nothing is loading, otherwise open the map with the shop.
                if ((nearbyShop == null) && (shopLoadingBar.getVisibility() == View.GONE)) {
                    shopNameView.setText("");
                    shopLoadingBar.setVisibility(View.VISIBLE);
                    requestNearbyShop();
                    break;
                }
                Intent locateIntent = new Intent(getActivity(), ChooseShopInMapActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("near_by_shop_bean", nearbyShop);
                locateIntent.putExtras(bundle);
                getActivity().startActivity(locateIntent);
                break;
            case R.id.route_button:
                // The loading popup appears before route planning starts, and RoutePlanCallback
                // receives this fragment and the start node.
                DialogUtil.showLoadingPopup("导航路线规划中", getActivity(), false);
                startNavigation();
                break;
            case R.id.contact_button:
                // An empty or null phone only shows a toast; otherwise a one-button confirm dialog
                // asks before CallPhoneListener acts on it.
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtils.showToast(getActivity(), "联系人信息有误", 1500);
                } else {
                    DateTimePickerDialog.show(getActivity(), "拨打" + contactPhone + "吗？", new String[]{"确定"},
                            new CallPhoneListener(this));
                }
                break;
            default:
                break;
        }
    }

    private void startNavigation() {
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;

        // Start is the stored current position and end is the shop; both use BD09LL coordinates
        // and the list order must stay start then end.
        sNode = new BNRoutePlanNode(PrefUtil.getDouble("curr_longitude"),
                PrefUtil.getDouble("curr_latitude"), "", null, BNRoutePlanNode.CoordinateType.BD09LL);
        eNode = new BNRoutePlanNode(shopLongitude, shopLatitude, "", null, BNRoutePlanNode.CoordinateType.BD09LL);
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            BaiduNaviManager.getInstance().launchNavigator(getActivity(), list, 1,
                    true, new RoutePlanCallback(this, sNode));
        }
    }

    /**
     * 检查SD卡并创建导航数据目录
     * @return SD卡是否可用
     */
    private boolean initDirs() {
        // Returns true once storage is mounted and the PandaCar folder already existed or mkdir
        // ran without throwing; an exception from mkdir returns false.
        boolean initSuccess = false;
        cacheDir = getSdcardDir();
        if (null != cacheDir) {
            File f = new File(cacheDir, "PandaCar");
            if (!f.exists()) {
                try {
                    f.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    return initSuccess;
                }
            }
            initSuccess = true;
        }
        return initSuccess;
    }

    /**
     * 初始化导航
     */
    private void initNavi() {
        // Called only after initDirs returned true, so cacheDir is non-null here; the root and the
        // folder name PandaCar are passed separately.
        BaiduNaviManager.getInstance().init(getActivity(), cacheDir, "PandaCar", new NaviAuthListener(this), null);
    }

    /**
     * 获取SD卡根目录
     * @return SD卡未挂载时返回null
     */
    private String getSdcardDir() {
        // Only a fully mounted state counts; read-only or removed storage yields null and disables
        // navigation setup.
        return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory().toString() : null;
    }

    public void checkVersion() {
        // Sends the installed version code; VersionInfoParser and VersionUpdateCallback receive
        // this fragment and handle the reply, with no cache and no loading indicator.
        Request request = new Request();
        request.setRequestType(4);
        request.setParser(new VersionInfoParser(this));
        String apiPath = "/app/application/getCheckApkIsNew_v1.do?versionNumber="
                + CommonUtils.getInstance().getVersionCode(getActivity());
        try {
            String encodeStr = CommonUtils.getInstance().encrypt(apiPath);
            request.setUrl("http://proxy.rental.example:8080/zcy/" + encodeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor executor = new RequestExecutor(getActivity());
        executor.setShowLoading(false);
        executor.setCacheEnabled(false);
        executor.execute(request, new VersionUpdateCallback(this));
    }

    // 普通升级对话框
    public void showUpdateDialog(Context context, final String UpdateUrl) {
        final ConfirmDialog confirmdialog = new ConfirmDialog(getActivity());
        // The dialog is handed to the listener together with the download URL so the listener can
        // act on the same dialog instance.
        confirmdialog.showConfirm(new UpgradeDownloadClickListener(this, UpdateUrl, confirmdialog));
    }

    // 封装强制更新对话框
    public void showForceUpdateDialog(Context context, final String UpdateUrl) {
        final ConfirmDialog confirmdialog = new ConfirmDialog(getActivity());
        // Forced update offers only two buttons: ExitClickListener for leaving and
        // UpgradeForceClickListener, which gets the URL and the dialog.
        confirmdialog.show("温馨提示", "发现最新版本，有重大改动，请更新后使用。", "退出", "立即更新",
                new ExitClickListener(this), new UpgradeForceClickListener(this, UpdateUrl, confirmdialog));
    }
}
