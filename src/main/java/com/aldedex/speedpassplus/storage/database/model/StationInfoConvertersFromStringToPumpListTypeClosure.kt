/*
 * Captures the type List<Pump> as a TypeToken, for Gson conversion.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class StationInfoConvertersFromStringToPumpListTypeClosure : TypeToken<List<Pump>>()
