/*
 * Contract for per-type JSON conversion; JsonUtil.ListTemplate applies it to each element of a
 * list or array.
 */
package com.ibm.mce.sdk.util.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts objects of one type to and from JSON objects.
 */
public interface JsonTemplate<T> {

	public JSONObject toJSON(T object) throws JSONException;

	public T fromJSON(JSONObject json) throws JSONException;
}
