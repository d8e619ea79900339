/*
 * Captures the List of DayStationSchedule type that fromStringToDayStationScheduleList passes to
 * Gson.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class FuelStationsConvertersDayStationScheduleListFromJsonType : TypeToken<List<DayStationSchedule>>(){

}
