package com.aldedex.speedpassplus.data.rewards

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import javax.inject.Inject

class RewardsRepository @Inject constructor(
    val userAccountDao: UserAccountDao,
) {
    // First stored loyalty card with the "EMR+" card schema, or null if there is none
    suspend fun getLoyaltyCard(): LoyaltyCard? {
        val loyaltyCards = userAccountDao.getUserLoyaltyCards()
        // Matches the schema exactly and case-sensitively; an empty card list yields null.
        return loyaltyCards.firstOrNull { it.cardSchema.equals("EMR+") }
    }
}
