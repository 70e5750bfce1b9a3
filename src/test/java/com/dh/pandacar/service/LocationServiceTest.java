/*
 * Creates LocationService under Robolectric, where the Baidu LocationClient posts a fix read from
 * system properties on the main looper, then drives that looper's clock. The first fix takes the
 * client's defaults. Two properties are then changed, and the new values may appear only once the
 * clock passes one minute. The properties are JVM-wide, so tearDown clears them for later tests.
 */
package com.dh.pandacar.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.entity.LocationBean;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.xutils.core.util.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The location service: stores each fix and locates again after its interval. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @After
    public void tearDown() {
        System.clearProperty("location.city");
        System.clearProperty("location.latitude");
    }

    @Test
    public void storesTheFixAndLocatesAgainAfterAMinute() {
        Robolectric.buildService(LocationService.class).create();
        // The fix arrives only when the main looper runs, which waitFor does until the service has
        // saved it.
        Backend.waitFor(() -> PrefUtil.getString("curr_latitude") != null);

        List<LocationBean> stored = VehicleApp.getInstance().getDbHelper().findAll(LocationBean.class);
        assertEquals(1, stored.size());
        assertEquals("北京市", stored.get(0).getCity());
        assertEquals("东城区", stored.get(0).getDistrict());
        // Default longitude of the location client, as no test sets location.longitude.
        assertEquals(116.404, PrefUtil.getDouble("curr_longitude"), 1e-9);

        System.setProperty("location.city", "上海市");
        System.setProperty("location.latitude", "31.23");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(39.915, PrefUtil.getDouble("curr_latitude"), 1e-9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        stored = VehicleApp.getInstance().getDbHelper().findAll(LocationBean.class);
        // Still one row: the second fix must replace the first, not add to it.
        assertEquals(1, stored.size());
        assertEquals("上海市", stored.get(0).getCity());
        assertEquals(31.23, PrefUtil.getDouble("curr_latitude"), 1e-9);
    }
}
