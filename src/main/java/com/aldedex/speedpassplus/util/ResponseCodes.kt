package com.aldedex.speedpassplus.util

import org.json.JSONObject

/**
 * The response code of a backend answer, for the callers that pass the JSON as an argument; the
 * same as [JSONObject.getResponseCode] (Extensions.kt).
 */
fun getResponseCode(response: JSONObject?): Int = response.getResponseCode()
