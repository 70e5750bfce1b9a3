package com.dh.pandacar.framework.net.fgview;

/**
 * Outcome of a request, delivered on the main thread in one of four slots. Implementers name the
 * slots differently, so every name is a default method that hands over to the next name of its
 * slot; the executor calls the first name. Override one name per slot.
 * <ul>
 * <li>success (parser ran, result may be null): onResponse, onSuccess</li>
 * <li>data error (the parser threw, or the loading dialog was cancelled): onResponseDataError,
 * onDataError, onCancel, onError, onStart</li>
 * <li>HTTP status other than 2xx: onStatusCodeError, onStatusError, onFailure, onHttpError, onError,
 * onProgress</li>
 * <li>request error (no address, I/O failure, timeout): onRequestError, onError, onFailure</li>
 * </ul>
 */
public interface RequestCallback<T> {

	default void onResponse(Request<T> request, Response<T> response) {
		onSuccess(request, response);
	}

	default void onSuccess(Request<T> request, Response<T> response) {
	}

	default void onResponseDataError(Request<T> request) {
		onDataError(request);
	}

	default void onDataError(Request<T> request) {
		onCancel(request);
	}

	default void onCancel(Request<T> request) {
		onError(request);
	}

	default void onError(Request<T> request) {
		onStart(request);
	}

	default void onStart(Request<T> request) {
	}

	default void onStatusCodeError(Request<T> request, int statusCode) {
		onStatusError(request, statusCode);
	}

	default void onStatusError(Request<T> request, int statusCode) {
		onFailure(request, statusCode);
	}

	default void onFailure(Request<T> request, int statusCode) {
		onHttpError(request, statusCode);
	}

	default void onHttpError(Request<T> request, int statusCode) {
		onError(request, statusCode);
	}

	default void onError(Request<T> request, int statusCode) {
		onProgress(request, statusCode);
	}

	default void onProgress(Request<T> request, int statusCode) {
	}

	default void onRequestError(Request<T> request, RequestError error) {
		onError(request, error);
	}

	default void onError(Request<T> request, RequestError error) {
		onFailure(request, error);
	}

	default void onFailure(Request<T> request, RequestError error) {
	}
}
