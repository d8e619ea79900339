/*
 * Converts pump and car wash lists to JSON strings and back with Gson. A TypeToken keeps the
 * element type through generic erasure, so a string written by one method reads back with its
 * paired method. Each call builds a new Gson instance, and no state is shared between calls.
 */
package com.aldedex.speedpassplus.data.remote.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StationInfoConverters {

    fun fromStringToPumpList(value: String): List<Pump> {
        val type = object: TypeToken<List<Pump>>() {}.type
        return Gson().fromJson(value, type)
    }

    fun fromPumpListToString(value: List<Pump>): String {
        val type = object: TypeToken<List<Pump>>() {}.type
        return Gson().toJson(value, type)
    }

    fun fromStringToCarWashList(value: String): List<CarWashDetails> {
        val type = object: TypeToken<List<CarWashDetails>>() {}.type
        return Gson().fromJson(value, type)
    }

    fun fromCarWashListToString(value: List<CarWashDetails>): String {
        val type = object: TypeToken<List<CarWashDetails>>() {}.type
        return Gson().toJson(value, type)
    }
}
