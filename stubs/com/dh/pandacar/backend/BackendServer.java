// Stands in for the app's backend server, which is not available here. A small HTTP server (JDK
// com.sun.net.httpserver) serving the 32 endpoints the app calls, with their logic over the data in
// seed.json (beside this file), plus the static pages, pictures and the app download. The app reaches
// it through the JVM settings http.proxyHost / http.proxyPort, so any Host is accepted. Request paths
// come as <context>/<token>, the token being CommonUtils.encrypt's URL-safe Base64 of "/app/...do?query".
// Start: java -cp <fastjson jar> stubs/com/dh/pandacar/backend/BackendServer.java [port]
package com.dh.pandacar.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class BackendServer implements HttpHandler {

	private static final String SEED = "stubs/com/dh/pandacar/backend/seed.json";
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	/** Order status codes (detail) and the words the order list uses for them. */
	private static final Map<String, String> STATUS_WORDS = Map.of("01", "success_apply", "02", "rented",
			"03", "returned", "04", "uncommit", "05", "order_cancel", "06", "order_cancel", "07", "order_finish");
	/** Statuses whose order holds its car. */
	private static final List<String> BOOKING = List.of("01", "02", "04");
	private static final byte[] PICTURE = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

	private final HttpServer http;
	private final Random random = new Random();
	private final List<String> requests = new ArrayList<>();
	private JSONObject db;
	private boolean paid;

	private BackendServer(HttpServer http) {
		this.http = http;
		reset();
	}

	/** Starts on the loopback port (0 picks a free one). */
	public static BackendServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		BackendServer server = new BackendServer(http);
		http.createContext("/", server);
		http.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend stand-in listening on 127.0.0.1:" + server.getPort()
				+ " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.getPort() + ")");
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** Fresh data from the seed file; dates written "@D+n HH:mm", "@d+n", "@ms+n" are days from today. */
	public synchronized void reset() {
		try {
			File file = new File(System.getProperty("backend.seed", SEED));
			db = (JSONObject) resolveDates(JSON.parseObject(new String(Files.readAllBytes(file.toPath()),
					StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new IllegalStateException("seed file not readable: " + e);
		}
		for (JSONObject order : rows("orders")) {
			JSONObject car = find("cars", "carId", order.getString("carId"));
			order.put("storeId", car.getString("storeId"));
			order.put("brandId", car.getString("brandId"));
			order.put("modelId", car.getString("modelId"));
			order.putAll(quote(car, order));
		}
		requests.clear();
		paid = false;
	}

	public synchronized JSONObject db() {
		return db;
	}

	public synchronized List<String> requests() {
		return new ArrayList<>(requests);
	}

	/** Whether the WeChat order check reports payments as made. */
	public synchronized void setPaid(boolean paid) {
		this.paid = paid;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getRawPath();
			String rest = path.replaceFirst("^/(zcy|service)(?=/)", "");
			if (rest.matches("/app/[\\w.-]+\\.html")) {
				String title = db().getJSONObject("pages").getString(rest.substring(5));
				send(exchange, title == null ? 404 : 200, "text/html;charset=UTF-8", ("<html><head><title>" + title
						+ "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
			} else if (rest.startsWith("/pic/")) {
				send(exchange, 200, "image/png", PICTURE);
			} else if (rest.startsWith("/download/")) {
				// Not an APK, which is a ZIP archive: this is 4096 pseudo-random bytes, the same
				// on every request since the seed is fixed, so the app can download it but not
				// install it.
				byte[] file = new byte[4096];
				new Random(7).nextBytes(file);
				send(exchange, 200, "application/vnd.android.package-archive", file);
			} else {
				String call = rest.startsWith("/app/") ? rest + (exchange.getRequestURI().getRawQuery() == null ? ""
						: "?" + exchange.getRequestURI().getRawQuery()) : decode(rest.substring(1));
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				Object reply = call == null ? null : answer(call, body);
				if (reply == null) {
					send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, "application/json;charset=UTF-8", JSON.toJSONString(reply, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect)
							.getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static String decode(String token) {
		try {
			return new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private synchronized Object answer(String call, String body) {
		requests.add(call);
		int q = call.indexOf('?');
		Map<String, String> p = params(q < 0 ? "" : call.substring(q + 1));
		p.putAll(params(body));
		switch (q < 0 ? call : call.substring(0, q)) {
		case "/app/appPersonalClient/loginHomepage_v1.do":
			return login(p);
		case "/app/appPersonalClient/sendVerifyCode_v1.do":
			return sendCode(p);
		case "/app/appPersonalClient/savePersonalClient_v1.do":
			return register(p);
		case "/app/appPersonalClient/updatePersonalClient_v1.do":
			return resetPassword(p);
		case "/app/appPersonalClient/updatePasswordClient_v1.do":
			return changePassword(p);
		case "/app/info/details_v1.do":
			return orderDetail(p);
		case "/app/info/orderCancel_v1.do":
			return cancelOrder(p);
		case "/app/info/orders_v1.do":
			return orderList(p);
		case "/app/appStore/getAppStoreAndArea_v1.do":
			return storesAndAreas(p);
		case "/app/info/xzcxCarlist_v2.do":
			return cityCars(p);
		case "/app/cars/carfilter_v1.do":
			return carFilter(p);
		case "/app/info/orderSuccess_v1.do":
			return createOrder(p);
		case "/app/info/carlist_v1.do":
			return storeCars(p);
		case "/app/info/xzcxCarOrderTimeInfo_v1.do":
			return ok(bookedPeriods(find("cars", "carId", p.get("carId"))));
		case "/app/info/orderCommit_v1.do":
			return priceQuote(p);
		case "/app/bizAfterSale/saveBizAfterSaleMgr_v1.do":
			return saveComment(p);
		case "/app/bizAfterSale/getBizAfterSaleByStoreId_v1.do":
			return storeComments(p);
		case "/app/rentalOrder/brands_v1.do":
			return brands();
		case "/app/rentalOrder/cartype_v1.do":
			return models();
		case "/app/appCity/queryALLCityListforApp_v1.do":
			return ok(rows("cities"));
		case "/app/bizScoreRecord/getBizScoreRecordByUserId_v1.do":
			return points(p);
		case "/app/application/getCheckApkIsNew_v1.do":
			return version(p);
		case "/app/appBanner/queryBannerListforApp_v1.do":
			return ok(rows("banners"));
		case "/app/appStore/nearbyStore.do":
			return nearbyStore(p);
		case "/app/appStore/getBizStoreDetailAndComments_v1.do":
			return storeDetail(p);
		case "/app/aliPay/getAliPayInfo_v1.do":
			return payOrder(p, "alipay");
		case "/app/wx/topay_v1.do":
			return payOrder(p, "wx");
		case "/app/wx/validateOrder_v1.do":
			return validatePayment(p);
		case "/app/couponRecord/getAppCouponRecordListAndDontUseState_v1.do":
			return coupons(p, "1");
		case "/app/couponRecord/getAppCouponRecordListAndUseState_v1.do":
			return coupons(p, "2");
		case "/app/couponRecord/getAppCouponRecordListAndExpiredState_v1.do":
			return coupons(p, "3");
		case "/app/longReservationOrder/saveorder_v1.do":
			return longRent(p);
		default:
			return null;
		}
	}

	// ---- users

	private Object login(Map<String, String> p) {
		JSONObject user = find("users", "contactPhone", p.get("contactPhone"));
		if (user == null || !user.getString("password").equals(p.get("password"))) {
			return fail("0", "手机号或密码错误");
		}
		return ok("登录成功", userView(user));
	}

	private JSONObject userView(JSONObject user) {
		JSONObject view = new JSONObject(new HashMap<>(user));
		view.remove("password");
		String id = user.getString("userid");
		view.put("couponCount", String.valueOf(count("coupons", c -> id.equals(c.getString("userid"))
				&& "1".equals(c.getString("state")))));
		view.put("ordersCount", String.valueOf(count("orders", o -> id.equals(o.getString("userid")))));
		return view;
	}

	private Object sendCode(Map<String, String> p) {
		String phone = p.containsKey("Phone") ? p.get("Phone") : p.get("phone");
		if (phone == null || !phone.matches("1\\d{10}")) {
			return fail("0", "手机号格式不正确");
		}
		boolean known = find("users", "contactPhone", phone) != null;
		if ("1".equals(p.get("type")) && known) {
			return fail("0", "该手机号已注册");
		}
		if ("2".equals(p.get("type")) && !known) {
			return fail("0", "该手机号未注册");
		}
		db.getJSONObject("codes").put(phone, String.format("%06d", random.nextInt(1000000)));
		return ok("验证码已发送", null);
	}

	private boolean codeMatches(String phone, String code) {
		return code != null && code.equals(db.getJSONObject("codes").getString(phone));
	}

	private Object register(Map<String, String> p) {
		String phone = p.get("personaPhone");
		if (!codeMatches(phone, p.get("identify_code"))) {
			return fail("0", "验证码错误");
		}
		if (find("users", "contactPhone", phone) != null) {
			return fail("0", "该手机号已注册");
		}
		JSONObject user = new JSONObject();
		user.put("userid", nextId("users", "userid"));
		user.put("username", p.get("clientName"));
		user.put("contactPhone", phone);
		user.put("password", p.get("password"));
		user.put("idnumber", p.get("idNumber"));
		user.put("score", "0");
		user.put("gradeid", "1");
		db.getJSONArray("users").add(user);
		db.getJSONObject("codes").remove(phone);
		return ok("注册成功", null);
	}

	private Object resetPassword(Map<String, String> p) {
		String phone = p.get("personaPhone");
		JSONObject user = find("users", "contactPhone", phone);
		if (user == null) {
			return fail("0", "该手机号未注册");
		}
		if (!codeMatches(phone, p.get("identify_code"))) {
			return fail("0", "验证码错误");
		}
		user.put("password", p.get("password"));
		db.getJSONObject("codes").remove(phone);
		return ok("密码重置成功", null);
	}

	/** password is the old password, password_code the new one. */
	private Object changePassword(Map<String, String> p) {
		JSONObject user = find("users", "contactPhone", p.get("personaPhone"));
		if (user == null || !user.getString("password").equals(p.get("password"))) {
			return fail("0", "原密码错误");
		}
		user.put("password", p.get("password_code"));
		return ok("密码修改成功", userView(user));
	}

	private Object points(Map<String, String> p) {
		JSONObject user = find("users", "userid", p.get("userId"));
		if (user == null) {
			return fail("0", "用户不存在");
		}
		List<JSONObject> records = select("points", r -> user.getString("userid").equals(r.getString("userid")));
		records.sort((a, b) -> Long.compare(b.getLongValue("createDate"), a.getLongValue("createDate")));
		List<JSONObject> page = page(records, p.get("page"));
		for (JSONObject record : page) {
			record.put("pageNum", String.valueOf(pages(records.size())));
		}
		JSONObject data = new JSONObject();
		data.put("leftScore", user.getString("score"));
		data.put("scoreList", page);
		return ok(data);
	}

	/** Page number from "page", else "pageSize" (the number the coupon screen sends), else 1. */
	private Object coupons(Map<String, String> p, String state) {
		List<JSONObject> rows = select("coupons", c -> c.getString("userid").equals(p.get("userId"))
				&& state.equals(c.getString("state")));
		JSONObject data = new JSONObject();
		data.put("total", String.valueOf(pages(rows.size())));
		data.put("rows", page(rows, p.containsKey("page") ? p.get("page") : p.get("pageSize")));
		return ok(data);
	}

	// ---- places

	private JSONObject storeView(JSONObject store) {
		JSONObject view = new JSONObject(new HashMap<>(store));
		view.put("storeId", store.getString("id"));
		view.put("address", store.getString("addr"));
		view.put("areaName", find("areas", "areaId", store.getString("areaId")).getString("areaName"));
		view.put("cityName", find("cities", "cityNo", store.getString("cityId")).getString("cityName"));
		return view;
	}

	private JSONObject city(Map<String, String> p) {
		JSONObject city = find("cities", "cityNo", p.get("cityId"));
		return city != null ? city : find("cities", "cityName", p.get("cityName"));
	}

	/** Both shapes the app reads: storeList/areaList with resultcode, and status/results with stores per area. */
	private Object storesAndAreas(Map<String, String> p) {
		JSONObject city = city(p);
		if (city == null) {
			return fail("0", "城市不存在");
		}
		String cityId = city.getString("cityNo");
		List<JSONObject> stores = new ArrayList<>();
		JSONArray results = new JSONArray();
		List<JSONObject> areas = select("areas", a -> cityId.equals(a.getString("cityId")));
		for (JSONObject area : areas) {
			JSONObject result = new JSONObject(new HashMap<>(area));
			List<JSONObject> inArea = new ArrayList<>();
			for (JSONObject store : select("stores", s -> area.getString("areaId").equals(s.getString("areaId")))) {
				inArea.add(storeView(store));
			}
			result.put("stores", inArea);
			results.add(result);
			stores.addAll(inArea);
		}
		JSONObject data = new JSONObject();
		data.put("storeList", stores);
		data.put("areaList", areas);
		data.put("results", results);
		JSONObject reply = ok(data);
		reply.put("status", 1);
		return reply;
	}

	private Object nearbyStore(Map<String, String> p) {
		JSONObject city = city(p);
		List<JSONObject> stores = select("stores", s -> city == null || city.getString("cityNo").equals(s.getString("cityId")));
		if (stores.isEmpty()) {
			stores = rows("stores");
		}
		double lng = number(p.get("xshaft"));
		double lat = number(p.get("yshaft"));
		stores.sort((a, b) -> Double.compare(distance(lng, lat, a), distance(lng, lat, b)));
		return ok(storeView(stores.get(0)));
	}

	private static double distance(double lng, double lat, JSONObject store) {
		double dLat = Math.toRadians(store.getDoubleValue("yshaft") - lat);
		double dLng = Math.toRadians(store.getDoubleValue("xshaft") - lng);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
				* Math.cos(Math.toRadians(store.getDoubleValue("yshaft"))) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(a));
	}

	private Object storeDetail(Map<String, String> p) {
		JSONObject store = find("stores", "id", p.get("storeId"));
		if (store == null) {
			return fail("0", "门店不存在");
		}
		JSONObject data = new JSONObject();
		data.put("app_store_info", storeView(store));
		List<JSONObject> comments = storeCommentRows(store.getString("id"), false);
		double sum = 0;
		for (JSONObject comment : comments) {
			sum += comment.getDoubleValue("grade");
		}
		JSONObject grade = new JSONObject();
		grade.put("allCreator", String.valueOf(comments.size()));
		grade.put("average", comments.isEmpty() ? "0" : new DecimalFormat("0.0").format(sum / comments.size()));
		data.put("app_store_info_grade", grade);
		if (!comments.isEmpty()) {
			JSONObject latest = new JSONObject(new HashMap<>(comments.get(0)));
			latest.put("creatorDate", latest.getString("evaluateDate"));
			data.put("app_store_info_appraise", latest);
		}
		return ok(data);
	}

	private List<JSONObject> storeCommentRows(String storeId, boolean repliedOnly) {
		List<JSONObject> comments = select("comments", c -> c.getString("storeId").equals(storeId)
				&& (!repliedOnly || !isEmpty(c.getString("replyContent"))));
		comments.sort((a, b) -> b.getString("evaluateDate").compareTo(a.getString("evaluateDate")));
		return comments;
	}

	private Object storeComments(Map<String, String> p) {
		List<JSONObject> comments = storeCommentRows(p.get("storeId"), "2".equals(p.get("replyStatus")));
		JSONObject data = new JSONObject();
		data.put("total", String.valueOf(pages(comments.size())));
		data.put("afterSale", page(comments, p.get("page")));
		return ok(data);
	}

	private Object saveComment(Map<String, String> p) {
		JSONObject order = find("orders", "orderId", p.get("mainOrderId"));
		if (order == null) {
			return fail("0", "订单不存在");
		}
		if ("1".equals(order.getString("commentStatus"))) {
			return fail("0", "该订单已评价");
		}
		JSONObject comment = new JSONObject();
		comment.put("id", nextId("comments", "id"));
		comment.put("storeId", order.getString("storeId"));
		comment.put("orderId", order.getString("orderId"));
		comment.put("phone", find("users", "userid", order.getString("userid")).getString("contactPhone"));
		comment.put("creator", p.get("creator"));
		comment.put("grade", p.get("grade"));
		comment.put("gradeContent", p.get("gradeContent"));
		comment.put("evaluateDate", format(new Date(), DATE_TIME));
		comment.put("replyContent", "");
		db.getJSONArray("comments").add(comment);
		order.put("commentStatus", "1");
		return ok("评价成功", null);
	}

	// ---- cars

	private Object brands() {
		JSONObject reply = ok(rows("brands"));
		reply.put("resultcode", "0");
		return reply;
	}

	private Object models() {
		JSONArray data = new JSONArray();
		for (JSONObject model : rows("models")) {
			JSONObject item = new JSONObject();
			item.put("id", model.getString("id"));
			item.put("dictionariesName", model.getString("name"));
			item.put("dictionariesNo", model.getString("dictionariesNo"));
			data.add(item);
		}
		return ok(data);
	}

	/** Brands and models of the store's cars, or of all cars. */
	private Object carFilter(Map<String, String> p) {
		String storeId = p.get("storeId");
		List<String> brandIds = new ArrayList<>();
		JSONArray brands = new JSONArray();
		JSONArray types = new JSONArray();
		for (JSONObject car : select("cars", c -> isEmpty(storeId) || storeId.equals(c.getString("storeId")))) {
			if (!brandIds.contains(car.getString("brandId"))) {
				brandIds.add(car.getString("brandId"));
				JSONObject brand = new JSONObject();
				brand.put("brandId", car.getString("brandId"));
				brand.put("brandName", find("brands", "id", car.getString("brandId")).getString("brandName"));
				brands.add(brand);
			}
			JSONObject type = new JSONObject();
			type.put("series", car.getString("modelId"));
			type.put("name", find("models", "id", car.getString("modelId")).getString("name"));
			if (!types.contains(type)) {
				types.add(type);
			}
		}
		JSONObject data = new JSONObject();
		data.put("brandList", brands);
		data.put("typeList", types);
		return ok(data);
	}

	/** Cars of a city, filtered and paged; each carries the page count as maxPage. */
	private Object cityCars(Map<String, String> p) {
		JSONObject city = city(p);
		double low = number(p.get("sMoney"));
		double high = number(p.get("eMoney"));
		List<JSONObject> cars = select("cars", c -> {
			JSONObject store = find("stores", "id", c.getString("storeId"));
			double price = c.getDoubleValue("dayPrice");
			return (city == null || city.getString("cityNo").equals(store.getString("cityId")))
					&& (isEmpty(p.get("rentWay")) || p.get("rentWay").equals(c.getString("priceType")))
					&& (isEmpty(p.get("brandId")) || p.get("brandId").equals(c.getString("brandId")))
					&& (isEmpty(p.get("carType")) || p.get("carType").equals(c.getString("modelId")))
					&& price >= low && (high <= 0 || price <= high);
		});
		int size = (int) Math.max(1, number(p.get("pagecount")));
		int pages = Math.max(1, (cars.size() + size - 1) / size);
		int from = (int) Math.max(0, number(p.get("currpage")) * size);
		JSONArray data = new JSONArray();
		for (JSONObject car : cars.subList(Math.min(from, cars.size()), Math.min(from + size, cars.size()))) {
			JSONObject view = carView(car);
			JSONObject store = find("stores", "id", car.getString("storeId"));
			view.put("dayRent", car.getString("dayPrice"));
			view.put("monthRent", car.getString("monthPrice"));
			view.put("storeName", store.getString("storeName"));
			view.put("areaId", store.getString("areaId"));
			view.put("cityId", store.getString("cityId"));
			view.put("maxPage", pages);
			data.add(view);
		}
		return ok(data);
	}

	private JSONObject carView(JSONObject car) {
		JSONObject view = new JSONObject(new HashMap<>(car));
		view.remove("rented");
		JSONObject model = find("models", "id", car.getString("modelId"));
		view.put("brandName", find("brands", "id", car.getString("brandId")).getString("brandName"));
		view.put("modelName", model.getString("name"));
		view.put("carInfoId", model.getString("id"));
		view.put("cartype", car.getString("modelId"));
		view.put("carName", view.getString("brandName") + model.getString("name"));
		return view;
	}

	/** Cars of a store; status "true" when the car is free over the dates. */
	private Object storeCars(Map<String, String> p) {
		Date start = date(p.get("startDate"));
		Date end = date(p.get("endDate"));
		JSONArray data = new JSONArray();
		for (JSONObject car : select("cars", c -> c.getString("storeId").equals(p.get("storeId")))) {
			JSONObject view = carView(car);
			view.put("status", String.valueOf(start == null || end == null || isFree(car, start, end)));
			data.add(view);
		}
		return ok(data);
	}

	/** The car's bookings: its own seed periods and the orders holding it. */
	private List<JSONObject> bookedPeriods(JSONObject car) {
		List<JSONObject> periods = new ArrayList<>();
		if (car == null) {
			return periods;
		}
		for (int i = 0; i < car.getJSONArray("rented").size(); i++) {
			periods.add(car.getJSONArray("rented").getJSONObject(i));
		}
		for (JSONObject order : select("orders", o -> car.getString("carId").equals(o.getString("carId"))
				&& BOOKING.contains(o.getString("orderStatus")))) {
			JSONObject period = new JSONObject();
			period.put("startTime", order.getString("startDate"));
			period.put("endTime", order.getString("endDate"));
			periods.add(period);
		}
		return periods;
	}

	private boolean isFree(JSONObject car, Date start, Date end) {
		for (JSONObject period : bookedPeriods(car)) {
			if (start.before(date(period.getString("endTime"))) && date(period.getString("startTime")).before(end)) {
				return false;
			}
		}
		return true;
	}

	// ---- orders

	/** A free car of the store, brand and model over the dates, or null. */
	private JSONObject freeCar(Map<String, String> p, Date start, Date end) {
		for (JSONObject car : select("cars", c -> c.getString("storeId").equals(p.get("storeId"))
				&& c.getString("brandId").equals(p.get("brandId")) && c.getString("modelId").equals(p.get("modelId")))) {
			if (isFree(car, start, end)) {
				return car;
			}
		}
		return null;
	}

	/** Order terms from the request: rent type (rentType or rendType), delivery, cover. */
	private static JSONObject terms(Map<String, String> p) {
		JSONObject order = new JSONObject();
		for (String key : new String[] { "userId", "storeId", "brandId", "modelId", "startDate", "endDate", "takeType",
				"returnType", "rentWay", "isSelectRegardlessFranchise", "deliverCarAddr", "takeCarAddr" }) {
			order.put(key, p.get(key));
		}
		order.put("userid", p.get("userId"));
		order.put("rendType", p.containsKey("rentType") ? p.get("rentType") : p.get("rendType"));
		return order;
	}

	/** The fees of an order: rent per day by rent type (weekend days at the weekend price), cover, delivery. */
	private JSONObject quote(JSONObject car, JSONObject order) {
		Date start = date(order.getString("startDate"));
		Date end = date(order.getString("endDate"));
		JSONObject store = find("stores", "id", car.getString("storeId"));
		int days = (int) Math.max(1, (end.getTime() - start.getTime() + 86399999L) / 86400000L);
		String rendType = order.getString("rendType");
		double rent = 0;
		Calendar day = Calendar.getInstance();
		day.setTime(start);
		for (int i = 0; i < days; i++) {
			int weekday = day.get(Calendar.DAY_OF_WEEK);
			String price = "3".equals(rendType) ? car.getString("monthPrice") : "2".equals(rendType)
					? car.getString("weekPrice") : weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY
					? car.getString("weekendPrice") : null;
			rent += number(price == null ? car.getString("dayPrice") : price);
			day.add(Calendar.DATE, 1);
		}
		double fee = number(db.getJSONObject("settings").getString("deliveryFee"));
		double basic = days * number(car.getString("dayBasic"));
		double cover = "1".equals(order.getString("isSelectRegardlessFranchise"))
				? days * number(car.getString("dayRegardlessFranchise")) : 0;
		double take = "2".equals(order.getString("takeType")) ? fee : 0;
		double back = "2".equals(order.getString("returnType")) ? fee : 0;
		JSONObject view = carView(car);
		JSONObject q = new JSONObject();
		q.put("takeDate", format(start, DATE_TIME));
		q.put("returnDate", format(end, DATE_TIME));
		q.put("takeTime", format(start, "HH:mm"));
		q.put("returnTime", format(end, "HH:mm"));
		q.put("totaldays", String.valueOf(days));
		q.put("takeCarID", store.getString("id"));
		q.put("takeCar", take > 0 ? order.getString("deliverCarAddr") : store.getString("storeName"));
		q.put("returnCar", back > 0 ? order.getString("takeCarAddr") : store.getString("storeName"));
		q.put("carBrand", view.getString("carName"));
		q.put("carDes", car.getString("carDes"));
		q.put("carImg", car.getString("carImg"));
		q.put("zulinDeposit", money(rent));
		q.put("basic", money(basic));
		q.put("regardlessFranchise", money(cover));
		q.put("takeDeposit", money(take));
		q.put("returnDeposit", money(back));
		q.put("otherDeposit", money(basic + cover + take + back));
		q.put("totalPrice", money(rent + basic + cover + take + back));
		q.put("rentDeposit", car.getString("deposit"));
		q.put("orderDeposit", money(Math.min(rent + basic + cover + take + back,
				number(db.getJSONObject("settings").getString("prepay")))));
		return q;
	}

	private Object priceQuote(Map<String, String> p) {
		Date start = date(p.get("startDate"));
		Date end = date(p.get("endDate"));
		if (start == null || end == null || !start.before(end)) {
			return fail("0", "租车时间不正确");
		}
		JSONObject car = freeCar(p, start, end);
		if (car == null) {
			return fail("0", "该时段暂无可租车辆");
		}
		return ok(quote(car, terms(p)));
	}

	private Object createOrder(Map<String, String> p) {
		if (find("users", "userid", p.get("userId")) == null) {
			return fail("0", "用户不存在");
		}
		Date start = date(p.get("startDate"));
		Date end = date(p.get("endDate"));
		if (start == null || end == null || !start.before(end)) {
			return fail("0", "租车时间不正确");
		}
		JSONObject car = freeCar(p, start, end);
		if (car == null) {
			return fail("0", "该时段暂无可租车辆");
		}
		JSONObject order = terms(p);
		order.put("carId", car.getString("carId"));
		order.put("startDate", format(start, DATE_TIME));
		order.put("endDate", format(end, DATE_TIME));
		order.putAll(quote(car, order));
		String id = nextId("orders", "orderId");
		order.put("orderId", id);
		order.put("orderNo", "ZC" + format(new Date(), "yyyyMM") + id);
		order.put("orderStatus", "01");
		order.put("prepayStatus", "1");
		order.put("commentStatus", "0");
		order.put("createDate", format(new Date(), DATE_TIME));
		db.getJSONArray("orders").add(order);
		return ok("下单成功", order);
	}

	private JSONObject usersOrder(Map<String, String> p) {
		JSONObject order = find("orders", "orderId", p.get("orderId"));
		return order != null && order.getString("userid").equals(p.get("userId")) ? order : null;
	}

	private Object orderDetail(Map<String, String> p) {
		JSONObject order = usersOrder(p);
		return order == null ? fail("0", "订单不存在") : ok(order);
	}

	private Object cancelOrder(Map<String, String> p) {
		JSONObject order = usersOrder(p);
		if (order == null) {
			return fail("0", "订单不存在");
		}
		if (!"01".equals(order.getString("orderStatus")) && !"04".equals(order.getString("orderStatus"))) {
			return fail("0", "该订单当前状态不能取消");
		}
		order.put("orderStatus", "06");
		return ok("订单取消成功", null);
	}

	/** orderStatus "100" lists all, "10" the applied ("01") orders, other codes their own. */
	private Object orderList(Map<String, String> p) {
		String status = p.get("orderStatus");
		String code = "10".equals(status) ? "01" : status;
		List<JSONObject> orders = select("orders", o -> o.getString("userid").equals(p.get("userId"))
				&& (isEmpty(code) || "100".equals(code) || code.equals(o.getString("orderStatus"))));
		orders.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
		String pages = String.valueOf(pages(orders.size()));
		List<JSONObject> items = page(orders, p.get("pageNum"));
		for (JSONObject item : items) {
			item.put("orderStatus", STATUS_WORDS.get(item.getString("orderStatus")));
			item.put("paystatus", item.getString("prepayStatus"));
			item.put("takeTime", item.getString("takeDate").substring(0, 16));
			item.put("returnTime", item.getString("returnDate").substring(0, 16));
			item.put("curpage", p.get("pageNum"));
			item.put("totalPage", pages);
		}
		JSONObject data = new JSONObject();
		data.put("returnData", items);
		data.put("totalPage", pages);
		return ok(data);
	}

	private Object longRent(Map<String, String> p) {
		if (isEmpty(p.get("linkman")) || isEmpty(p.get("phone"))) {
			return fail("0", "联系人和手机号不能为空");
		}
		JSONObject request = new JSONObject(new HashMap<>(p));
		String id = "LR" + format(new Date(), "yyyyMMdd") + (1001 + db.getJSONArray("longRents").size());
		request.put("id", id);
		db.getJSONArray("longRents").add(request);
		return ok("提交成功", id);
	}

	// ---- payments (stand-in: a payment order is created, and reported paid only after setPaid(true))

	private Object payOrder(Map<String, String> p, String way) {
		JSONObject order = usersOrder(p);
		JSONObject reply = new JSONObject();
		reply.put("resultcode", "0");
		if (order == null) {
			reply.put("message", "订单不存在");
			return reply;
		}
		if ("2".equals(order.getString("prepayStatus"))) {
			reply.put("message", "订单已支付");
			return reply;
		}
		String amount = isEmpty(p.get("orderDeposit")) ? order.getString("orderDeposit") : p.get("orderDeposit");
		JSONObject payment = new JSONObject();
		payment.put("outTradeNo", order.getString("orderNo"));
		payment.put("orderId", order.getString("orderId"));
		payment.put("amount", amount);
		payment.put("way", way);
		payment.put("paid", false);
		db.getJSONArray("payments").add(payment);
		reply.put("resultcode", "1");
		reply.put("message", "success");
		if ("alipay".equals(way)) {
			// This order string carries no sign or sign_type, which the Alipay SDK requires of a
			// real order; only the PayTask in stubs takes it, as it ignores its argument.
			reply.put("payInfo", "out_trade_no=\"" + order.getString("orderNo") + "\"&subject=\"租车订金\"&total_fee=\""
					+ amount + "\"");
		} else {
			// appId and mch_id are fixed and prepayId is built from the order number here, where
			// WeChat Pay's unified order issues them; paySign is a hash code of two fields, not
			// the signature over all pay parameters with the merchant key that WeChat checks.
			JSONObject data = new JSONObject();
			data.put("appId", "wx-stand-in");
			data.put("mch_id", "stand-in");
			data.put("prepayId", "wx" + order.getString("orderNo"));
			data.put("nonceStr", Long.toHexString(random.nextLong()));
			data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
			data.put("paySign", Integer.toHexString((data.getString("prepayId") + data.getString("nonceStr")).hashCode()));
			reply.put("data", data);
		}
		return reply;
	}

	private Object validatePayment(Map<String, String> p) {
		JSONObject payment = null;
		for (JSONObject row : select("payments", r -> r.getString("outTradeNo").equals(p.get("out_trade_no")))) {
			payment = row;
		}
		JSONObject reply = new JSONObject();
		reply.put("resultcode", "1");
		if (payment == null || !paid) {
			reply.put("message", "支付未完成");
			return reply;
		}
		payment.put("paid", true);
		find("orders", "orderId", payment.getString("orderId")).put("prepayStatus", "2");
		reply.put("message", "success");
		return reply;
	}

	private Object version(Map<String, String> p) {
		JSONObject latest = db.getJSONObject("version");
		if (number(p.get("versionNumber")) >= latest.getIntValue("versionNumber")) {
			return fail("1", "已是最新版本");
		}
		JSONObject data = new JSONObject();
		data.put("filePath", latest.getString("filePath"));
		JSONObject reply = ok("发现新版本", data);
		reply.put("resultcode", latest.getBooleanValue("forced") ? "7" : "2");
		return reply;
	}

	// ---- helpers

	private static JSONObject ok(Object data) {
		return ok("成功", data);
	}

	private static JSONObject ok(String message, Object data) {
		JSONObject reply = fail("1", message);
		reply.put("data", data);
		return reply;
	}

	private static JSONObject fail(String code, String message) {
		JSONObject reply = new JSONObject();
		reply.put("resultcode", code);
		reply.put("message", message);
		return reply;
	}

	private List<JSONObject> rows(String table) {
		return select(table, r -> true);
	}

	private List<JSONObject> select(String table, Predicate<JSONObject> filter) {
		List<JSONObject> rows = new ArrayList<>();
		JSONArray array = db.getJSONArray(table);
		for (int i = 0; i < array.size(); i++) {
			if (filter.test(array.getJSONObject(i))) {
				rows.add(array.getJSONObject(i));
			}
		}
		return rows;
	}

	private JSONObject find(String table, String field, String value) {
		List<JSONObject> rows = select(table, r -> value != null && value.equals(r.getString(field)));
		return rows.isEmpty() ? null : rows.get(0);
	}

	private int count(String table, Predicate<JSONObject> filter) {
		return select(table, filter).size();
	}

	private String nextId(String table, String field) {
		long max = 0;
		for (JSONObject row : rows(table)) {
			max = Math.max(max, (long) number(row.getString(field)));
		}
		return String.valueOf(max + 1);
	}

	private int pageSize() {
		return db.getJSONObject("settings").getIntValue("pageSize");
	}

	private int pages(int rows) {
		return Math.max(1, (rows + pageSize() - 1) / pageSize());
	}

	/** Copies of the rows of a 1-based page. */
	private List<JSONObject> page(List<JSONObject> rows, String page) {
		int from = (int) Math.max(0, (number(page) - 1) * pageSize());
		List<JSONObject> copies = new ArrayList<>();
		for (JSONObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize(), rows.size()))) {
			copies.add(new JSONObject(new HashMap<>(row)));
		}
		return copies;
	}

	private static Map<String, String> params(String query) {
		Map<String, String> params = new HashMap<>();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				String value = pair.substring(eq + 1);
				try {
					value = URLDecoder.decode(value, "UTF-8");
				} catch (IllegalArgumentException | IOException e) {
					// raw text that is not URL-encoded stays as it is
				}
				params.put(pair.substring(0, eq), value);
			}
		}
		return params;
	}

	private static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/** The number in the text; 0 when there is none. */
	private static double number(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String money(double amount) {
		return new DecimalFormat("0.00").format(amount);
	}

	private static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** yyyy-MM-dd with an optional HH:mm[:ss]; null when unreadable. */
	private static Date date(String text) {
		if (text == null) {
			return null;
		}
		for (String pattern : new String[] { DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd" }) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				format.setLenient(false);
				return format.parse(text.trim());
			} catch (ParseException e) {
				// next pattern
			}
		}
		return null;
	}

	private static Object resolveDates(Object value) {
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			for (Map.Entry<String, Object> entry : object.entrySet()) {
				entry.setValue(resolveDates(entry.getValue()));
			}
		} else if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			for (int i = 0; i < array.size(); i++) {
				array.set(i, resolveDates(array.get(i)));
			}
		} else if (value instanceof String && ((String) value).matches("@(D|d|ms)[+-]\\d+( \\d\\d:\\d\\d)?")) {
			String text = (String) value;
			String[] parts = text.substring(1).split("(?=[+-])| ");
			Calendar day = Calendar.getInstance();
			day.set(Calendar.HOUR_OF_DAY, 10);
			day.set(Calendar.MINUTE, 0);
			day.set(Calendar.SECOND, 0);
			day.set(Calendar.MILLISECOND, 0);
			day.add(Calendar.DATE, Integer.parseInt(parts[1].replace("+", "")));
			if (parts.length > 2) {
				day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[2].substring(0, 2)));
				day.set(Calendar.MINUTE, Integer.parseInt(parts[2].substring(3)));
			}
			return "ms".equals(parts[0]) ? (Object) day.getTimeInMillis()
					: format(day.getTime(), "D".equals(parts[0]) ? DATE_TIME : "yyyy-MM-dd");
		}
		return value;
	}


	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
