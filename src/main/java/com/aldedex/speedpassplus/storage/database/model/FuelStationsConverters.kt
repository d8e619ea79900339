/*
 * Room type converters that store string lists and day schedule lists as JSON text in a single
 * column and parse that text back with Gson. Each method maps null to null in both directions and
 * builds a new Gson on every call. The TypeToken subclasses carry the full generic list type,
 * which a plain class literal would lose to erasure.
 */
package com.aldedex.speedpassplus.storage.database.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.lang.reflect.Type

class FuelStationsConverters {

    @TypeConverter
    fun fromStringListToString(stringList: List<String>?) : String? {
        if (stringList == null) {
            return null
        }
        val gson = Gson()
        val type: Type = FuelStationsConvertersStringListToJsonType().type
        return gson.toJson(stringList, type)
    }
    @TypeConverter
    fun fromStringToStringList(stringListString: String?) : List<String>? {
        if (stringListString == null) {
            return null
        }
        val gson = Gson()
        val type: Type = FuelStationsConvertersStringListFromJsonType().type
        return gson.fromJson<List<String>>(stringListString, type)
    }

    @TypeConverter
    fun fromDayStationScheduleListToString(scheduleList: List<DayStationSchedule>?) : String? {
        if (scheduleList == null) {
            return null
        }
        val gson = Gson()

        val type: Type = FuelStationsConvertersDayStationScheduleListToJsonType().type
        return gson.toJson(scheduleList, type)
    }
    @TypeConverter
    fun fromStringToDayStationScheduleList(scheduleListString: String?) : List<DayStationSchedule>? {
        if (scheduleListString == null) {
            return null
        }
        val gson = Gson()
        // The token's type makes Gson build DayStationSchedule objects; with a raw List type it
        // would return untyped maps.
        val type: Type = FuelStationsConvertersDayStationScheduleListFromJsonType().type
        return gson.fromJson<List<DayStationSchedule>>(scheduleListString, type)
    }
}
