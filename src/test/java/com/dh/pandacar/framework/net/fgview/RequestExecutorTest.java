/*
 * Sends Request objects through RequestExecutor on a plain activity and records in slots which
 * callback method received each outcome. URLs are the server base plus the path and query
 * encrypted by CommonUtils. Backend records each call decoded, so it can be compared with the
 * original string. A success is parsed by the given ResponseParser. A missing route, an unparsable
 * body, a null URL and an unreachable server must each reach their own method, in call order.
 */
package com.dh.pandacar.framework.net.fgview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.CommitBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The request layer against the backend stand-in: encoded requests, and each failure reaching its callback slot. */
@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

	/**
	 * Outcomes in arrival order; run idles Backend after each request, so this order matches the
	 * order of the calls.
	 */
	private final List<String> slots = new ArrayList<>();
	private Activity activity;

	/** Overrides the last name of each slot, so delivery goes through the whole chain of names. */
	private final RequestCallback<Object> callback = new RequestCallback<Object>() {
		@Override
		public void onResponse(Request<Object> request, Response<Object> response) {
			slots.add("success:" + response.getResult());
		}

		@Override
		public void onResponseDataError(Request<Object> request) {
			slots.add("data error");
		}

		@Override
		public void onStatusCodeError(Request<Object> request, int statusCode) {
			slots.add("status " + statusCode);
		}

		@Override
		public void onRequestError(Request<Object> request, RequestError error) {
			slots.add("request error");
		}
	};

	private final ResponseParser commitParser = new ResponseParser() {
		@Override
		public Object parse(String body) {
			// Returns the data field of the parsed CommitBean, which for the save call is the new
			// record's id.
			return JSON.parseObject(body, CommitBean.class).getData();
		}
	};

	@Before
	public void setUp() {
		Backend.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void run(String url, ResponseParser parser) {
		Request<Object> request = new Request<>();
		request.setRequestType(4);
		request.setUrl(url);
		request.setParser(parser);
		new RequestExecutor(activity).execute(request, callback);
		Backend.idle();
	}

	private static String url(String pathAndQuery) {
		return "http://api.example:8080/zcy/" + CommonUtils.getInstance().encrypt(pathAndQuery);
	}

	@Test
	public void encodedRequestReachesServerUnchangedAndReplyIsParsed() {
		// Chinese text, a space and empty parameters must all reach the server unchanged after
		// encoding.
		String call = "/app/longReservationOrder/saveorder_v1.do?carBrand=大众&carModels=朗逸&cityId=110100"
				+ "&tenancyTerm=3&linkman=王 五&phone=13700000000&companyName=&email=&detail=&getCarDate=2030-01-02 10:00:00";
		run(url(call), commitParser);

		// Equality with the recorded call shows that encoding and decoding round-trip exactly.
		assertEquals(call, Backend.requests().get(0));
		String id = Backend.table("longRents").getJSONObject(0).getString("id");
		assertEquals("王 五", Backend.table("longRents").getJSONObject(0).getString("linkman"));
		// The success slot must carry the id of the row Backend stored for this order.
		assertEquals(List.of("success:" + id), slots);
	}

	@Test
	public void failuresReachTheirSlots() {
		// An unknown encoded path must reach onStatusCodeError with 404; the null parser is never
		// used.
		run(url("/app/no/such_v1.do"), null);
		// An unencoded page address whose body the commit parser cannot turn into data must reach
		// onResponseDataError.
		run("http://api.example:8080/zcy/app/xssl.html", commitParser);
		// A null URL must fail as a request error rather than throw.
		run(null, null);
		// With the server unreachable, the last call must also end in onRequestError, not with a
		// status code.
		Backend.setReachable(false);
		run(url("/app/appCity/queryALLCityListforApp_v1.do?"), null);

		assertEquals(List.of("status 404", "data error", "request error", "request error"), slots);
	}
}
