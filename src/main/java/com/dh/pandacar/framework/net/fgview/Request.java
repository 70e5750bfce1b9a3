package com.dh.pandacar.framework.net.fgview;

import java.util.Map;

/**
 * One backend request: the address (all data rides in its query), the method code, the parser
 * that turns the reply body into a bean, and an optional listener for the raw body.
 * Callers name the method setter setMethod, setRequestType, setType or setMode, and the parser
 * setter setParser or setCallback; each pair is the same member.
 */
public class Request<T> {

	private String url;
	private int method;
	private ResponseParser parser;
	private Map<String, String> params;
	private OnFgSuccListener onFgSuccListener;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getMethod() {
		return method;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public void setRequestType(int type) {
		setMethod(type);
	}

	public void setType(int type) {
		setMethod(type);
	}

	public void setMode(int mode) {
		setMethod(mode);
	}

	public ResponseParser getParser() {
		return parser;
	}

	public void setParser(ResponseParser parser) {
		this.parser = parser;
	}

	public void setCallback(ResponseParser parser) {
		setParser(parser);
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public OnFgSuccListener getOnFgSuccListener() {
		return onFgSuccListener;
	}

	public void setOnFgSuccListener(OnFgSuccListener onFgSuccListener) {
		this.onFgSuccListener = onFgSuccListener;
	}

	@Override
	public String toString() {
		return "Request [url=" + url + ", method=" + method + "]";
	}
}
