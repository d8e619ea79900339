/*
 * Captures the same List<String> type as its FromJson counterpart, as a separate class.
 */
package com.aldedex.speedpassplus.data.remote.model

import com.google.gson.reflect.TypeToken

class FuelStationsConvertersStringListToJsonType : TypeToken<List<String>>()
