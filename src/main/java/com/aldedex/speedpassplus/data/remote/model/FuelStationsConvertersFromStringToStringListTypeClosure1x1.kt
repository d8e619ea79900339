package com.aldedex.speedpassplus.data.remote.model

import com.google.gson.reflect.TypeToken

/**
 * Same captured List<String> type, used for the reading direction.
 */
class FuelStationsConvertersFromStringToStringListTypeClosure1x1 : TypeToken<List<String>>()
