/*
 * Checks a typed loyalty card or phone number, looks up that card's status, and emits one event
 * per outcome that the screen uses to pick its next step. init() builds the focus listener and
 * reads the AARP flag, so it must run before the getter is used. onSubmitClicked validates the
 * field, saves the phone and AARP choice into the stored sign-up data when not coming from the
 * account, then calls the use case in viewModelScope. A returned card goes through
 * onRewardsCardResponse and then handleAddEmrNavigation, and an error string goes to
 * rewardsCardError. The companion binding adapters show field errors and attach the focus listener
 * from layouts.
 */
package com.aldedex.speedpassplus.ui.emr.add_existing_card

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.domain.emr.GetCardStatusUseCase
import com.aldedex.speedpassplus.ui.emr.add_existing_card.model.CardOrPhoneNumberField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class AddEMRCardViewModel constructor(var emrCardStatusUseCase: GetCardStatusUseCase,
                                      var deviceSpecificPreferences: DeviceSpecificPreferences):ViewModel() {
    /**
     * Set only by a successful lookup, so initEMRCardField does nothing until one has happened.
     */
    private var rewardsCard: RewardsCard? = null
    var cardOrPhoneNumberField = CardOrPhoneNumberField()

    private var cardOrPhoneNumberOnFocusChangeListener: View.OnFocusChangeListener? = null

    val showLoading = SingleLiveEvent<Boolean>()

    /**
     * Each lookup outcome has its own event below, and each lookup sends at most one of them.
     */
    val showEmrDifferentEmail  = SingleLiveEvent<String?>()
    val showEmrActive = SingleLiveEvent<RewardsCard?>()
    val showEmrAnonymous = SingleLiveEvent<RewardsCard?>()
    val showEmrInactive = SingleLiveEvent<RewardsCard>()
    val showEmrCanceled = SingleLiveEvent<RewardsCard>()
    val showEmrRemoved = SingleLiveEvent<RewardsCard?>()
    val rewardsCardError= SingleLiveEvent<String?>()
    val showEmrGenericError = SingleLiveEvent<Unit>()
    val showPumpToEnroll = SingleLiveEvent<String>()
    val showAARP = MutableLiveData<Boolean>()
    /** From the account the signed-in user adds the card: no sign-up data is kept for it. */
    var fromAccount = false


    /**
     * Returns null until init() has built the listener.
     */
    fun getCardOrPhoneNumberOnFocusChangeListener() = cardOrPhoneNumberOnFocusChangeListener

    fun initEMRCardField() {
        rewardsCard?.let { cardOrPhoneNumberField.cardOrPhoneNumber.value = it.cardNo }
    }

    fun init() {
        // Leaving a non-empty field validates it, while gaining focus or leaving it empty clears
        // the error. The cast assumes the listener is attached to a TextInputEditText.
        cardOrPhoneNumberOnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            val text = (view as TextInputEditText).text
            if (text!!.isNotEmpty() && !hasFocus) {
                cardOrPhoneNumberField.validate()
            } else {
                cardOrPhoneNumberField.cardOrPhoneNumberError.value = null
            }
        }
        // Read once per init() call and not refreshed afterwards.
        showAARP.value = deviceSpecificPreferences.getAARPEnabledStatus()
    }

    fun onSubmitClicked() {
        if (cardOrPhoneNumberField.isValid()) {
            // At sign-up, without stored sign-up data the submit ends here: no lookup runs and no
            // loading event is sent.
            if (!fromAccount) deviceSpecificPreferences.getSignUpData()?.let {
                it.phone = cardOrPhoneNumberField.cardOrPhoneNumber.value
                it.linkAARP = cardOrPhoneNumberField.linkAARP.value ?: false
                deviceSpecificPreferences.saveSignUpData(it)
            } ?: return

            viewModelScope.launch {
                showLoading.value = true
                // Runs only after isValid() passed (and, at sign-up, sign-up data was saved); the
                // value is assumed non-null here, and an empty field would not reach this call.
                val response = emrCardStatusUseCase.execute(cardOrPhoneNumberField.cardOrPhoneNumber.value!!)
                // The pair's first slot holds a card and its second an error message, and the card
                // wins when both are set. If the response or both slots are null, no branch runs
                // and only the loading flag is cleared.
                when{
                    response?.first != null ->{
                        rewardsCard = response.first
                        onRewardsCardResponse()
                    }
                    response?.second != null ->{
                        rewardsCardError.value = response.second
                    }
                }
                // Reached after either branch, so a handled response always hides loading.
                showLoading.value = false
            }
        } else {
            // Invalid input shows the field's error instead of starting a lookup.
            cardOrPhoneNumberField.validate()
        }
    }

    private fun onRewardsCardResponse() {
        when {
            // A non-null ssoResult sends the card's email and skips the status navigation
            // entirely.
            rewardsCard?.ssoResult != null -> {
                showEmrDifferentEmail.value = rewardsCard?.email
            }
            else -> handleAddEmrNavigation()
        }
    }

    private fun handleAddEmrNavigation() {
        val status = rewardsCard?.status
        // Compares against each enum's status value, and an unmatched or null status ends in
        // showEmrGenericError.
        when {
            status == LoyaltyCardStatus.ACTIVE.status -> {showEmrActive.value = rewardsCard}
            status == LoyaltyCardStatus.ANONYMOUS.status -> {
                // An anonymous result with no card number means the input was a phone number. For
                // example, "5551234567" becomes "+1 5551234567" for showPumpToEnroll.
                if(rewardsCard?.cardNo == null)
                    showPumpToEnroll.value = "+1 "+cardOrPhoneNumberField.cardOrPhoneNumber.value
                else
                showEmrAnonymous.value = rewardsCard
            }
            status == LoyaltyCardStatus.IN_ACTIVE.status -> {
                showEmrInactive.value = rewardsCard
            }
            status == LoyaltyCardStatus.CANCELED.status -> {
                showEmrCanceled.value = rewardsCard
            }
            // BLOCKED and REMOVED lead to the same screen.
            status == LoyaltyCardStatus.BLOCKED.status || status == LoyaltyCardStatus.REMOVED.status ->  {
                showEmrRemoved.value = rewardsCard
            }
            else ->
                showEmrGenericError.value = Unit
        }
    }



    companion object{
        @JvmStatic
        @BindingAdapter("error")
        fun setError(editText:TextInputLayout, strOrResId : Any?){
            // An Int is treated as a string resource id and a String is used as it is. Anything
            // else, including null, clears the error.
            if (strOrResId is Int){
                editText.error = editText.context.getString(strOrResId)
            }else{
                editText.error = if (strOrResId is String) strOrResId else null
            }
        }

        @JvmStatic
        @BindingAdapter("onFocus")
        fun bindFocusChange(editText: TextInputEditText?, onFocusChangeListener: View.OnFocusChangeListener) {
            // Only attaches the listener when none is set, so rebinding keeps the first one. A
            // null editText does nothing.
            if (editText?.onFocusChangeListener == null) {
                editText?.onFocusChangeListener = onFocusChangeListener
            }
        }
    }
}
