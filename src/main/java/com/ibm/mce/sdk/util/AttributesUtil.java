/*
 * Wraps attribute lists and key lists into the JSON request bodies; the per-attribute conversion
 * is done by AttributeJson.
 */
package com.ibm.mce.sdk.util;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.attributes.AttributeJson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the bodies of the server's attribute requests: {"attributes":[{key,type,value}...]}
 * to set, {"keys":[...]} to delete.
 */
public class AttributesUtil {

	public static JSONArray createJSONAttributesArray(List<Attribute> attributes) throws JSONException {
		return AttributeJson.toJSONArray(attributes);
	}

	public static String getAttributesAsString(List<Attribute> attributes) throws JSONException {
		JSONObject body = new JSONObject();
		body.put("attributes", createJSONAttributesArray(attributes));
		return body.toString();
	}

	public static String getAttributeKeysAsString(List<String> attributeKeys) throws JSONException {
		JSONArray keys = new JSONArray();
		// Keys keep their list order and any duplicates. An empty list gives {"keys":[]}, and a
		// null list throws NullPointerException in this loop.
		for (String key : attributeKeys) {
			keys.put(key);
		}
		JSONObject body = new JSONObject();
		body.put("keys", keys);
		return body.toString();
	}
}
