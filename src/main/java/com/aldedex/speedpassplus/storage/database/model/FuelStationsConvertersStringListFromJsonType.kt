/*
 * Captures the List of String type that fromStringToStringList gives to Gson.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class FuelStationsConvertersStringListFromJsonType : TypeToken<List<String>>(){

}
