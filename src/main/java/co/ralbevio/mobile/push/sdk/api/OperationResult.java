/*
 * Immutable value that SDK operations build and pass to OperationCallback. The shorter
 * constructors leave the response and the error null, so callers must check both for null, even on
 * failure.
 */
package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.util.HttpHelper;

/**
 * Outcome of an SDK operation: whether it succeeded, the server's response when one was received,
 * and the error that stopped it, if any.
 */
public class OperationResult {

	private final boolean success;
	/**
	 * Null whenever a constructor without a response was used.
	 */
	private final HttpHelper.Response httpResponse;
	private final Throwable error;

	public OperationResult(boolean success) {
		this(success, null, null);
	}

	public OperationResult(boolean success, HttpHelper.Response httpResponse) {
		this(success, httpResponse, null);
	}

	public OperationResult(boolean success, HttpHelper.Response httpResponse, Throwable error) {
		this.success = success;
		this.httpResponse = httpResponse;
		this.error = error;
	}

	public boolean isSuccess() {
		return success;
	}

	public HttpHelper.Response getHttpResponse() {
		return httpResponse;
	}

	public Throwable getError() {
		return error;
	}

	@Override
	public String toString() {
		// Prints only the HTTP status code of the response, or null when there is none.
		return "OperationResult [success=" + success + ", httpResponse="
				+ (httpResponse != null ? httpResponse.getHttpResponseCode() : null) + ", error=" + error + "]";
	}
}
