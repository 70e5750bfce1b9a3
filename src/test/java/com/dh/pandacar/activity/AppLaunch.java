/*
 * Drives the app's own launch path under Robolectric. The splash optionally saves credentials into
 * preferences, is built, and has its started service checked and created by hand; the test then
 * waits until the splash asks for its next screen. open takes each screen's queued intent and
 * builds that screen from it, so callers chain open calls in the order the app starts screens, and
 * each intent is used once. texts flattens a view tree's visible text for assertions, and
 * expectExit catches System.exit with a temporary SecurityManager.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.service.LocationService;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

import org.robolectric.Robolectric;

import java.security.Permission;

/**
 * Starts the app as the launcher does (splash, the location service it starts, the main tab
 * screen it opens), follows the screens it opens and reads what they show.
 */
public final class AppLaunch {

    private AppLaunch() {
    }

    /** Starts the splash, with the seed user's credentials saved or none, and waits until it opens the main tab screen. */
    public static SplashActivity splash(boolean withCredentials) {
        // The credentials are written before setup() runs the splash's lifecycle, so they are
        // already there when it starts; with false nothing is written and any earlier values stay.
        if (withCredentials) {
            PrefUtil.putString("user", Backend.PHONE);
            PrefUtil.putString("userpassword", Backend.PASSWORD);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric does not start services itself, so the started intent is taken from the
        // shadow's queue and the service is created from it here. If the splash started no
        // service, the next line fails with a NullPointerException.
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, service).create();
        // The next screen's intent may only appear after pending work runs, so the test polls.
        // peek leaves the intent queued so that open() can consume it.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Backend.idle();
        return splash;
    }

    /** The main tab screen the splash opens, once its first requests are answered. */
    public static FragmentTabActivity2 mainTab(boolean loggedIn) {
        // loggedIn only decides whether credentials are saved before the splash starts.
        return open(splash(loggedIn), FragmentTabActivity2.class);
    }

    /** Starts the screen that the given one asked for, after checking that it is the expected one. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing intent is compared as null, so a screen that started nothing fails this
        // assertion with the expected class name instead of a NullPointerException.
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        // Building from the intent hands its extras to the new screen. The idle afterwards lets
        // work queued during setup finish before callers read the screen.
        T screen = Robolectric.buildActivity(type, next).setup().get();
        Backend.idle();
        return screen;
    }

    /** The class of the screen the given one asked for last (consumed). */
    public static String nextScreen(Activity from) {
        // Consumes the intent and throws NullPointerException if no activity was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps a view as a user does: a while after any earlier tap, so the double-tap guards let it through. */
    public static void tap(View view) {
        Backend.click(view);
        Backend.idle();
    }

    /** The visible texts of a view tree, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Returning here skips the whole subtree, so the children of a hidden parent never count,
        // even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are joined with " | " and newlines become spaces: a label "A" followed by
            // "B\nC" gives "A | B C". Empty texts are skipped and add no separator.
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the action and checks that the app finished every registered screen and then ended its process. */
    public static void expectExit(Runnable action) {
        // The previous manager is restored in finally, so later tests run with whatever was
        // installed before, even if the action throws something else.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Turning exit into an exception keeps the test JVM alive and carries the status
                // out. The empty permission checks make the manager block nothing else.
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
        try {
            action.run();
            // Reached only when the action returned without calling exit.
            fail("the app did not end its process");
        } catch (SecurityException expected) {
            // Only status 0 passes. Any other SecurityException from the action is also caught
            // here and fails on its message.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Checked after the exit is caught: every activity still registered with the application
        // must already be finishing.
        for (Activity screen : VehicleApp.getInstance().getActivities()) {
            if (!screen.isFinishing()) {
                fail(screen.getClass().getSimpleName() + " was not finished");
            }
        }
    }
}
