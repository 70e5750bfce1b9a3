/*
 * Sets up a TabHost whose two tabs host HomeFragment and MyFragment through TabManager, with Home
 * opened first. BACK is intercepted so that leaving takes two presses. The tab tags also name the
 * fragments, so the My tab can be found by the tag "my".
 */
package com.dh.pandacar.yinzldemo;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.TabHost;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.fragment.HomeFragment;
import com.dh.pandacar.fragment.MyFragment;
import com.dh.pandacar.fragment.TabManager;
import com.dh.pandacar.dhutils.ToastUtils;

/**
 * Main screen opened after the splash: the Home tab (shown first) and the My tab.
 */
public class FragmentTabActivity2 extends VehicleActivity {
    /**
     * Zero means no BACK press is pending.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_tab);
        TabHost tabHost = (TabHost) findViewById(R.id.tabhost);
        // setup() must run before tabs are added to a TabHost that was found by id.
        tabHost.setup();
        TabManager tabManager = new TabManager(this, tabHost, R.id.realtabcontent);
        tabManager.addTab(tabHost, tabHost.newTabSpec("home").setIndicator("首页"), HomeFragment.class, null);
        tabManager.addTab(tabHost, tabHost.newTabSpec("my").setIndicator("我的"), MyFragment.class, null);
        tabHost.setCurrentTab(0);
    }

    /** A second BACK within 2 s exits the app; the first one only says so. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long now = SystemClock.elapsedRealtime();
            // Example: BACK at 10.0 s shows the hint and BACK at 11.5 s exits. A second press at
            // 12.5 s instead is over 2 s, so it shows the hint again and restarts the window.
            if (lastBackPressTime == 0 || now - lastBackPressTime > 2000) {
                ToastUtils.showToast(this, getResources().getString(R.string.press_again_to_exit));
                lastBackPressTime = now;
            } else {
                VehicleApp.getInstance().exitApp();
            }
            // BACK is consumed either way, so the default handling never closes the screen by
            // itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
