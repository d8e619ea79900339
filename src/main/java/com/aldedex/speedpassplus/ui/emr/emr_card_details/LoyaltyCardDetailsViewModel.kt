/*
 * Holds the loyalty card details screen's state as LiveData fields and one-shot events for a view
 * to observe. loadCardDetails starts three use case calls, for card details, status and fields,
 * each in its own coroutine tied to the ViewModel's lifetime. handleError turns an EMRError into
 * card state. It also shows the dialog, hides progress and sends a single error event.
 */
package com.aldedex.speedpassplus.ui.emr.emr_card_details

import analytics.Tracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardFields
import com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRError
import emr.EmrUseCase
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import navigation.Navigator
import repository.Repository
import session.SessionStore

class LoyaltyCardDetailsViewModel(
    private val emrUseCase: EmrUseCase,
    private val sessionStore: SessionStore,
    private val repository: Repository,
    private val tracker: Tracker,
    private val navigator: Navigator
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    private val cardFields = EMRCardFields()

    val message = MutableLiveData<String>()
    val navigateHome = SingleLiveEvent<Unit>()
    val emrError = SingleLiveEvent<EMRError?>()
    val showDialog = MutableLiveData(false)
    val refreshRequested = SingleLiveEvent<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val errorCode = MutableLiveData<Int>()
    val blocked = MutableLiveData<Boolean>()
    val cardActive = MutableLiveData(false)
    val saveEnabled = MutableLiveData<Boolean>()

    /**
     * The three coroutines start together and none is awaited, so they may finish in any order.
     * All of them are cancelled when the ViewModel is cleared.
     */
    fun loadCardDetails() {
        viewModelScope.launch {
            emrUseCase
                .getEMRCardDetails()
        }

        viewModelScope.launch {
            emrUseCase
                .getEMRStatus()
        }

        viewModelScope.launch {
            emrUseCase
                .fetchCardFields()
        }
    }

    private fun handleError(e: EMRError?) {
        // A fetch failure marks the card inactive, while blocked or canceled marks it active. Any
        // other value, including null, leaves cardActive as it was, but the dialog and error event
        // below still fire.
        when (e) {
            is EMRError.EMRFetchFailure -> { cardActive.value = false }
            is EMRError.EMRBlocked -> cardActive.value = true
            is EMRError.EMRCanceled -> cardActive.value = true
        }

        showDialog.value = true
        progressVisible.value = false
        // Emit the error once, then clear it so it is not redelivered
        emrError.value = e
        emrError.value = null
    }

}
