/*
 * Keeps the locally stored premium status in step with the promotions fetched from
 * PromotionRepository, reading and writing it through UserAccountDao on the IO dispatcher.
 * handlePremiumStatus is the entry point: it looks up the user id, loads the saved status, fetches
 * promotions, then takes one of three outcomes. An empty promotion list with a false comarch
 * status rewrites the saved status with localized error text. A promotion whose id matches E000005
 * is saved as the new status. Otherwise the saved status is deleted. Null user ids reach the DAO
 * as empty strings.
 */
package com.aldedex.speedpassplus.data.promotion.premium_status

import android.content.Context
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.promotion.PromotionRepository
import com.aldedex.speedpassplus.data.promotion.model.GetPromotionsResponse
import com.aldedex.speedpassplus.data.promotion.model.PromotionV2
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PremiumStatusRepository @Inject constructor(
    var context: Context,
    val userAccountDao: UserAccountDao,
    private val promotionRepository: PromotionRepository
) {

    /**
     * Yields null when no account info is stored or when it has no user info.
     */
    suspend fun getUserId(): String? {
        return withContext(Dispatchers.IO) {
            val userAccountInformation = userAccountDao.getUserAccountInfo()
            return@withContext userAccountInformation?.userInfo?.userId
        }
    }

    suspend fun getPremiumStatus(userId: String?): PremiumStatus? {
        return withContext(Dispatchers.IO) {
            // A null user id is turned into an empty string, so the DAO is still queried rather
            // than skipped.
            return@withContext userAccountDao.getPremiumStatus(userId.orEmpty())
        }
    }

    /**
     * Updates the saved premium status from the current promotions
     */
    suspend fun handlePremiumStatus() {
        return withContext(Dispatchers.IO) {
            val userId = getUserId()

            val currentPremiumStatus = getPremiumStatus(userId)
            val promotionsResponse = promotionRepository.getPromotionResponse()
            val premiumPromo = getActivePremiumStatus(promotionsResponse?.promotionsV2)

            // The error check runs first, so a failed fetch keeps a stored row instead of deleting
            // it. An empty list with a true comarch status falls through to deletion, because find
            // on an empty list gives null.
            if (receivedPremiumError(promotionsResponse)) {
                replaceSavedPremiumStatusWithError(currentPremiumStatus)
            } else if (premiumPromo != null) {
                savePremiumStatusPromo(premiumPromo, userId)
            } else {
                deletePremiumStatus(userId)
            }
        }
    }

    /**
     * Delete premium status from db
     */
    private suspend fun deletePremiumStatus(userId: String?) {
        withContext(Dispatchers.IO) {
            userAccountDao.deletePremiumStatus(userId.orEmpty())
        }
    }

    private suspend fun insertPremiumStatus(premiumStatus: PremiumStatus) {
        withContext(Dispatchers.IO) {
            userAccountDao.insertPremiumStatus(premiumStatus)
        }
    }

    /**
     * Check if we received an empty list of promotions together with a failed comarch status
     */
    private fun receivedPremiumError(promotionsResponse: GetPromotionsResponse?): Boolean {
        // Both conditions must hold. A null response or a null list compares unequal to true,
        // giving false, so the second operand is only reached with a non-null response.
        return promotionsResponse?.promotionsV2?.isEmpty() == true
                && !promotionsResponse.comarchComStatus
    }

    /**
     * Gets premium status promo from the response
     */
    private fun getActivePremiumStatus(
        promotions: List<PromotionV2>?
    ): PromotionV2? {
        // Takes the first matching promotion and ignores any later duplicates.
        return promotions?.find { isPremiumStatusPromotion(it) }
    }

    private fun isPremiumStatusPromotion(promotion: PromotionV2): Boolean {
        // The comparison ignores case, so a lowercase id also matches.
        return promotion.promotionInformation.details.promoId.equals("E000005", true)
    }

    /**
     * Replaces the saved premium status with a pre error
     */
    private suspend fun replaceSavedPremiumStatusWithError(
        premiumStatus: PremiumStatus?
    ) {
        // With no saved status there is nothing to annotate, so no row is written.
        if (premiumStatus != null) {
            // Keeps the id, progress, end date and messageLine3. It replaces the heading and the
            // first two lines with string resources and blanks the message.
            val preErrorsPremiumStatus = PremiumStatus(
                userId = premiumStatus.userId,
                promoId = premiumStatus.promoId,
                promoState = premiumStatus.promoState,
                step = premiumStatus.step,
                endDate = premiumStatus.endDate,
                heading = context.getString(R.string.welcome),
                message = "",
                messageLine1 = context.getString(R.string.sorry),
                messageLine2 = context.getString(R.string.problem_getting_progress),
                messageLine3 = premiumStatus.messageLine3
            )

            insertPremiumStatus(preErrorsPremiumStatus)
        }
    }

    /**
     * Save the premium status promo
     */
    private suspend fun savePremiumStatusPromo(promotion: PromotionV2, userId: String?) {
        try {
            val premiumStatus = PremiumStatus(
                userId = userId.orEmpty(),
                promoId = promotion.promotionInformation.details.promoId,
                promoState = promotion.promotionInformation.userProgress?.userPromoState,
                step = promotion.content?.promoDetailsScreen?.id ?: throw NullPointerException(),
                endDate = promotion.promotionInformation.userProgress?.premiumStatusEndDate,
                heading = promotion.content.promoDetailsScreen.heading,
                message = promotion.content.promoDetailsScreen.message,
                messageLine1 = promotion.content.promoDetailsScreen.messageLine1,
                messageLine2 = promotion.content.promoDetailsScreen.messageLine2,
                messageLine3 = promotion.content.promoDetailsScreen.messageLine3
            )

            insertPremiumStatus(premiumStatus)
        } catch (e: NullPointerException) {
            // Only NullPointerException is caught. Any other failure propagates to the caller of
            // handlePremiumStatus.
            deletePremiumStatus(userId)
        }
    }
}
