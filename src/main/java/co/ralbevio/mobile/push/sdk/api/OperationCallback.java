/*
 * Both methods hand back the operation's subject along with its OperationResult, so a single
 * callback object can tell operations apart.
 */
package co.ralbevio.mobile.push.sdk.api;

/**
 * Receives the outcome of an asynchronous SDK operation on the given subject.
 *
 * @param <T> the operation's subject (an attributes operation, an event, ...)
 */
public interface OperationCallback<T> {

	public void onSuccess(T subject, OperationResult result);

	public void onFailure(T subject, OperationResult result);
}
