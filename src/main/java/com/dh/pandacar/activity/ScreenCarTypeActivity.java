/*
 * Lets the user narrow car types through three swipeable tabs: rental price, car model and brand.
 * onCreate injects the views, reuses or opens the local database and makes sure the brand and
 * car-type tables exist, then reads the rental transfer bean and any existing filter from the
 * intent before asking the server for filter data. The request hands this activity to its parser
 * and callback. setupViews connects each radio button and the pager to the fragment at the same
 * index. sortBrands gives every loaded brand an index letter and stores it. screenFilter is
 * static, so each onCreate replaces the value that every other class reads.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.adapter.TongFragmentAdapter;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.PinyinHelper;
import com.dh.pandacar.entity.BrandBean;
import com.dh.pandacar.entity.CarTypeBean;
import com.dh.pandacar.entity.ScreenBean;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.fragment.ScreenByBrandFragment;
import com.dh.pandacar.fragment.ScreenByCarModelseFragment;
import com.dh.pandacar.fragment.ScreenByPriceFragment;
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

public class ScreenCarTypeActivity extends VehicleActivity {

    @ViewInject(R.id.rb_by_brand)
    RadioButton   brandRadio;                                                          // 按品牌选择

    @ViewInject(R.id.rb_by_car_model)
    RadioButton   carModelRadio;                                                       // 按车型选择

    @ViewInject(R.id.rb_by_price)
    RadioButton   priceRadio;                                                          // 按租金选择

    @ViewInject(R.id.vp_viewpager)
    TongViewPager viewPager;                                                          // 使用TongViewPager实例

    @ViewInject(R.id.cb_close)
    private CustomButton    nextButton;                                                        // 关闭按钮

    List<Fragment>          fragments     = new ArrayList<Fragment>();                 // 分页fragments
    public List<CarTypeBean> carTypes      = new ArrayList<CarTypeBean>();              // 车型列表
    List<BrandBean>         brands        = new ArrayList<BrandBean>();                // 品牌列表

    private PinyinHelper pinyinHelper  = PinyinHelper.getInstance();
    DbManager               dbManager;                                                 // 数据驱动，管理车品牌

    private ShortRentTransmitBean transmitBean;
    public static ScreenBean screenFilter;

    /**
     * Reads the injected views, so it must run after ViewUtils.inject. The index given to each
     * click listener matches the fragment's position in the list: 0 price, 1 car model, 2 brand.
     * Because the price radio starts checked and the pager starts on page 0, the tab and the page
     * agree from the start.
     */
    final void setupViews() {
        priceRadio.setChecked(true);
        priceRadio.setOnClickListener(new ScreenCarTypeTabClickListener(this, 0));
        carModelRadio.setOnClickListener(new ScreenCarTypeTabClickListener(this, 1));
        brandRadio.setOnClickListener(new ScreenCarTypeTabClickListener(this, 2));

        fragments.add(0, new ScreenByPriceFragment());
        fragments.add(1, new ScreenByCarModelseFragment());
        fragments.add(2, new ScreenByBrandFragment());

        viewPager.setAdapter(new TongFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // A limit of 3 is more than the two neighbours any of the three pages can have, so no tab
        // fragment is torn down while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ScreenCarTypePageChangeListener(this));

        nextButton.setOnClickListener(new ScreenCarTypeCloseListener(this));
    }

    /**
     * Shows its own progress dialog before the request is sent, which is why the executor's
     * built-in loading view is switched off below.
     */
    private void requestCarTypes() {
        DialogUtil.showProgress("正在请求，请稍后...", this);
        Request request = new Request();
        request.setRequestType(4);
        request.setParser(new ScreenCarTypeResponseParser(this));

        // The URL is set only when the transfer bean carries a non-empty store id.
        if (transmitBean != null && !TextUtils.isEmpty(transmitBean.getStoreId())) {
            String params = "/app/cars/carfilter_v1.do?storeId=" + transmitBean.getStoreId();
            try {
                // The whole path with its query string is encrypted and appended to the base
                // address. If encrypt throws, the URL stays unset and the stack trace is printed.
                request.setUrl("http://carproxy.example:8080/zcy/" + CommonUtils.getInstance().encrypt(params));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowLoading(false);
        executor.setCancelable(true);
        executor.execute(request, new ScreenCarTypeResultCallback(this));
    }

    /**
     * Does not reorder anything. It updates each brand in place and returns the same list. For
     * example, a brand whose pinyin starts with "b" gets "B", and one whose pinyin starts with a
     * digit gets "#".
     */
    final List<BrandBean> sortBrands() {
        for (int i = 0; i < brands.size(); i++) {
            String pinyin = pinyinHelper.getPinyin(brands.get(i).getBrandName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是字母
            if (sortString.matches("[A-Z]")) {
                brands.get(i).setBrandSortLetters(sortString.toUpperCase());
            } else {
                brands.get(i).setBrandSortLetters("#");
            }
            // Each brand is saved right after its letter is set. This relies on the BrandBean
            // table that onCreate creates.
            dbManager.save(brands.get(i));
        }
        return brands;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_car_type);
        super.setupClickListeners();
        setActivityTitle(getResources().getString(R.string.select_car_type));
        ViewUtils.inject(this);
        // Prefers the application-wide database helper and creates its own only when none exists.
        dbManager = VehicleApp.getInstance().getDbHelper();
        if (dbManager == null) {
            dbManager = DbManager.create(this, "DH_DB.db", true);
        }
        // Both tables are created before any request runs, so later saves always find them.
        dbManager.createTable(BrandBean.class);
        dbManager.createTable(CarTypeBean.class);

        // May be null when the extra is missing. requestCarTypes checks for that before it builds
        // the URL.
        transmitBean = getIntent().getParcelableExtra("SRTB");

        // Keeps the caller's filter when one is passed. Otherwise it starts from an empty
        // ScreenBean.
        if (getIntent().getSerializableExtra("SCREEN") != null) {
            screenFilter = (ScreenBean) getIntent().getSerializableExtra("SCREEN");
        } else {
            screenFilter = new ScreenBean();
        }

        requestCarTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
