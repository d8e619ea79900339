/*
 * Loads the user's premium promotion status once, when the view model is created, and publishes it
 * as a PremiumState in premiumState. The repository is asked first for the user id and then for
 * that user's status, in that order because the second call needs the id. The raw step string is
 * matched against promo-specific step names to pick a state subclass.
 */
package com.aldedex.speedpassplus.ui.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus
import javax.inject.Inject
import kotlinx.coroutines.launch

class PremiumViewModel @Inject constructor(
    premiumStatusRepository: PremiumStatusRepository
) : ViewModel() {

    /**
     * Stays empty until a load finishes with a non-null status, so observers see nothing before
     * that.
     */
    val premiumState: MutableLiveData<PremiumState> = MutableLiveData()

    init {
        // Launched in viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch {
            val userId = premiumStatusRepository.getUserId()
            val status = premiumStatusRepository.getPremiumStatus(userId)
            // A null status leaves premiumState unset; value is set directly because
            // viewModelScope runs on the main thread.
            status?.let { premiumState.value = mapToPremiumState(status) }
        }
    }

    // The step value is prefixed with the promo id, e.g. "<promoid>_enrolled_1_step"
    private fun mapToPremiumState(premiumStatus: PremiumStatus): PremiumState {
        val promoId = premiumStatus.promoId?.lowercase()
        val step = premiumStatus.step?.lowercase()
        // Both strings are lowercased, so case is ignored: promoId "ABC" with step "ABC_Completed"
        // gives "abc_completed" and selects Completed; a null promoId is interpolated as the text
        // "null".
        return if (step == "${promoId}_enrolled_instant_step") {
            InstantStep(premiumStatus)
        } else if (step == "${promoId}_enrolled_no_progress") {
            NoProgress(premiumStatus)
        } else if (step == "${promoId}_enrolled_1_step") {
            FirstStep(premiumStatus)
        } else if (step == "${promoId}_enrolled_2_step") {
            SecondStep(premiumStatus)
        } else if (step == "${promoId}_completed") {
            Completed(premiumStatus)
        } else if (step == "${promoId}_pre_enrolled_1_step") {
            PreFirstStep(premiumStatus)
        } else if (step == "${promoId}_pre_enrolled_2_step") {
            PreSecondStep(premiumStatus)
        } else if (step == PremiumStatus.PremiumStatusErrors.PRE_ERROR.value) {
            PreError(premiumStatus)
        } else {
            Error(premiumStatus)
        }
    }
}
