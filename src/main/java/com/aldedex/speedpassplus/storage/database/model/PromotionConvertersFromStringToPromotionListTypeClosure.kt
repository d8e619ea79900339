/*
 * Captures List<Promotion?>? as a TypeToken, so Gson can rebuild promotion lists.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class PromotionConvertersFromStringToPromotionListTypeClosure : TypeToken<List<Promotion?>?>()
