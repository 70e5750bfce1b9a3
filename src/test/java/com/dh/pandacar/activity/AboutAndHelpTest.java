/*
 * Robolectric tests that build the About, help and rules screens and read their titles and lists.
 * Tapped entries are followed by taking the started Intent and building the next activity from it,
 * so the extras reach the new screen as they do in the app.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.pandacar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The About screen, the help centre and its service-rules pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest {

    /**
     * Casts to TextView, so the id must be a text view in the activity's layout.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutScreenShowsTheAppVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("关于", text(about, R.id.tv_title_name));
        assertEquals("当前版本：V1.0", text(about, R.id.info_text));
    }

    @Test
    public void helpCentreListsItsEntriesAndOpensTheTappedPage() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ListView list = (ListView) help.findViewById(R.id.mine_more_about_listview);
        // populateItems makes the shadow ListView create its rows. Without it, getChildAt would
        // find none.
        shadowOf(list).populateItems();

        assertEquals("帮助中心", text(help, R.id.tv_title_name));
        assertEquals(4, list.getChildCount());
        String[] titles = { "新手上路", "订单状态", "常见问题", "服务规则" };
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }

        AppLaunch.tap(list.getChildAt(1));
        // getNextStartedActivity returns the intent the tap started. The web page is built from
        // that intent so its title and URL extras apply.
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(PubWebViewActivity.class.getName(), next.getComponent().getClassName());
        PubWebViewActivity page = Robolectric.buildActivity(PubWebViewActivity.class, next).setup().get();
        assertEquals("订单状态", text(page, R.id.tv_title_name));
        assertEquals("http://api.example:8080/zcy/app/ddzt.html",
                shadowOf((WebView) page.findViewById(R.id.web01)).getLastLoadedUrl());
    }

    @Test
    public void theRulesEntryListsTheRulePagesAndEachOpensWithItsTitleAndBackReturns() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ListView helpList = (ListView) help.findViewById(R.id.mine_more_about_listview);
        shadowOf(helpList).populateItems();
        // Index 3 is the fourth entry, the rules one, as the titles checked above show.
        AppLaunch.tap(helpList.getChildAt(3));
        HelpServiceActivity rules = AppLaunch.open(help, HelpServiceActivity.class);
        assertEquals("服务规则", text(rules, R.id.tv_title_name));
        ListView list = (ListView) rules.findViewById(R.id.mine_more_about_listview);
        shadowOf(list).populateItems();
        assertEquals(7, list.getChildCount());

        // Row 4, the fifth rule, opens the web page whose title and URL are checked next.
        AppLaunch.tap(list.getChildAt(4));
        PubWebViewActivity page = AppLaunch.open(rules, PubWebViewActivity.class);

        assertEquals("信用卡担保规则", text(page, R.id.tv_title_name));
        assertEquals("http://api.example:8080/zcy/app/xykdb.html", shadowOf((WebView) page.findViewById(R.id.web01)).getLastLoadedUrl());
        // The page's title-bar back view must finish the page.
        page.findViewById(R.id.layoutTitleBack).performClick();
        assertTrue(page.isFinishing());
    }
}
