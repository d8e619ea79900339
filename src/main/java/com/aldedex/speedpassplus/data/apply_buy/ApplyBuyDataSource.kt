/*
 * Picks a title and message for the smart-card apply-and-buy prompt from the card's status. It
 * prefers text stored in the apply_buy_text table and falls back to bundled string resources.
 */
package com.aldedex.speedpassplus.data.apply_buy

import android.content.Context
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus
import com.aldedex.speedpassplus.injection.ApplicationContext
import javax.inject.Inject

class ApplyBuyDataSource @Inject constructor(
    private val userAccountDao: UserAccountDao,
    @ApplicationContext private val context: Context
) : ApplyBuy {

    /**
     * NONE, CREATED and EXPIRED share the sign-up wording, C_APPROVED, PENDING and REFERRED share
     * the almost-done wording, and any other status yields null. For example, PENDING with a null
     * takeActionText gives the almost_done title with its description string. The second element
     * is never null here, because each message falls back to a resource.
     */
    override suspend fun getContentFromStatus(status: SmartCardStatus): Pair<String, String?>? {
        return when (status) {
            SmartCardStatus.NONE,
            SmartCardStatus.CREATED,
            SmartCardStatus.EXPIRED -> {
                val title = context.getString(R.string.smart_card_sign_up)
                val message = getApplyText() ?: context.getString(R.string.smart_card_sign_up_description)
                Pair(title, message)
            }
            SmartCardStatus.C_APPROVED,
            SmartCardStatus.PENDING,
            SmartCardStatus.REFERRED -> {
                val title = context.getString(R.string.smart_card_almost_done)
                val message = getTakeActionText() ?: context.getString(R.string.smart_card_almost_done_description)
                Pair(title, message)
            }
            else -> null
        }
    }

    private suspend fun getApplyText(): String? {
        return userAccountDao.getApplyAndBuyText().applyText
    }

    private suspend fun getTakeActionText(): String? {
        return userAccountDao.getApplyAndBuyText().takeActionText
    }

}
