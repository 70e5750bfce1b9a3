/*
 * RequestExecutor creates one per successful parse and passes it to onResponse.
 */
package com.dh.pandacar.framework.net.fgview;

/**
 * What the parser made of a reply body; the result is null when the parser gave nothing.
 */
public class Response<T> {

	private final T result;

	public Response(T result) {
		this.result = result;
	}

	public T getResult() {
		return result;
	}
}
