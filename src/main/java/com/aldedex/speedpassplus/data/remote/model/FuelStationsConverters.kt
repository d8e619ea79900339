/*
 * Room type converters that store a list of DayStationSchedule as one JSON string column and
 * rebuild it with Gson. Both directions return null for null input instead of writing a JSON null.
 */
package com.aldedex.speedpassplus.data.remote.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FuelStationsConverters {
    @TypeConverter
    fun fromDayStationScheduleListToString(value: List<DayStationSchedule>?): String? {
        return value?.let {
            val gson = Gson()
            val type = object : TypeToken<List<DayStationSchedule>>() {}.type
            gson.toJson(value, type)
        }
    }

    @TypeConverter
    fun fromStringToDayStationScheduleList(value: String?): List<DayStationSchedule>?{
        return value?.let {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DayStationSchedule objects rather than generic maps.
            val type = object : TypeToken<List<DayStationSchedule>>() {}.type
            gson.fromJson(value, type)
        }
    }
}
