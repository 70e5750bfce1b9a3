/*
 * Keeps one BackendServer for the whole JVM and reaches it through the JVM-wide proxy properties,
 * which start sets and which setReachable and replyEmpty re-point by port alone. reset must run
 * before each test. Besides fresh server data, it replaces static app state, the default EventBus
 * and the request reply cache, through reflection. The wait helpers run Robolectric's main looper
 * while work on other threads goes on, so tests call idle or waitFor after anything that sends a
 * request.
 */
package com.dh.pandacar.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dh.pandacar.backend.BackendServer;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test access to the backend stand-in: starts it in-process, points the JVM's HTTP proxy at it (so
 * the app's example hosts reach it), resets its data, and lets tests wait for requests in flight.
 */
public final class Backend {

	/** The seed user that tests log in as. */
	public static final String PHONE = "13800138000";
	public static final String PASSWORD = "123456";
	public static final String USER_ID = "1001";

	/**
	 * Wall-clock limit for waitFor: a reply takes real time, which idling the looper does not
	 * pass.
	 */
	private static final long TIMEOUT_MS = 30000;
	private static BackendServer server;
	/**
	 * A port that was bound and released at once, so normally nothing listens on it and a request
	 * proxied there fails to connect.
	 */
	private static int deadPort;
	/**
	 * Created on the first replyEmpty and kept running for the rest of the JVM; a later reset only
	 * stops the proxy from pointing at it.
	 */
	private static HttpServer emptyServer;

	private Backend() {
	}

	/** Starts the server once (later calls only re-apply the proxy settings); returns its port. */
	public static synchronized int start() {
		if (server == null) {
			try {
				server = BackendServer.start(0);
				try (ServerSocket socket = new ServerSocket(0)) {
					deadPort = socket.getLocalPort();
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		// Re-pointing the proxy at the server here is what undoes setReachable(false) and
		// replyEmpty on the next start or reset.
		setReachable(true);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The JDK's default list exempts localhost and 127.* from the proxy; emptying it sends
		// even local addresses through, so every host the app names reaches the server.
		System.setProperty("http.nonProxyHosts", "");
		return server.getPort();
	}

	/**
	 * Fresh data from the seed file, empty request log, reachable, payments unpaid, no cached replies.
	 * The clock's zone is fixed at one without daylight saving, so a rental's day count (every begun
	 * 24 hours) does not change with the time of year the tests run at.
	 */
	public static void reset() {
		// The seed's relative dates are resolved in the default zone when the server loads them,
		// so the zone must be set before start and server.reset run.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		start();
		server.reset();
		WXAPIFactory.setNextPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
		// A fresh default event bus: the old one holds earlier tests' subscribers, and its main-thread
		// poster stays blocked when Robolectric dropped its pending message with the last test's looper.
		// The request layer's reply cache would otherwise answer one test's failed request with another's reply.
		try {
			Field bus = EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			// With the field null, EventBus.getDefault builds a new bus on its next call.
			bus.set(null, null);
			Field cache = RequestExecutor.class.getDeclaredField("CACHE");
			cache.setAccessible(true);
			((Map<?, ?>) cache.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether requests reach the server; false points the proxy at a closed port. */
	public static void setReachable(boolean reachable) {
		// Needs start to have run, since server is null before it; only the port changes and the
		// proxy host stays as start set it.
		System.setProperty("http.proxyPort", String.valueOf(reachable ? server.getPort() : deadPort));
	}

	/** Until the next reset, every request gets an empty 200 reply, so the app's parsers give null. */
	public static synchronized void replyEmpty() {
		if (emptyServer == null) {
			try {
				emptyServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			emptyServer.createContext("/", exchange -> {
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			});
			emptyServer.start();
		}
		// Without an earlier start no proxy host is set, and this port has no effect.
		System.setProperty("http.proxyPort", String.valueOf(emptyServer.getAddress().getPort()));
	}

	/** Whether the server's WeChat order check reports the order paid. */
	public static void setPaid(boolean paid) {
		server.setPaid(paid);
	}

	/** The server's whole live data (tables by name, "version", "codes"). */
	public static JSONObject db() {
		return server.db();
	}

	public static JSONArray table(String name) {
		// The live array, not a copy: changes a test makes here are seen by the server's next
		// reply.
		return server.db().getJSONArray(name);
	}

	/** First row of the table whose field has the value, or null. */
	public static JSONObject row(String table, String field, String value) {
		for (int i = 0; i < table(table).size(); i++) {
			JSONObject row = table(table).getJSONObject(i);
			// getString gives numbers in text form, so a numeric id matches as "1001"; value must
			// not be null.
			if (value.equals(row.getString(field))) {
				return row;
			}
		}
		return null;
	}

	/** Decoded path and query of every request the server received, oldest first. */
	public static List<String> requests() {
		return server.requests();
	}

	/** The last verification code the server sent to the phone, or null. */
	public static String lastCode(String phone) {
		return server.db().getJSONObject("codes").getString(phone);
	}

	/**
	 * Clicks the view as a user would, after a second on the main looper's clock. The app's
	 * repeated-tap guard (DensityUtils) remembers the last tap across tests while each test's clock
	 * starts afresh, so its memory is cleared first.
	 */
	public static void click(View view) {
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		for (Field field : DensityUtils.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == long.class && field.getName().startsWith("last")) {
				try {
					field.setAccessible(true);
					// Dates the last tap 10 seconds before now on the looper's clock, so any
					// repeat-tap window shorter than that has passed.
					field.setLong(null, SystemClock.elapsedRealtime() - 10000);
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
			}
		}
		view.performClick();
	}

	/** Runs the main looper until no request is in flight and every callback has run (30 s at most). */
	public static void idle() {
		// Once the count reaches zero, waitFor's extra looper run delivers what the last reply
		// posted.
		waitFor(() -> RequestExecutor.inFlight() == 0);
	}

	/** Alternates running the main looper and short sleeps until the condition holds (30 s at most: slow machines). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (true) {
			// The looper runs before each check, so work posted since the last pass (a reply, a
			// location fix) can make the condition true; the second run below then handles
			// whatever that work posted in turn.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within " + TIMEOUT_MS + " ms");
			}
			try {
				// Idling the looper does not wait for other threads, so short sleeps give work on
				// them real time to finish.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
