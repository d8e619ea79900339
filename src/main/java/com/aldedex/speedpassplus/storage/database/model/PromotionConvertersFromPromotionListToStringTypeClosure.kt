/*
 * Captures List<Promotion?>? as a TypeToken, so Gson can serialize promotion lists.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class PromotionConvertersFromPromotionListToStringTypeClosure : TypeToken<List<Promotion?>?>()
