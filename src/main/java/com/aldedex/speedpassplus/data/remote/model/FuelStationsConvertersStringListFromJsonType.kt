/*
 * A TypeToken subclass that captures the generic type List<String> for Gson.
 */
package com.aldedex.speedpassplus.data.remote.model

import com.google.gson.reflect.TypeToken

class FuelStationsConvertersStringListFromJsonType : TypeToken<List<String>>()
