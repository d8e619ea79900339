/*
 * Captures List<PromotionV2?>? as a TypeToken, so Gson can serialize PromotionV2 lists.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class PromotionConvertersFromPromotionV2ListToStringTypeClosure : TypeToken<List<PromotionV2?>?>()
