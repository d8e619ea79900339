/*
 * Also subclasses TypeToken, capturing List<Partner> for Gson despite type erasure.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.reflect.TypeToken

class LoyaltyCardConvertersFromStringToPartnersListTypeClosure : TypeToken<List<Partner>>()
