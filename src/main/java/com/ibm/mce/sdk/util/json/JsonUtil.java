/*
 * Holds ListTemplate, which maps lists to JSON arrays and back by handing each element to a
 * JsonTemplate.
 */
package com.ibm.mce.sdk.util.json;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSON helpers built on JsonTemplate.
 */
public class JsonUtil {

	/**
	 * Converts lists to and from JSON arrays, one element at a time, through a template.
	 */
	public static class ListTemplate<T> {

		public JSONArray toJsonArray(List<T> list, JsonTemplate<T> template) throws JSONException {
			JSONArray array = new JSONArray();
			// A null list gives an empty array, and a null array below gives an empty list, so
			// neither method returns null.
			if (list != null) {
				for (T item : list) {
					array.put(template.toJSON(item));
				}
			}
			return array;
		}

		public List<T> fromJSONArray(JSONArray array, JsonTemplate<T> template) throws JSONException {
			List<T> list = new LinkedList<T>();
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// Every element must be a JSON object: getJSONObject throws JSONException
					// otherwise, and the whole conversion fails.
					list.add(template.fromJSON(array.getJSONObject(i)));
				}
			}
			return list;
		}
	}
}
