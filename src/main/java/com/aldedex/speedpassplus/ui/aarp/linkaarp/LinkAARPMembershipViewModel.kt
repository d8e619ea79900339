/*
 * Holds the card-number field and runs the link request. onLinkMembershipClick checks the field.
 * If it is valid, a coroutine shows loading, sends the number to the repository with spaces
 * removed, and hides loading. It then emits either the success event (first the card-details event
 * in the "LINK_AARP_IN_ACCOUNT" variation) or the error code. init must run before a click,
 * because variation is lateinit.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.aarp.AARPRepository
import com.aldedex.speedpassplus.ui.aarp.linkaarp.model.AARPField
import com.aldedex.speedpassplus.util.removeSpaces
import javax.inject.Inject
import kotlinx.coroutines.launch

class LinkAARPMembershipViewModel @Inject constructor(internal var aarpRepository: AARPRepository) : ViewModel() {
    lateinit var variation: String
    val aarpField = AARPField()

    var navigateToSuccessScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    val showLoading = SingleLiveEvent<Boolean>()
    val linkingErrorCode: SingleLiveEvent<String> = SingleLiveEvent()
    val getCardDetails = SingleLiveEvent<Unit>()
    var viewState: LinkAARPMembershipViewState = LinkAARPMembershipViewState()

    fun init(variation: String) {
        this.variation = variation
        viewState.init(variation)
    }

    fun formatCardNumber(): Boolean = aarpField.formatCardNumber()

    fun onLinkMembershipClick() {
        if (aarpField.isValid()) {
            viewModelScope.launch {
                showLoading.value = true
                // The repository returns a pair of a response and an error. The card number's
                // value is assumed to be non-null at this point.
                val (userAARPLinkResponse, error) = aarpRepository.linkAARPMembership(aarpField.cardNumber.value!!.removeSpaces())
                showLoading.value = false
                // A non-null response takes precedence over an error. If both are null, no event
                // is emitted after loading ends.
                userAARPLinkResponse?.let {
                    if (variation == "LINK_AARP_IN_ACCOUNT") {
                        getCardDetails.value = Unit
                    }
                    navigateToSuccessScreen.value = Unit
                    return@launch
                }
                error?.let {
                    linkingErrorCode.value = it
                    return@launch
                }
            }
        } else {
            // When the field is invalid, no request is made and the field is asked to validate
            // itself.
            aarpField.validate()
        }
    }
}
