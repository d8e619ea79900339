package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

/**
 * Lets Gson decode a JSON array into a List<String>.
 */
class FuelStationsConvertersFromStringToStringListTypeClosure1x1 : TypeToken<List<String>>(){

}
