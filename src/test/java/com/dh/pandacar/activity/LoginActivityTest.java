package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in against the backend stand-in through the request layer. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() {
		Backend.reset();
	}

	private LoginActivity logIn(String phone, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) activity.findViewById(R.id.inp_phone)).setText(phone);
		((TextView) activity.findViewById(R.id.inp_password)).setText(password);
		Backend.click(activity.findViewById(R.id.btn_login));
		Backend.idle();
		return activity;
	}

	@Test
	public void serverUserIsLoggedInAndStored() {
		LoginActivity activity = logIn(Backend.PHONE, Backend.PASSWORD);

		assertEquals(Backend.USER_ID, VehicleApp.getInstance().getCurrentUser().getUserid());
		assertEquals("张三", VehicleApp.getInstance().getCurrentUser().getUsername());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wrongPasswordShowsServerMessage() {
		LoginActivity activity = logIn(Backend.PHONE, "wrong-password");

		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(VehicleApp.getInstance().getCurrentUser());
		assertFalse(activity.isFinishing());
	}
}
