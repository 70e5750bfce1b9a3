/*
 * Runs the app end to end. It starts the Backend helper, resets its data, launches through the
 * splash with saved credentials and then follows each screen the app opens, printing each screen's
 * visible text with a "[screen]" prefix. report both prints and returns that text, so each step
 * can assert on a phrase the screen must show. Each open consumes the intent the previous screen
 * started, so the steps must follow the app's own navigation order.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;

import com.dh.pandacar.R;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the backend stand-in, then the app from its launcher screen, logged in,
 * through the main tabs, settings, the help centre and one help page, printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalkthroughTest {

    /**
     * part labels which tab was read. root limits the reading to one subtree, for example one
     * tab's fragment view instead of the whole window.
     */
    private static String report(Activity screen, String part, View root) {
        String texts = AppLaunch.texts(root);
        System.out.println("[screen] " + screen.getClass().getSimpleName() + part + ": " + texts);
        return texts;
    }

    private static String report(Activity screen) {
        // The decor view covers the activity's whole window.
        return report(screen, "", screen.getWindow().getDecorView());
    }

    @Test
    public void startsAtTheSplashAndWalksTheMainScreens() {
        // start() returns what is printed after the colon. reset() puts the seed data back so this
        // run does not depend on earlier tests.
        System.out.println("[backend] stand-in on 127.0.0.1:" + Backend.start());
        Backend.reset();
        SplashActivity splash = AppLaunch.splash(true);
        report(splash);

        FragmentTabActivity2 main = AppLaunch.open(splash, FragmentTabActivity2.class);
        // Each tab's fragment is looked up by its tag and only its view is read, so the texts of
        // the Home and My tabs do not mix.
        assertTrue(report(main, " (Home tab)", main.getSupportFragmentManager().findFragmentByTag("home").getView())
                .contains("王府井门店"));
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("my");
        // Switching tabs may create the My fragment and queue work; idling lets that work finish
        // before its view is read.
        Backend.idle();
        assertTrue(report(main, " (My tab)", main.getSupportFragmentManager().findFragmentByTag("my").getView())
                .contains("张三"));

        AppLaunch.tap(main.findViewById(R.id.my_set));
        SettingActivity settings = AppLaunch.open(main, SettingActivity.class);
        assertTrue(report(settings).contains("检查更新"));
        AppLaunch.tap(settings.findViewById(R.id.rl_about_first_row));
        HelpActivity help = AppLaunch.open(settings, HelpActivity.class);
        ListView entries = (ListView) help.findViewById(R.id.mine_more_about_listview);
        // Robolectric does not lay out list rows by itself. populateItems creates the child views
        // so their texts can be read and row 0 can be tapped.
        shadowOf(entries).populateItems();
        assertTrue(report(help).contains("新手上路"));
        AppLaunch.tap(entries.getChildAt(0));
        PubWebViewActivity page = AppLaunch.open(help, PubWebViewActivity.class);
        // The shadow records the last URL given to the WebView, so the page load is checked
        // without rendering anything.
        String url = shadowOf((WebView) page.findViewById(R.id.web01)).getLastLoadedUrl();
        System.out.println("[screen] PubWebViewActivity loads " + url);
        assertEquals("http://api.example:8080/zcy/app/xssl.html", url);
        assertTrue(report(page).contains("新手上路"));
    }
}
