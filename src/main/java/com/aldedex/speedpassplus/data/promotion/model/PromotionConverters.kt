/*
 * Room type converters that turn the promotion list columns into JSON strings with Gson and back
 * again. Each method builds a TypeToken so Gson keeps the list's element type, which erasure would
 * otherwise lose, and creates a fresh Gson per call. Reading and writing must use matching element
 * types for a stored string to decode.
 */
package com.aldedex.speedpassplus.data.promotion.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PromotionConverters {
    @TypeConverter
    fun fromStringToPromotionV2List(value: String): List<PromotionV2> {
        val type = object : TypeToken<List<PromotionV2>?>() {}.type
        // An empty string gives null here.
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromPromotionV2ListToString(value: List<PromotionV2>): String {
        val type = object : TypeToken<List<PromotionV2?>?>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun fromStringToPromotionList(value: String): List<Promotion> {
        val type = object : TypeToken<List<Promotion?>?>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromPromotionListToString(value: List<Promotion>): String {
        val type = object : TypeToken<List<Promotion?>?>() {}.type
        return Gson().toJson(value, type)
    }
}
