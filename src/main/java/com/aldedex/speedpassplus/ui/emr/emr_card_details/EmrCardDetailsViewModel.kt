/*
 * Loads the user's loyalty cards and exposes the outcome and UI actions as SingleLiveEvent
 * channels for the details activity. init must run first to create the bound fields object with
 * its date label. onLoading then posts a loading flag, runs the use case in viewModelScope and
 * routes the pair result to the card list or the error event before clearing the flag. Button
 * handlers only raise their events and leave navigation to the activity.
 */
package com.aldedex.speedpassplus.ui.emr.emr_card_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase
import com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardDetailsFields

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

class EmrCardDetailsViewModel @Inject constructor(var getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase) : ViewModel() {

    /**
     * This field is lateinit, so reading it before init() throws.
     */
    lateinit var emrCardDetailsFields: EMRCardDetailsFields

    var showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var loyaltyCardList: SingleLiveEvent<ArrayList<LoyaltyCard>> = SingleLiveEvent()

    var loyaltyCardListError: SingleLiveEvent<String> = SingleLiveEvent()

    var onLearnAboutClicked: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var onfaqClicked: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var error: SingleLiveEvent<String> = SingleLiveEvent<String>()

    var textDialog: String = "Loading"

    var onCustomerClickedAction: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    var onSuccessDelete: SingleLiveEvent<Boolean> = SingleLiveEvent()


    fun init() {
        emrCardDetailsFields = EMRCardDetailsFields()
        // The date is fixed when init runs, in MM/dd/yyyy from the device clock, so it does not
        // advance while the screen stays open.
        emrCardDetailsFields.toDayDate = "as of ${todayDate}"
    }

    val todayDate: String
        get()
        {
            val sdf = SimpleDateFormat("MM/dd/yyyy")
            return sdf.format(Date())
        }

    /**
     * Shows the loading dialog with [textDialog] and loads the user's loyalty cards.
     */
    fun onLoading(textDialog: String) {

        this.textDialog = textDialog

        showLoading.postValue(true)

        viewModelScope.launch {

            val userLoyaltyCardData = getLoyaltyCardsUseCase.execute(Unit)

            // A non-null card list wins over an error. If both halves are null, the unknown
            // response code is reported as the error.
            if (userLoyaltyCardData.first != null) {
                loyaltyCardList.value = userLoyaltyCardData.first
            } else if (userLoyaltyCardData.second != null) {
                loyaltyCardListError.value = userLoyaltyCardData.second

            } else {
                loyaltyCardListError.value = ResponseCode.UNKNOW_RESPONSECODE.value.toString()
            }

            // Runs after either outcome, so the dialog is hidden once a result has been delivered.
            showLoading.postValue(false)
        }
    }

    fun onCallCustomerClicked() {
        onCustomerClickedAction.value = true
    }

    fun onFAQClicked() {
        onfaqClicked.postValue(true)
    }

    fun onLearnaboutclicked() {
        onLearnAboutClicked.postValue(true)
    }

}
