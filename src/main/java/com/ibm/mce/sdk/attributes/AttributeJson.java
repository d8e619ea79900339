/*
 * Converts attributes one at a time or as JSON arrays, keeping list order. Only string attributes
 * can be read back; any other type makes fromJSON, and so the whole fromJSONArray call, throw.
 */
package com.ibm.mce.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An attribute as JSON: {"key": name, "type": type name, "value": value}, the form the server
 * takes, the queue keeps and the attribute store compares.
 */
public class AttributeJson {

	public enum Key {
		key, type, value
	}

	public static JSONObject toJSON(Attribute attribute) throws JSONException {
		JSONObject json = new JSONObject();
		json.put(Key.key.name(), attribute.getKey());
		json.put(Key.type.name(), attribute.getType());
		// A null value is written as JSONObject.NULL so the "value" key stays present; put with a
		// plain null would drop the key.
		json.put(Key.value.name(), attribute.getValue() != null ? attribute.getValue() : JSONObject.NULL);
		return json;
	}

	/**
	 * @throws JSONException for an attribute of a type this SDK doesn't know
	 */
	public static Attribute fromJSON(JSONObject json) throws JSONException {
		// "key" is required, and getString throws JSONException without it; a missing "type" is
		// read as the string type.
		String key = json.getString(Key.key.name());
		String type = json.optString(Key.type.name(), Attribute.STRING_TYPE);
		if (Attribute.STRING_TYPE.equals(type)) {
			// A JSON null value becomes a null Java value, matching what toJSON writes for null.
			return new StringAttribute(key, json.isNull(Key.value.name()) ? null : json.getString(Key.value.name()));
		}
		throw new JSONException("Unknown attribute type " + type + " for " + key);
	}

	public static JSONArray toJSONArray(List<Attribute> attributes) throws JSONException {
		JSONArray array = new JSONArray();
		for (Attribute attribute : attributes) {
			array.put(toJSON(attribute));
		}
		return array;
	}

	public static List<Attribute> fromJSONArray(JSONArray array) throws JSONException {
		List<Attribute> attributes = new LinkedList<Attribute>();
		for (int i = 0; i < array.length(); i++) {
			attributes.add(fromJSON(array.getJSONObject(i)));
		}
		return attributes;
	}
}
