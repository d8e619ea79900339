/*
 * A Gson deserializer for StationInfo that accepts pumpList either as a JSON array of Pump objects
 * or as an object wrapping them in a PumpArray. It first binds the other fields with a plain Gson
 * instance, then reads pumpList by hand and stores it in pumps. pumps is left null when the key is
 * absent or holds JSON null.
 */
package com.aldedex.speedpassplus.data.remote

import com.aldedex.speedpassplus.data.remote.model.Pump
import com.aldedex.speedpassplus.data.remote.model.PumpArray
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StationInfoDeserializer  : JsonDeserializer<StationInfo>{
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): StationInfo {
        val jsonObject = json.asJsonObject
        val gson = Gson()
        // A fresh Gson has no adapters registered, so this parse does not call back into this
        // deserializer.
        val stationInfo = gson.fromJson<Any>(json, StationInfo::class.java as Type) as StationInfo
        val pumpList : List<Pump>?
        if (jsonObject.has("pumpList")) {
            if(!jsonObject.get("pumpList").isJsonNull) {
                if (jsonObject["pumpList"].isJsonArray) {
                    val collectionType =
                        object : TypeToken<List<Pump>>() {}.type
                    pumpList = gson.fromJson<List<Pump>>(
                        jsonObject["pumpList"],
                        collectionType
                    )
                }
                else{
                    // pumpList given as an object wrapping the pumps
                    val singlePump = gson.fromJson(jsonObject["pumpList"], PumpArray::class.java)
                    // The wrapped pumps are copied into a new list, so both input shapes end up as
                    // a List<Pump>.
                    pumpList = mutableListOf<Pump>()
                    pumpList.addAll(singlePump.pump)
                }
            }
            else{
                pumpList = null
            }
        }
        else{
            pumpList = null
        }
        stationInfo.pumps = pumpList?.toMutableList()
        return stationInfo
    }

}
