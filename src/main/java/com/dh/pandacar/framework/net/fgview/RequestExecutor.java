/*
 * execute counts the request, shows the dialog on the calling thread and hands a job to the worker
 * pool. The job calls fetch, which never calls the callback itself but returns the chosen slot as
 * a Runnable, and posts it to the main looper. There the dialog is dismissed, and the cancel flag
 * decides between that outcome and a data error. Set the options before execute, as they are read
 * while it runs.
 */
package com.dh.pandacar.framework.net.fgview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a Request: an HTTP GET of its address on a worker thread, the parser on that thread, and
 * the outcome on the main thread in one of the RequestCallback slots. Optionally shows a loading
 * dialog meanwhile (setShowLoading).
 * If the user cancels that dialog the outcome becomes a data error. The JVM's http.proxyHost /
 * http.proxyPort settings apply.
 */
public class RequestExecutor {

	private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "request");
		t.setDaemon(true);
		return t;
	});
	/** Requests started whose outcome has not been delivered yet. */
	private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
	/** Last good body per address, for requests with the cache on; served when the network fails. */
	private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean showLoading;
	private boolean cancelable = true;
	private boolean cacheEnabled;
	private boolean async = true;
	private boolean autoDismiss = true;
	private ProgressDialog loadingDialog;
	private volatile boolean cancelled;

	public RequestExecutor(Context context) {
		this.context = context;
	}

	public static int inFlight() {
		return IN_FLIGHT.get();
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	public void setAsync(boolean async) {
		this.async = async;
	}

	public void setAutoDismiss(boolean autoDismiss) {
		this.autoDismiss = autoDismiss;
	}

	/** Failures (HTTP status or request error) go to the listener; a raw-body listener on the request gets success. */
	public void execute(Request<?> request, final OnResultErrorListener listener) {
		// Success reaches only the request's OnFgSuccListener, since onResponse keeps its empty
		// default. Status 0 with no error means a parse failure or a cancel; a 404 gives status
		// 404.
		execute(request, new RequestCallback<Object>() {
			@Override
			public void onResponseDataError(Request<Object> r) {
				listener.onResultErr(new Result(0, null));
			}

			@Override
			public void onStatusCodeError(Request<Object> r, int statusCode) {
				listener.onResultErr(new Result(statusCode, null));
			}

			@Override
			public void onRequestError(Request<Object> r, RequestError error) {
				listener.onResultErr(new Result(0, error));
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void execute(final Request request, final RequestCallback callback) {
		// Released in the finally on the main thread, so inFlight stays above zero until the
		// callback has returned or thrown.
		IN_FLIGHT.incrementAndGet();
		showLoadingDialog();
		Runnable job = () -> {
			Runnable outcome = fetch(request, callback);
			mainHandler.post(() -> {
				try {
					if (autoDismiss) {
						dismissLoadingDialog();
					}
					// A cancel does not stop the fetch; its outcome is dropped here and a data
					// error is reported instead.
					if (cancelled) {
						callback.onResponseDataError(request);
					} else {
						outcome.run();
					}
				} finally {
					IN_FLIGHT.decrementAndGet();
				}
			});
		};
		// Without async the fetch runs on the calling thread, yet callbacks are still posted to
		// the main thread rather than run inside execute.
		if (async) {
			WORKERS.execute(job);
		} else {
			job.run();
		}
	}

	/** Fetches and parses on the calling thread; returns the callback call to make on the main thread. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Runnable fetch(final Request request, final RequestCallback callback) {
		final String url = request.getUrl();
		if (url == null || url.length() == 0) {
			return () -> callback.onRequestError(request, new RequestError("no url", null));
		}
		String body;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Timeouts raise IOException and take the cache path below.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setRequestMethod("GET");
			final int status = conn.getResponseCode();
			// Integer division keeps the hundreds digit: 204 gives 2 and passes, 304 gives 3 and
			// fails. Status failures never use the cache.
			if (status / 100 != 2) {
				conn.disconnect();
				return () -> callback.onStatusCodeError(request, status);
			}
			body = read(conn.getInputStream());
			conn.disconnect();
			if (cacheEnabled) {
				CACHE.put(url, body);
			}
		} catch (final IOException e) {
			// Any IOException, including a malformed address, is served from the cache when the
			// cache is on and holds this URL. Otherwise e goes into a request error.
			body = cacheEnabled ? CACHE.get(url) : null;
			if (body == null) {
				return () -> callback.onRequestError(request, new RequestError(e.toString(), e));
			}
		}
		final String text = body;
		final Object result;
		// With no parser, the body text is the result. A RuntimeException from parse becomes a
		// data error.
		try {
			ResponseParser parser = request.getParser();
			result = parser == null ? text : parser.parse(text);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return () -> callback.onResponseDataError(request);
		}
		return () -> {
			OnFgSuccListener raw = request.getOnFgSuccListener();
			if (raw != null) {
				raw.onFgSucc(text);
			}
			callback.onResponse(request, new Response(result));
		};
	}

	private void showLoadingDialog() {
		// No dialog unless the context is an Activity that is not finishing.
		if (!showLoading || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage("正在加载");
		loadingDialog.setCancelable(cancelable);
		// Touches outside do not cancel; the back key does when cancelable.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelled = true;
			}
		});
		loadingDialog.show();
	}

	private void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.setOnCancelListener(null);
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Bytes are decoded as UTF-8, whatever charset the server declares.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
