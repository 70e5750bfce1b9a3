package com.dh.pandacar.framework.net.fgview;

/**
 * Turns a reply body into the request's result on the worker thread. Subclasses override parse or
 * parseResponse; the executor calls parse, which hands over to parseResponse, which returns the
 * body unchanged.
 */
public abstract class ResponseParser {

	public ResponseParser() {
	}

	public Object parse(String body) {
		return parseResponse(body);
	}

	public Object parseResponse(String body) {
		return body;
	}
}
