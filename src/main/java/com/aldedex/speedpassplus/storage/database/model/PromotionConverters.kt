/*
 * Lets Room store lists of Promotion or PromotionV2 in a single text column as Gson JSON. Each
 * writer has a matching reader. The TypeToken subclasses supply the full generic list type, which
 * Gson cannot recover from the erased List class.
 */
package com.aldedex.speedpassplus.storage.database.model

import androidx.room.TypeConverter
import com.google.gson.Gson

class PromotionConverters {

    @TypeConverter
    fun fromPromotionV2ListToString(value: List<PromotionV2?>?): String {
        // A null list is written as the JSON text null, not as a database null.
        val type = PromotionConvertersFromPromotionV2ListToStringTypeClosure().type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun fromStringToPromotionV2List(value: String?): List<PromotionV2>? {
        // A null or empty input, or the text "null" written for a null list, reads back as null.
        return Gson().fromJson(value, PromotionConvertersFromStringToPromotionV2ListTypeClosure().type)
    }

    @TypeConverter
    fun fromPromotionListToString(value: List<Promotion?>?): String {
        val type = PromotionConvertersFromPromotionListToStringTypeClosure().type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun fromStringToPromotionList(value: String?): List<Promotion>? {
        // As with the PromotionV2 reader, null, empty or "null" text reads back as null.
        return Gson().fromJson(value, PromotionConvertersFromStringToPromotionListTypeClosure().type)
    }
}
