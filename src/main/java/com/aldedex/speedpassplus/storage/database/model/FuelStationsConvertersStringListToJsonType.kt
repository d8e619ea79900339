/*
 * Captures the List of String type that fromStringListToString uses for serialization.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class FuelStationsConvertersStringListToJsonType : TypeToken<List<String>>(){

}
