/*
 * Stores events as JSON rows and uploads them in one request. addEvent inserts a row and can flush
 * at once. sendEvents reads all rows oldest first, uploads the readable ones through send, and
 * deletes every row it read only when the upload succeeded. sendEvent uploads a single event
 * without touching the table. send needs a user id and a channel id from registration, and after a
 * 202 answer it broadcasts the sent events to the app.
 */
package com.ibm.mce.sdk.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.db.DbAdapter;
import com.ibm.mce.sdk.registration.DeliveryChannel;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps events in the events table until they are uploaded, and uploads them:
 * POST {"events":[...]} to base/3.0/apps/{appKey}/users/{userId}/channels/{channelId}/events; the
 * server answers 202. Sent events are broadcast to the app (SEND_EVENTS).
 */
public class EventsManager {

	private static final String TAG = "EventsManager";
	public static final String EVENTS_EXTRA_KEY = "com.ibm.mce.sdk.EVENTS";

	/**
	 * The path is rebuilt on every call from the current app key and registration details, so a
	 * changed registration is used by the next upload.
	 */
	static class EventsUrl extends MceServerUrl {
		String getEventsUrl(Context context) {
			RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			return buildURL(getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
					"users", details.getUserId(), "channels", details.getChannelId(), "events");
		}
	}

	private static final EventsUrl URL = new EventsUrl();

	/**
	 * Keeps the event for the next upload; with flush the upload runs now.
	 */
	public static void addEvent(Context context, Event event, boolean flush) {
		try {
			ContentValues values = new ContentValues();
			values.put(EventsTable.EVENT_COLUMN, EventJson.toJSON(event).toString());
			// This is the same class lock that sendEvents holds as a static synchronized method,
			// so an insert waits until a running upload has read, sent and deleted its batch.
			synchronized (EventsManager.class) {
				DbAdapter.getSQLiteDb(context).insert(EventsTable.TABLE_NAME, null, values);
			}
			Logger.d(TAG, "Event added: " + event);
		} catch (JSONException e) {
			Logger.e(TAG, "Failed to store event " + event, e);
			return;
		}
		if (flush) {
			sendEvents(context);
		}
	}

	/**
	 * Uploads every stored event; on success they are removed from the table.
	 */
	public static synchronized OperationResult sendEvents(Context context) {
		SQLiteDatabase db = DbAdapter.getSQLiteDb(context);
		List<Long> ids = new ArrayList<Long>();
		List<Event> events = new ArrayList<Event>();
		Cursor cursor = db.query(EventsTable.TABLE_NAME, new String[] {EventsTable.ID_COLUMN, EventsTable.EVENT_COLUMN},
				null, null, null, null, EventsTable.ID_COLUMN + " ASC");
		try {
			while (cursor.moveToNext()) {
				// The id is kept before the row is parsed, so a successful round also deletes rows
				// whose JSON no longer parses.
				ids.add(cursor.getLong(0));
				try {
					events.add(EventJson.fromJSON(new JSONObject(cursor.getString(1))));
				} catch (JSONException e) {
					Logger.e(TAG, "Dropping unreadable stored event " + cursor.getString(1), e);
				}
			}
		} finally {
			cursor.close();
		}
		// An empty table counts as success and sends no request.
		if (ids.isEmpty()) {
			return new OperationResult(true);
		}
		// When every row was unreadable there is nothing to send, so the round succeeds and those
		// rows are deleted. Example: with three rows, one unreadable, two events are posted, and
		// on a 202 all three rows are removed.
		OperationResult result = events.isEmpty() ? new OperationResult(true) : send(context, events);
		if (result.isSuccess()) {
			// Rows are deleted by the ids read above rather than by clearing the table, so any row
			// outside this batch is left untouched.
			for (Long id : ids) {
				db.delete(EventsTable.TABLE_NAME, EventsTable.ID_COLUMN + " = ?", new String[] {String.valueOf(id)});
			}
		}
		return result;
	}

	/**
	 * Uploads one event now, without storing it.
	 */
	public static OperationResult sendEvent(Context context, Event event) {
		List<Event> events = new ArrayList<Event>();
		events.add(event);
		return send(context, events);
	}

	private static OperationResult send(Context context, List<Event> events) {
		RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		// Without both ids there is no URL to post to. The result is a failure, so stored events
		// stay in the table.
		if (details.getChannelId() == null || details.getUserId() == null) {
			Logger.i(TAG, "Device not registered - not sending events");
			return new OperationResult(false);
		}
		try {
			JSONArray eventsJson = EventJson.toJSONArray(events);
			JSONObject body = new JSONObject();
			body.put("events", eventsJson);
			HttpHelper.Response response = HttpHelper.postJson(URL.getEventsUrl(context), body.toString());
			// Only 202 counts as success. Any other code, or no response at all, fails with the
			// response attached.
			if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
				Logger.d(TAG, events.size() + " events were sent");
				Bundle bundle = new Bundle();
				// The broadcast carries the same JSON array that was posted, under
				// EVENTS_EXTRA_KEY.
				bundle.putString(EVENTS_EXTRA_KEY, eventsJson.toString());
				DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, bundle, null);
				return new OperationResult(true, response);
			}
			return new OperationResult(false, response);
		} catch (Exception e) {
			Logger.e(TAG, "Failed to send events", e);
			return new OperationResult(false, null, e);
		}
	}
}
