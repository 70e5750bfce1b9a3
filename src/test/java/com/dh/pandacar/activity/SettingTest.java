/*
 * Opens the settings screen and checks its three rows: help, about with its web page, and the
 * version check. The check compares the app with the server's version record. When the server has
 * nothing newer it only shows a toast; when the number is raised it shows an update prompt, and
 * settings screens opened afterwards show the new-version label.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.testutil.Backend;
import com.dh.pandacar.view.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Settings: help, about and the version check, with the new-version label. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        // Reset restores the server version record that the second test raises.
        Backend.reset();
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void itsRowsOpenHelpAndAboutAndTheCheckSaysTheAppIsUpToDate() {
        SettingActivity settings = settings();
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_new_version).getVisibility());

        AppLaunch.tap(settings.findViewById(R.id.rl_about_first_row));
        // nextScreen names the activity the tap started; the about row instead passes a title and
        // a page address as extras.
        assertEquals(HelpActivity.class.getName(), AppLaunch.nextScreen(settings));
        AppLaunch.tap(settings.findViewById(R.id.rl_about_second_row));
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals("关于我们", about.getStringExtra("webtitle"));
        assertEquals("http://rental.example:8080/app/gywm.html", about.getStringExtra("weburl"));

        AppLaunch.tap(settings.findViewById(R.id.rl_about_third_row));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Being up to date means no ConfirmDialog of any kind was shown, only the toast.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ConfirmDialog));
    }

    @Test
    public void anOlderAppGetsTheUpdateDialogAndThenTheNewVersionLabel() {
        // Raising versionNumber to 2 on the server makes the installed app the older one.
        Backend.db().getJSONObject("version").put("versionNumber", 2);
        SettingActivity settings = settings();

        AppLaunch.tap(settings.findViewById(R.id.rl_about_third_row));

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否立即更新？", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // A second, freshly built settings screen shows the label, so the result outlives the
        // screen that found it.
        assertEquals(View.VISIBLE, settings().findViewById(R.id.tv_new_version).getVisibility());
    }
}
