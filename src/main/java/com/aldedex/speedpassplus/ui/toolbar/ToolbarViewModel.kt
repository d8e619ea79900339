/*
 * Backs the toolbar with two observable values: the user's first loyalty card and a flag for
 * showing the premium icon. Nothing loads until init() is called, which launches both lookups in
 * viewModelScope. Each result arrives asynchronously and replaces the previous value.
 */
package com.aldedex.speedpassplus.ui.toolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus

import javax.inject.Inject

import kotlinx.coroutines.launch

class ToolbarViewModel @Inject constructor(
    var userAccountDao: UserAccountDao,
    var premiumStatusRepository: PremiumStatusRepository
)
    : ViewModel() {
    var emrCardLiveData: MutableLiveData<LoyaltyCard> = MutableLiveData()
    val showPremiumIcon: MutableLiveData<Boolean> = MutableLiveData()

    fun init() {
        getUserEMRPoints()
        getPremiumStatus()
    }

    private fun getUserEMRPoints() {
        viewModelScope.launch {
            // Only the first stored card is considered. It is posted only if its status is ACTIVE
            // or BLOCKED and its balance is non-null; every other case, including no cards, posts
            // null.
            val userCards: List<LoyaltyCard>? = userAccountDao.getUserLoyaltyCards()
            if (!userCards.isNullOrEmpty()) {
                if (userCards[0].status == LoyaltyCardStatus.ACTIVE.status
                    || userCards[0].status == LoyaltyCardStatus.BLOCKED.status
                ) { //Only  active & blocked
                    if (userCards[0].cardBalance != null) {
                        emrCardLiveData.postValue(userCards[0])

                    } else {
                        emrCardLiveData.postValue(null)
                    }

                } else {
                    emrCardLiveData.postValue(null)
                }
            } else {
                emrCardLiveData.postValue(null)
            }
        }
    }

    fun getPremiumStatus() {
        viewModelScope.launch {
            val userId = premiumStatusRepository.getUserId()
            val premiumStatusResponse = premiumStatusRepository.getPremiumStatus(userId)
            // viewModelScope dispatches on the main thread, so setting value directly is allowed
            // here.
            showPremiumIcon.value = shouldShowPremiumIcon(premiumStatusResponse)
        }
    }

    /**
     * A null response yields false. The promo state comparisons are case-sensitive, so
     * "PremiumStatus" would not match and the icon then shows only if enrollment is available.
     */
    private fun shouldShowPremiumIcon(premiumStatus: PremiumStatus?): Boolean {
        return premiumStatus != null && (premiumStatus.promoState.equals("prePremiumStatus", false) || premiumStatus.promoState.equals("premiumStatus", false) || premiumStatus.promoState.equals("instantStatus", false) || premiumStatus.isEnrollmentAvailable())
    }
}
