/*
 * Captures List<PromotionV2?>? as a TypeToken, so Gson can rebuild PromotionV2 lists.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class PromotionConvertersFromStringToPromotionV2ListTypeClosure : TypeToken<List<PromotionV2?>?>()
