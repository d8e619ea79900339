/*
 * Null-tolerant JSONObject readers used by the model parsers, plus the merge that keeps the
 * favourite-site list ordered by use count.
 */
package com.pelsania.speedpassplus.lib.utilities

import com.pelsania.speedpassplus.lib.models.FavoriteSiteInfo
import org.json.JSONObject

/** The value under [key], or null when the key is absent or JSON null. */
fun JSONObject.getStringOrNull(key: String): String? =
    if (has(key) && !isNull(key)) getString(key) else null

/**
 * optInt gives 0 for text that does not parse as a number, so null means only that the key is
 * absent or JSON null.
 */
fun JSONObject.getIntOrNull(key: String): Int? =
    if (has(key) && !isNull(key)) optInt(key) else null

fun JSONObject.getBooleanOrNull(key: String): Boolean? =
    if (has(key) && !isNull(key)) optBoolean(key) else null

/**
 * Can still be null for a present value that is not an object, because optJSONObject returns null
 * then.
 */
fun JSONObject.getJSONObjectOrNull(key: String): JSONObject? =
    if (has(key) && !isNull(key)) optJSONObject(key) else null

/**
 * Merges one check-in into the stored favourite sites: a site already in the list has its count raised by the
 * new entry's count, a new site is added; the list comes back with the most visited sites first.
 */
fun FavoriteSiteInfo.handle(sites: ArrayList<FavoriteSiteInfo>): ArrayList<FavoriteSiteInfo> {
    // Sites are matched on locationId alone; two entries with null ids match each other.
    val existing = sites.firstOrNull { it.locationId == locationId }
    if (existing != null) {
        existing.localFavoriteCount += localFavoriteCount
        existing.stationAddress = stationAddress
    } else {
        sites.add(this)
    }
    // Sorts in place, so the list passed in is itself changed and returned. The sort is stable, so
    // equal counts keep their order. For example, with counts 5 and 2 and a new entry of count 4
    // for the second site, that site reaches 6 and moves first.
    sites.sortByDescending { it.localFavoriteCount }
    return sites
}
