/*
 * Captures the schedule list type that fromDayStationScheduleListToString uses when writing JSON.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class FuelStationsConvertersDayStationScheduleListToJsonType : TypeToken<List<DayStationSchedule>>(){

}
