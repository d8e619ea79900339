/*
 * Room calls these in pairs, one per direction; each pair must round-trip, so both JSON methods
 * use the same TypeToken type.
 */
package com.aldedex.speedpassplus.data.local.database

import androidx.room.TypeConverter
import com.aldedex.speedpassplus.data.remote.model.Announcement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * Database-wide column mappings: dates are stored as epoch milliseconds and the announcement list
 * of the account as JSON. Entity-specific lists have their own converters beside the entities.
 */
class Converters {
    /**
     * Millisecond precision survives the round trip: Date(1500).time gives back 1500.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromAnnouncementListToString(value: List<Announcement>?): String? {
        return value?.let {
            // The anonymous TypeToken subclass keeps the element type Announcement, which a plain
            // List class would lose to erasure.
            val type = object : TypeToken<List<Announcement>>() {}.type
            Gson().toJson(value, type)
        }
    }

    @TypeConverter
    fun fromStringToAnnouncementList(value: String?): List<Announcement>? {
        // A null column stays null instead of becoming an empty list.
        return value?.let {
            val type = object : TypeToken<List<Announcement>>() {}.type
            // Malformed JSON makes Gson throw JsonSyntaxException rather than return null.
            Gson().fromJson(value, type)
        }
    }
}
