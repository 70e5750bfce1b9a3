/*
 * RequestExecutor also calls it for parse failures and cancels, with status 0.
 */
package com.dh.pandacar.framework.net.fgview;

/**
 * Receives a failed request (HTTP status or request error), on the main thread.
 */
public interface OnResultErrorListener {

	void onResultErr(Result result);
}
