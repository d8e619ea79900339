/*
 * Converts events to and from JSON one at a time or as arrays, with attributes going through
 * AttributeJson and timestamps through Iso8601. Arrays keep their order, and one element that
 * fails to convert makes the whole array call throw.
 */
package com.ibm.mce.sdk.events;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import com.ibm.mce.sdk.attributes.AttributeJson;
import com.ibm.mce.sdk.util.Iso8601;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event as JSON: {type, name, timestamp (ISO 8601), attributes [...], attribution, mailingId},
 * the form the server takes and the events table keeps.
 */
public class EventJson {

	public enum Key {
		type, name, timestamp, attributes, attribution, mailingId
	}

	public static JSONObject toJSON(Event event) throws JSONException {
		JSONObject json = new JSONObject();
		json.put(Key.type.name(), event.getType());
		json.put(Key.name.name(), event.getName());
		json.put(Key.timestamp.name(), Iso8601.toString(event.getTimestamp()));
		// Null attributes, attribution and mailing id are left out rather than written as JSON
		// null, so fromJSON finds them absent and reads them back as null.
		if (event.getAttributes() != null) {
			json.put(Key.attributes.name(), AttributeJson.toJSONArray(event.getAttributes()));
		}
		if (event.getAttribution() != null) {
			json.put(Key.attribution.name(), event.getAttribution());
		}
		if (event.getMailingId() != null) {
			json.put(Key.mailingId.name(), event.getMailingId());
		}
		return json;
	}

	public static Event fromJSON(JSONObject json) throws JSONException {
		List<Attribute> attributes = null;
		if (json.has(Key.attributes.name())) {
			// Attributes must be an array of attribute objects; a non-string attribute type makes
			// the whole event fail.
			attributes = AttributeJson.fromJSONArray(json.getJSONArray(Key.attributes.name()));
		}
		// type, name and timestamp are read with optString and a null fallback, so a missing one
		// doesn't throw here.
		return new Event(json.optString(Key.type.name(), null), json.optString(Key.name.name(), null),
				Iso8601.toDate(json.optString(Key.timestamp.name(), null)), attributes,
				json.has(Key.attribution.name()) ? json.getString(Key.attribution.name()) : null,
				json.has(Key.mailingId.name()) ? json.getString(Key.mailingId.name()) : null);
	}

	public static JSONArray toJSONArray(Event[] events) throws JSONException {
		JSONArray array = new JSONArray();
		for (Event event : events) {
			array.put(toJSON(event));
		}
		return array;
	}

	public static JSONArray toJSONArray(List<Event> events) throws JSONException {
		// Copies the list into an array and reuses the array overload, so both overloads give the
		// same output.
		return toJSONArray(events.toArray(new Event[0]));
	}

	public static List<Event> fromJSONArray(JSONArray array) throws JSONException {
		List<Event> events = new LinkedList<Event>();
		for (int i = 0; i < array.length(); i++) {
			events.add(fromJSON(array.getJSONObject(i)));
		}
		return events;
	}
}
