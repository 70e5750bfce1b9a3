/*
 * Exercises the Home tab inside FragmentTabActivity2, opened logged out through AppLaunch.mainTab
 * after Backend is reset. Tests change server data first, such as the version record or a store
 * row, then launch. After that they read the dialogs Robolectric captured, the views and the next
 * intent the activity started. The version tests follow the update prompt to an install intent for
 * a downloaded file or to exit. The others cover the banner carousel, the nearest store's text and
 * map, route planning through the Baidu navigation classes, and the call flow. A late navigation
 * key result and a menu item without a picture must not crash.
 */
package com.dh.pandacar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.dh.pandacar.R;
import com.dh.pandacar.activity.AppLaunch;
import com.dh.pandacar.activity.BNGuideActivity;
import com.dh.pandacar.activity.ChooseShopInMapActivity;
import com.dh.pandacar.activity.PubWebViewActivity;
import com.dh.pandacar.entity.MenuVo;
import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Home tab: version check, banners, the nearest store, navigation to it and calling it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Edits the version record before launch, since the prompt is expected as soon as mainTab
     * returns.
     */
    private static void serverVersion(int number, boolean forced) {
        Backend.db().getJSONObject("version").put("versionNumber", number);
        Backend.db().getJSONObject("version").put("forced", forced);
    }

    @Test
    public void anOlderAppDownloadsTheUpdateAndAsksTheSystemToInstallIt() {
        serverVersion(2, false);
        FragmentTabActivity2 main = AppLaunch.mainTab(false);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否立即更新？", text(prompt, R.id.tv_content));
        // The version preference is expected to read "1" while the prompt is open; with no update
        // pending it reads "0".
        assertEquals("1", PrefUtil.getString("version"));
        AppLaunch.tap(prompt.findViewById(R.id.btn_two_ok));

        // The download completes asynchronously, so the test waits until an activity start is
        // recorded before taking it.
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The file must sit in a pandacar/download directory and be non-empty, so bytes were
        // written before install was requested.
        assertTrue(apk.getParent().endsWith("/pandacar/download"));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aForcedUpdateOffersOnlyExitOrUpdate() {
        serverVersion(2, true);
        AppLaunch.mainTab(false);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("发现最新版本，有重大改动，请更新后使用。", text(prompt, R.id.tv_content));
        assertEquals("退出", text(prompt, R.id.btn_cancle));
        assertEquals("立即更新", text(prompt, R.id.btn_two_ok));
        // With a forced update the cancel button reads as exit and must end the app;
        // AppLaunch.expectExit wraps the click to check that.
        AppLaunch.expectExit(() -> prompt.findViewById(R.id.btn_cancle).performClick());
    }

    @Test
    public void anUpToDateAppGetsNoUpdateDialog() {
        AppLaunch.mainTab(false);

        // getLatestDialog is null only if no dialog was shown in this test at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("0", PrefUtil.getString("version"));
    }

    @Test
    public void bannersFillTheCarouselAdvanceAndOpenTheirPage() {
        FragmentTabActivity2 main = AppLaunch.mainTab(false);
        LinearLayout dots = (LinearLayout) main.findViewById(R.id.indicator_layout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.banner_pager);
        // One indicator dot per row of Backend's banners table.
        assertEquals(Backend.table("banners").size(), dots.getChildCount());

        // Clicking page 0 must open PubWebViewActivity with the first banner's titleName and
        // htmlAdd as webtitle and weburl.
        pager.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(PubWebViewActivity.class.getName(), page.getComponent().getClassName());
        JSONObject first = Backend.table("banners").getJSONObject(0);
        assertEquals(first.getString("titleName"), page.getStringExtra("webtitle"));
        assertEquals(first.getString("htmlAdd"), page.getStringExtra("weburl"));

        // Advancing the main looper 2000 ms must move the pager from item 0 to 1 and swap the dot
        // backgrounds: dot 1 light, dot 0 dark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.carousel_indicator_light_loop, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.carousel_indicator_dark_loop, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theNearestStoreShowsItsDistanceAndOpensTheMapWithIt() {
        FragmentTabActivity2 main = AppLaunch.mainTab(false);

        JSONObject store = Backend.row("stores", "id", "101");
        TextView name = (TextView) main.findViewById(R.id.shop_name);
        // Name and address share one TextView, joined by a newline; shop_address holds the
        // distance and shop_distance the phone, so these ids do not match their content.
        assertEquals(store.getString("storeName") + "\n地址：" + store.getString("addr"), name.getText().toString());
        // The regex asks for about 1.1 km followed by any further digits, so the exact rounding of
        // the distance is left open.
        assertTrue(((TextView) main.findViewById(R.id.shop_address)).getText().toString().matches("约1\\.1\\d*公里"));
        assertEquals(store.getString("contactPhone"), ((TextView) main.findViewById(R.id.shop_distance)).getText().toString());

        AppLaunch.tap(name);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseShopInMapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the nearest store as a serializable ShopBean under
        // near_by_shop_bean, checked by its id 101.
        assertEquals("101", ((ShopBean) map.getSerializableExtra("near_by_shop_bean")).getId());
    }

    @Test
    public void theRouteButtonPlansTheRouteAndOpensTheGuidance() {
        FragmentTabActivity2 main = AppLaunch.mainTab(false);

        AppLaunch.tap(main.findViewById(R.id.route_button));

        List<BNRoutePlanNode> nodes = BaiduNaviManager.getInstance().getRouteNodes();
        // The start node must sit at longitude 116.404 and the end node at the store's 116.417,
        // 39.914; a 1e-9 delta makes these effectively exact.
        assertEquals(116.404, nodes.get(0).getLongitude(), 1e-9);
        assertEquals(116.417, nodes.get(1).getLongitude(), 1e-9);
        assertEquals(39.914, nodes.get(1).getLatitude(), 1e-9);
        BNGuideActivity guide = AppLaunch.open(main, BNGuideActivity.class);
        // After two seconds of main-looper time the guide must show one layer item, and back must
        // then finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, BNRouteGuideManager.getInstance().getShownLayerItemCount());
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aNavigationKeyResultArrivingAfterTheHomeTabIsGoneIsKeptWithoutCrash() {
        FragmentTabActivity2 main = AppLaunch.mainTab(false);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // commitNow removes the fragment synchronously, so the callback below reaches a fragment
        // that is no longer attached.
        main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();

        // On a device the navigation SDK answers its key check later; its stand-in answers at once.
        new NaviAuthListener(home).onAuthResult(0, "");
        // Even detached, the listener must store its success message in cachePath without
        // throwing.
        assertEquals("key校验成功!", home.cachePath);
    }

    @Test
    public void aTopMenuItemWithoutPictureStillShowsItsTitles() {
        FragmentTabActivity2 main = AppLaunch.mainTab(false);
        MenuVo menu = new MenuVo();
        menu.setMenuName("短租自驾");
        menu.setSubtitle("按天计费");
        ArrayList<MenuVo> menus = new ArrayList<>();
        menus.add(menu);
        // Built directly from one MenuVo with a name and subtitle but no picture, then added to
        // the content frame so its view is created.
        ViewPagerFragmentTop top = new ViewPagerFragmentTop(main, menus);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, top).commitNow();

        assertEquals("短租自驾", ((TextView) top.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("按天计费", ((TextView) top.getView().findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void theCallButtonDialsTheNearestStore() {
        FragmentTabActivity2 main = AppLaunch.mainTab(false);

        AppLaunch.tap(main.findViewById(R.id.contact_button));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("拨打010-65120001吗？", text(confirm, R.id.tv_custom_title_name));
        // The call button asks first; child 0 of the dialog's dialogLayout is the choice that
        // dials.
        AppLaunch.tap(((LinearLayout) confirm.findViewById(R.id.dialogLayout)).getChildAt(0));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-65120001", call.getDataString());
    }

    @Test
    public void aStoreWithoutPhoneNumberIsNotCalled() {
        // An empty phone on store 101, set before launch, must give a toast and no confirmation
        // dialog.
        Backend.row("stores", "id", "101").put("contactPhone", "");
        FragmentTabActivity2 main = AppLaunch.mainTab(false);

        AppLaunch.tap(main.findViewById(R.id.contact_button));

        assertEquals("联系人信息有误", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
