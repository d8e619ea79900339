/*
 * Sends one event straight to the server without storing it. The upload runs on one background
 * thread shared by all instances, so sends from every client go out one after another. The result
 * is then passed to the callback on the executor given at construction.
 */
package com.ibm.mce.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.event.EventsClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Sends each event at once on a background thread and reports the outcome through the executor.
 */
public class EventsClientImpl implements EventsClient {

	private static final Executor SEND_EXECUTOR = Executors.newSingleThreadExecutor();

	private final Executor callbackExecutor;

	public EventsClientImpl(Executor callbackExecutor) {
		this.callbackExecutor = callbackExecutor;
	}

	@Override
	public void sendEvent(final Context context, final Event event, final OperationCallback<Event> callback) {
		SEND_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final OperationResult result = EventsManager.sendEvent(context, event);
				if (callback == null) {
					return;
				}
				// Without a callback the result is dropped. Otherwise the result's success flag
				// picks onSuccess or onFailure, and the call runs on the caller's executor.
				callbackExecutor.execute(new Runnable() {
					@Override
					public void run() {
						if (result.isSuccess()) {
							callback.onSuccess(event, result);
						} else {
							callback.onFailure(event, result);
						}
					}
				});
			}
		});
	}
}
