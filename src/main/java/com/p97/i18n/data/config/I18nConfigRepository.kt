/*
 * Reads the bundled JSON assets with org.json into LanguageResponse and LanguageDetailsResponse
 * objects. The language list is parsed once and cached; a language's strings are parsed again on
 * every request.
 */
package com.p97.i18n.data.config

import android.content.Context
import android.util.Log
import com.p97.i18n.network.response.LanguageDetailsResponse
import com.p97.i18n.network.response.LanguageResponse
import java.io.FileNotFoundException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the languages and strings bundled in the app's assets, which seed the database on first
 * run. languages.json: [{"languageId", "languageName", "isDefault"}]; <languageId>.json:
 * {"version", "stringDictionary": {key: value}}. A missing file reads as no languages / no strings.
 */
class I18nConfigRepository(
    private val context: Context,
    private val config: I18nConfig
) {

    companion object {
        val TAG = I18nConfigRepository::class.java.name
    }

    /**
     * Parsed on first access and then kept. Only a missing file is tolerated: malformed JSON, or
     * an item without languageId or languageName, throws JSONException, and the next access
     * retries.
     */
    val langs: List<LanguageResponse> by lazy {
        val text = readAsset("languages.json") ?: return@lazy emptyList<LanguageResponse>()
        val array = JSONArray(text)
        (0 until array.length()).map { i ->
            val item = array.getJSONObject(i)
            LanguageResponse(
                item.getString("languageId"),
                item.getString("languageName"),
                item.optBoolean("isDefault", false)
            )
        }
    }

    fun getLangDetails(languageId: String): LanguageDetailsResponse {
        // Example: {"version":4,"stringDictionary":{"ok":"OK"}} gives version 4 and {ok=OK}.
        // Without stringDictionary the map is empty, but the version is still read.
        val text = readAsset("$languageId.json") ?: return LanguageDetailsResponse(0, emptyMap())
        val json = JSONObject(text)
        val dictionary = json.optJSONObject("stringDictionary") ?: JSONObject()
        val strings = LinkedHashMap<String, String>()
        for (key in dictionary.keys()) {
            strings[key] = dictionary.getString(key)
        }
        return LanguageDetailsResponse(json.optInt("version", 0), strings)
    }

    private fun readAsset(name: String): String? {
        return try {
            // Reads the whole file as UTF-8 and closes it; only FileNotFoundException becomes
            // null, and other I/O errors propagate.
            context.assets.open("${config.assetsFolder}/$name").bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            Log.d(TAG, "No bundled ${config.assetsFolder}/$name")
            null
        }
    }
}
