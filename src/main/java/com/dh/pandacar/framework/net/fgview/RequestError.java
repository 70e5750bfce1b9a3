/*
 * A value object built by RequestExecutor. Only toString exposes its contents, and exception is
 * null when there was no address.
 */
package com.dh.pandacar.framework.net.fgview;

/**
 * Why a request got no reply: no address, an I/O failure or a timeout.
 */
public class RequestError {

	private final String message;
	private final Exception exception;

	public RequestError(String message, Exception exception) {
		this.message = message;
		this.exception = exception;
	}

	@Override
	public String toString() {
		return "RequestError [message=" + message + ", exception=" + exception + "]";
	}
}
