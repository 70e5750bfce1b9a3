/*
 * A RuntimeException thrown by parse leads to onResponseDataError instead of onResponse.
 */
package com.dh.pandacar.framework.net.fgview;

/**
 * Turns a reply body into the request's result on the worker thread. Subclasses override parse;
 * by default it returns the body unchanged.
 */
public abstract class ResponseParser {

	public ResponseParser() {
	}

	public Object parse(String body) {
		return body;
	}
}
