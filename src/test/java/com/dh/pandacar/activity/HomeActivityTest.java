/*
 * Builds the home screen through home(), which idles Backend so banners and user data are in
 * place. Tests then tap its entries with AppLaunch.tap and check what each started: a share
 * through ShareAction, a banner page in PubWebViewActivity, a call intent, and the user centre
 * leading into MineActivity and its sub-screens. A logged-in user comes from running the splash
 * with true first. Logging out from personal data turns Mine back to its logged-out layout, where
 * entries lead to login instead, and two back presses end the app.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dh.pandacar.R;
import com.dh.pandacar.testutil.Backend;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older home screen: share, the service line, the logged-in user centre and exit on a second back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /**
     * Builds a fresh screen on each call, so a test can log in first and have home read that
     * state.
     */
    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.idle();
        return home;
    }

    @Test
    public void sharingHandsTheChosenPlatformTheAppsTextAndTheFirstSharableBanner() {
        HomeActivity home = home();

        AppLaunch.tap(home.findViewById(R.id.shareLayout));
        AppLaunch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.wechat_circle));

        ShareAction shared = ShareAction.getLastShared();
        // The title, link and picture are all expected from banner row 0 of Backend's table, while
        // the text comes from the app's own string.
        JSONObject banner = Backend.table("banners").getJSONObject(0);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertEquals(home.getString(R.string.wow_share_app), shared.getText());
        assertEquals(banner.getString("titleName"), shared.getTitle());
        assertEquals(banner.getString("htmlAdd"), shared.getTargetUrl());
        assertEquals(banner.getString("picAdd"), shared.getMedia().toUrl());
    }

    @Test
    public void theBannerPagerShowsTheBannersAndOpensTheTappedPage() {
        HomeActivity home = home();

        // The pager's first child page shows banner 0, so its tap opens that banner's link.
        AppLaunch.tap(((ViewGroup) home.findViewById(R.id.home_banner_pager)).getChildAt(0));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(PubWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Backend.table("banners").getJSONObject(0).getString("htmlAdd"), page.getStringExtra("weburl"));
    }

    @Test
    public void theServiceLineIsDialled() {
        HomeActivity home = home();

        AppLaunch.tap(home.findViewById(R.id.phoneLayout));
        Dialog choice = ShadowDialog.getLatestDialog();
        // The first row of the dialog's layout is the one that dials.
        AppLaunch.tap(((LinearLayout) choice.findViewById(R.id.dialogLayout)).getChildAt(0));

        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + home.getString(R.string.service_phone_number), call.getDataString());
    }

    @Test
    public void theLoggedInUserCentreOpensTheMineScreenWithTheUser() {
        // The splash built with true is carried on to its next screen before home is built; the
        // class name that comes back is not needed here.
        AppLaunch.nextScreen(AppLaunch.splash(true));
        HomeActivity home = home();
        assertEquals("张三", ((TextView) home.findViewById(R.id.nameText)).getText().toString());

        AppLaunch.tap(home.findViewById(R.id.userCenterLayout));
        MineActivity mine = AppLaunch.open(home, MineActivity.class);

        assertEquals(Backend.PHONE, ((TextView) mine.findViewById(R.id.tv_phonenumber)).getText().toString());
        // Mine shows the user's phone and a points total of 120 from Backend.
        assertEquals("120", ((TextView) mine.findViewById(R.id.tv_jifen)).getText().toString());
        // Each tap is checked at once with nextScreen, which reads the started screen's class name
        // before the next tap.
        AppLaunch.tap(mine.findViewById(R.id.rl_order));
        assertEquals(OrderListActivity.class.getName(), AppLaunch.nextScreen(mine));
        AppLaunch.tap(mine.findViewById(R.id.rl_set));
        assertEquals(SettingActivity.class.getName(), AppLaunch.nextScreen(mine));
        AppLaunch.tap(mine.findViewById(R.id.rl_youhui));
        assertEquals(YouHuiQuanActivity.class.getName(), AppLaunch.nextScreen(mine));
        AppLaunch.tap(mine.findViewById(R.id.rl_point));
        assertEquals(PointActivity.class.getName(), AppLaunch.nextScreen(mine));

        AppLaunch.tap(mine.findViewById(R.id.riv_currentavatar));
        PersonalDataActivity data = AppLaunch.open(mine, PersonalDataActivity.class);
        AppLaunch.tap(data.findViewById(R.id.cb_btnSure));
        AppLaunch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_two_ok));
        // Logging out updates Mine after the dialog closes, so the test waits for the logged-out
        // layout.
        Backend.waitFor(() -> mine.findViewById(R.id.ll_unloginlayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.ll_loginlayout).getVisibility());
        assertEquals("0", ((TextView) mine.findViewById(R.id.tv_jifen)).getText().toString());
        // Once logged out, orders, coupons and points all send the user to login.
        for (int entry : new int[] {R.id.rl_order, R.id.rl_youhui, R.id.rl_point}) {
            AppLaunch.tap(mine.findViewById(entry));
            assertEquals(LoginActivity.class.getName(), AppLaunch.nextScreen(mine));
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesEveryScreenAndEndsTheApp() {
        HomeActivity home = home();
        // A second live screen shows that the exit finishes every screen, not just home.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // The first back only warns, and other screens stay open.
        assertEquals(false, settings.isFinishing());

        // The second back comes at once, well within two seconds; expectExit wraps it because the
        // app ends on it.
        AppLaunch.expectExit(() -> home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
