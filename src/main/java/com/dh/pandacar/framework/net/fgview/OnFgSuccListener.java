/*
 * Called by RequestExecutor with the reply text, before onResponse.
 */
package com.dh.pandacar.framework.net.fgview;

/**
 * Receives the raw reply body of a successful request, on the main thread.
 */
public interface OnFgSuccListener {

	void onFgSucc(String body);
}
