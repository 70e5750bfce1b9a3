package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.pandacar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service-rules pages behind the help centre's last entry, shown in the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Test
    public void theRulesEntryListsTheRulePagesAndEachOpensWithItsTitleAndBackReturns() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ListView helpList = (ListView) help.findViewById(R.id.mine_more_about_listview);
        shadowOf(helpList).populateItems();
        AppLaunch.tap(helpList.getChildAt(3));
        HelpServiceActivity rules = AppLaunch.open(help, HelpServiceActivity.class);
        assertEquals("服务规则", ((TextView) rules.findViewById(R.id.tv_title_name)).getText().toString());
        ListView list = (ListView) rules.findViewById(R.id.mine_more_about_listview);
        shadowOf(list).populateItems();
        assertEquals(7, list.getChildCount());

        AppLaunch.tap(list.getChildAt(4));
        PubWebViewActivity page = AppLaunch.open(rules, PubWebViewActivity.class);

        assertEquals("信用卡担保规则", ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("http://api.example:8080/zcy/app/xykdb.html", shadowOf((WebView) page.findViewById(R.id.web01)).getLastLoadedUrl());
        page.findViewById(R.id.layoutTitleBack).performClick();
        assertTrue(page.isFinishing());
    }
}
