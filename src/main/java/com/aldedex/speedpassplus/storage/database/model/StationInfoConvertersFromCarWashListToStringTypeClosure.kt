/*
 * Captures the type List<CarWashDetails> as a TypeToken, for Gson conversion.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class StationInfoConvertersFromCarWashListToStringTypeClosure : TypeToken<List<CarWashDetails>>()
