/*
 * RequestExecutor's listener adapter builds it: status 0 with an error means a request error, and
 * status 0 with none means a parse failure or a cancel.
 */
package com.dh.pandacar.framework.net.fgview;

/**
 * A failed request as OnResultErrorListener sees it: the HTTP status (0 when there was none) and
 * the request error, if any.
 */
public class Result {

	private final int statusCode;
	private final RequestError error;

	public Result(int statusCode, RequestError error) {
		this.statusCode = statusCode;
		this.error = error;
	}

	@Override
	public String toString() {
		return "Result [statusCode=" + statusCode + ", error=" + error + "]";
	}
}
