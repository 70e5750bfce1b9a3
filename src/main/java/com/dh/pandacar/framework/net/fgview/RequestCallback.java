/*
 * RequestExecutor calls exactly one slot per request, after it dismisses the loading dialog when
 * autoDismiss is on. A cancelled dialog wins: onResponseDataError is called even if the fetch
 * succeeded.
 */
package com.dh.pandacar.framework.net.fgview;

/**
 * Outcome of a request, delivered on the main thread in one of four slots. Each slot is a default
 * method that does nothing, so an implementer overrides only the slots it handles.
 * <ul>
 * <li>onResponse: the parser ran; the result may be null</li>
 * <li>onResponseDataError: the parser threw, or the loading dialog was cancelled</li>
 * <li>onStatusCodeError: HTTP status other than 2xx</li>
 * <li>onRequestError: no address, I/O failure, timeout</li>
 * </ul>
 */
public interface RequestCallback<T> {

	/**
	 * response is never null here; its result can be.
	 */
	default void onResponse(Request<T> request, Response<T> response) {
	}

	default void onResponseDataError(Request<T> request) {
	}

	default void onStatusCodeError(Request<T> request, int statusCode) {
	}

	default void onRequestError(Request<T> request, RequestError error) {
	}
}
