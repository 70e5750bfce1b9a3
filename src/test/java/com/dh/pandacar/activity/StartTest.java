/*
 * Checks start-up from SplashActivity. Each test resets Backend and launches the splash through
 * AppLaunch.splash, with or without saved credentials. It then checks the current user held by
 * VehicleApp, the saved preferences and the screen the splash moves to. Saved credentials must log
 * in, store the user locally, open FragmentTabActivity2 and finish the splash. A refused login
 * clears only the saved password, while an unreachable server keeps it; both still go on to the
 * main tab logged out.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting the app at the splash: automatic login, then the main tab screen, which closes the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Resetting before every test keeps server data, recorded requests and reachability from
        // an earlier test out of this one.
        Backend.reset();
    }

    @Test
    public void savedCredentialsLogInAndTheMainTabClosesTheSplash() {
        SplashActivity splash = AppLaunch.splash(true);

        UserBean user = VehicleApp.getInstance().getCurrentUser();
        assertEquals("张三", user.getUsername());
        // The login must also have written the user row to the splash's local database; the first
        // row's contact phone must match the phone Backend logs in with.
        assertEquals(Backend.PHONE, splash.dbManager.findAll(UserBean.class).get(0).getContactPhone());
        AppLaunch.open(splash, FragmentTabActivity2.class);
        // The splash finishes only after the main tab has opened, so the test waits for it instead
        // of checking at once.
        Backend.waitFor(splash::isFinishing);
    }

    @Test
    public void withoutCredentialsTheAppOpensLoggedOut() {
        SplashActivity splash = AppLaunch.splash(false);

        assertNull(VehicleApp.getInstance().getCurrentUser());
        // With no saved credentials the splash must not even send the login request; every
        // recorded request is searched for its name.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("loginHomepage")));
        assertEquals(FragmentTabActivity2.class.getName(), AppLaunch.nextScreen(splash));
    }

    @Test
    public void aRefusedLoginLogsOut() {
        PrefUtil.putString("user", Backend.PHONE);
        PrefUtil.putString("userpassword", "wrong");

        SplashActivity splash = AppLaunch.splash(false);

        assertNull(VehicleApp.getInstance().getCurrentUser());
        // Only the password is expected to be cleared to the empty string; the saved user
        // preference is not checked here.
        assertEquals("", PrefUtil.getString("userpassword"));
        assertEquals(FragmentTabActivity2.class.getName(), AppLaunch.nextScreen(splash));
    }

    @Test
    public void anUnreachableServerLeavesTheAppLoggedOutWithItsCredentials() {
        Backend.setReachable(false);

        SplashActivity splash = AppLaunch.splash(true);

        assertNull(VehicleApp.getInstance().getCurrentUser());
        // A network failure is not a refusal, so the saved password must stay exactly as it was.
        assertEquals(Backend.PASSWORD, PrefUtil.getString("userpassword"));
        assertEquals(FragmentTabActivity2.class.getName(), AppLaunch.nextScreen(splash));
    }
}
