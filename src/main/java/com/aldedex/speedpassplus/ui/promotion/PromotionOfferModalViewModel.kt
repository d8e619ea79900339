/*
 * Loads an offer's terms and conditions through TCsUseCase inside viewModelScope, raising
 * showLoading before the call and lowering it after the result is stored.
 */
package com.aldedex.speedpassplus.ui.promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.domain.promotion.TCsParams
import com.aldedex.speedpassplus.domain.promotion.TCsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class PromotionOfferModalViewModel @Inject constructor(
    val useCase: TCsUseCase
) : ViewModel() {

    var termsAndConditions = MutableLiveData<String>()
    var showLoading = SingleLiveEvent<Boolean>()

    /**
     * Uses the offer's promoCode and offerType. Setting values directly works because
     * viewModelScope runs on the main thread.
     */
    fun fetchTCs(offer: Offer, fromSite: Boolean = false) {
        viewModelScope.launch {
            showLoading.value = true
            val tCsParams = TCsParams(
                offer.promoCode,
                offer.offerType,
                fromSite
            )
            termsAndConditions.value = useCase.execute(tCsParams)
            showLoading.value = false
        }
    }
}
