/*
 * Opens FragmentTabActivity2 logged in or out, switches its TabHost to the my tab and idles
 * Backend so the user request is answered. myTab then returns that fragment's root view. entry
 * taps a view and returns the class name of the next screen the hosting activity started, so each
 * entry is judged by where it leads. Logged in, the tab must show the user's name, phone, points
 * and unused-coupon count and open its five screens. Logged out, every entry but settings must
 * lead to LoginActivity.
 */
package com.dh.pandacar.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dh.pandacar.R;
import com.dh.pandacar.activity.AppLaunch;
import com.dh.pandacar.activity.LoginActivity;
import com.dh.pandacar.activity.OrderListActivity;
import com.dh.pandacar.activity.PersonalDataActivity;
import com.dh.pandacar.activity.PointActivity;
import com.dh.pandacar.activity.SettingActivity;
import com.dh.pandacar.activity.YouHuiQuanActivity;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My tab: the user's data from the server, and its entries, which ask for login first where needed. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    private static View myTab(boolean loggedIn) {
        FragmentTabActivity2 main = AppLaunch.mainTab(loggedIn);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("my");
        Backend.idle();
        return main.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String entry(View root, int id) {
        AppLaunch.tap(root.findViewById(id));
        // The cast needs the view's context to be the hosting activity, whose recorded starts
        // nextScreen reads.
        return AppLaunch.nextScreen((android.app.Activity) root.getContext());
    }

    @Test
    public void loggedInItShowsTheUserAndOpensItsEntries() {
        View my = myTab(true);

        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_loggedin).getVisibility());
        assertEquals("张三", text(my, R.id.user_name));
        assertEquals(Backend.PHONE, text(my, R.id.contact_phone));
        assertEquals("120", text(my, R.id.score_value));
        // Computes the expected coupon count from Backend's coupons table: rows with this user's
        // id and state "1". Three such rows plus one of another user, for example, must show "3".
        String unused = String.valueOf(Backend.table("coupons").stream().map(c -> (JSONObject) c)
                .filter(c -> Backend.USER_ID.equals(c.getString("userid")) && "1".equals(c.getString("state"))).count());
        assertEquals(unused, text(my, R.id.coupon_value));
        assertEquals(PersonalDataActivity.class.getName(), entry(my, R.id.user_head_pic));
        assertEquals(OrderListActivity.class.getName(), entry(my, R.id.my_order));
        assertEquals(YouHuiQuanActivity.class.getName(), entry(my, R.id.my_coupkon));
        assertEquals(PointActivity.class.getName(), entry(my, R.id.my_point));
        assertEquals(SettingActivity.class.getName(), entry(my, R.id.my_set));
    }

    @Test
    public void loggedOutItAsksForLoginBeforeTheUsersEntries() {
        View my = myTab(false);

        assertEquals(View.GONE, my.findViewById(R.id.layout_loggedin).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_loggedout).getVisibility());
        assertEquals(LoginActivity.class.getName(), entry(my, R.id.bt_gotologin));
        assertEquals(LoginActivity.class.getName(), entry(my, R.id.my_order));
        assertEquals(LoginActivity.class.getName(), entry(my, R.id.my_coupkon));
        assertEquals(LoginActivity.class.getName(), entry(my, R.id.my_point));
        // Settings is the one entry that opens without a login.
        assertEquals(SettingActivity.class.getName(), entry(my, R.id.my_set));
    }
}
