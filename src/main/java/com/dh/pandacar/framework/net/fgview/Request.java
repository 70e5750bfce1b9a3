/*
 * A plain holder that RequestExecutor reads. getUrl gives the address for the GET, and getParser
 * turns the body into a result; with no parser, the body text is the result. getOnFgSuccListener
 * receives the raw body. No member uses the type parameter T.
 */
package com.dh.pandacar.framework.net.fgview;

import java.util.Map;

/**
 * One backend request: the address (all data rides in its query; every request is a GET, so the
 * method code and params callers set are not kept), the parser that turns the reply body into a
 * bean, and an optional listener for the raw body.
 */
public class Request<T> {

	private String url;
	private ResponseParser parser;
	private OnFgSuccListener onFgSuccListener;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setRequestType(int type) {
	}

	public ResponseParser getParser() {
		return parser;
	}

	public void setParser(ResponseParser parser) {
		this.parser = parser;
	}

	public void setParams(Map<String, String> params) {
	}

	public OnFgSuccListener getOnFgSuccListener() {
		return onFgSuccListener;
	}

	public void setOnFgSuccListener(OnFgSuccListener onFgSuccListener) {
		this.onFgSuccListener = onFgSuccListener;
	}
}
