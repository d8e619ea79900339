/*
 * Subclasses Gson's TypeToken so the full generic type List<Partner> is kept at runtime.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class LoyaltyCardConvertersFromPartnersListToStringTypeClosure : TypeToken<List<Partner>>()
