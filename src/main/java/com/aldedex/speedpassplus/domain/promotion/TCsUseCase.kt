/*
 * Loads promotion terms-and-conditions text, first from an in-memory cache and otherwise through a
 * remote request. execute stores its params in a shared field and then branches. Site T&Cs use a
 * single SiteTCsCache slot, while other T&Cs are cached per promo code and offer type. On a cache
 * miss, getRemoteTC sends the promo code and the first stored loyalty card's muid, and
 * handleResponse keeps at most 1000 characters of the text on success. Calling a helper directly,
 * before execute has set params, throws.
 */
package com.aldedex.speedpassplus.domain.promotion

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode
import com.worklight.wlclient.api.WLResponse
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

// Limit the number of characters kept from the T&Cs text.
const val MAX_TCS_CHARACTERS = 1000

class TCsUseCase @Inject constructor(private val exxonRepository: ExxonRepository,
                                                                private val userAccountDao: UserAccountDao): UseCase<TCsParams, String?>() {

    lateinit var params: TCsParams

    override suspend fun execute(params: TCsParams): String? {
        this.params = params
        // The site flag picks both the cache and the branch.
        return if(params.fromSite) {
            getSitePromotionsTC()
        }else{
            getPromotionsTC()
        }
    }

    internal suspend fun getPromotionsTC(): String? {
        var textTC: String? = getLocalTC()

        if (textTC == null) {
            textTC = getRemoteTC()
            // The fetched result is stored under promo code and offer type even when it is null.
            TCsCache.cacheTCs(params.promoCode, params.offerType, textTC)
        }

        return textTC
    }

    internal suspend fun getSitePromotionsTC(): String? {
        // This slot ignores promo code, so the first site text fetched is reused for later promo
        // codes.
        var textTC: String? = SiteTCsCache.text

        if (textTC == null) {
            textTC = getRemoteTC()
            SiteTCsCache.text = textTC
        }

        return textTC
    }

    private fun getLocalTC(): String? {
        var tcs: String? = null
        val cacheTCs = TCsCache.getTCsCache(params.promoCode, params.offerType)
        // A missing cache entry leaves tcs null, which getPromotionsTC treats as a miss.
        cacheTCs?.let {
            tcs = it.text
        }

        Timber.d("Getting T&Cs from local : $tcs")
        return tcs
    }

    internal suspend fun getRemoteTC(): String? {
        val args = JSONObject()
        args.put(Constants.AppKeys.PROMO_CODE, params.promoCode)
        val cards: List<LoyaltyCard> = userAccountDao.getUserLoyaltyCards()
        // With no stored cards the muid is null, and org.json drops a key put with a null value.
        args.put(Constants.AppKeys.MUID, cards.firstOrNull()?.muid)

        val response: Pair<WLResponse?, ServiceFailResponse?> = exxonRepository.execute(RequestType.GET_TERMS_AND_CONDITIONS, args)

        return handleResponse(response).also { Timber.d("Getting T&Cs from remote : $it") }
    }

    private fun handleResponse(response: Pair<WLResponse?, ServiceFailResponse?>): String? {
        // A null WLResponse yields null, and the ServiceFailResponse half is never read.
        return response.first
                ?.let {
                    return if (it.responseJSON.getResponseCode() == ResponseCode.SUCCESS.value) {
                        // Example: a 2500-character text is cut to its first 1000 characters,
                        // while shorter text passes unchanged.
                        it.responseJSON?.getJSONObject("data")?.getString("text")?.take(MAX_TCS_CHARACTERS)
                    } else {
                        null
                    }
                }
    }
}
