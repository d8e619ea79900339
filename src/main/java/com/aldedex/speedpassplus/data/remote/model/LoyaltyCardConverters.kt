/*
 * Converts the partners list to and from a JSON string with Gson so Room can store it in one text
 * column. A null input gives null in both directions.
 */
package com.aldedex.speedpassplus.data.remote.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LoyaltyCardConverters {
    @TypeConverter
    fun fromStringToPartnersList(value: String?): List<Partner>? {
        value?.let {
            // The TypeToken keeps the List<Partner> element type, so Gson builds Partner objects
            // rather than generic maps.
            val listType = object : TypeToken<List<Partner>>() {}.type
            return Gson().fromJson(value, listType)
        } ?: return null
    }

    @TypeConverter
    fun fromPartnersListToString(value: List<Partner>?): String? {
        value?.let {
            val listType = object : TypeToken<List<Partner>>() {}.type
            return Gson().toJson(value, listType)
        } ?: return null
    }
}
