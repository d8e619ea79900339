/*
 * Holds the full List<String> type for Gson, which a plain class literal loses through erasure.
 */
package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
