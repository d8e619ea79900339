/*
 * Backs a form that links a partner membership using the user's name, zip code and birth date.
 * fetchUserData prefills both name fields from the stored account, or else from sign-up data, and
 * overwrites whatever the user has typed there. Focus changes are passed straight to the shared
 * form fields object. validateForm checks the fields, calls the link use case with the birth date
 * reformatted, and reports loading, errors and success through one-shot Event LiveData.
 */
package com.aldedex.speedpassplus.ui.aarp.unknownnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.base.Event
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.domain.aarp.LinkPartnerParams
import com.aldedex.speedpassplus.domain.aarp.LinkPartnerWithPiUseCase
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AARPUnknownNumberViewModel @Inject constructor(
    private val linkPartnerWithPiUseCase: LinkPartnerWithPiUseCase,
    internal val deviceSpecificPreferences: DeviceSpecificPreferences,
    internal val userAccountDao: UserAccountDao,
    private var getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase
) : ViewModel() {

    val formFields = AARPUnknownNumberFields()

    /**
     * When true, a completed link reloads loyalty cards before success is signalled; callers set
     * it before validateForm runs.
     */
    var refreshLoyaltyCards: Boolean = false

    private val _onLinkSuccessfullyDone = MutableLiveData<Event<Unit>>()
    val onLinkSuccessfullyDone: LiveData<Event<Unit>> = _onLinkSuccessfullyDone

    private val _showLoading = MutableLiveData<Event<Boolean>>()
    val showLoading: LiveData<Event<Boolean>> = _showLoading

    private val _showErrorMessage = MutableLiveData<Event<String>>()
    val showErrorMessage: LiveData<Event<String>> = _showErrorMessage

    fun onFirstNameFocus(hasFocus: Boolean) {
        formFields.onFirstNameFocus(hasFocus)
    }

    fun onLastNameFocus(hasFocus: Boolean) {
        formFields.onLastNameFocus(hasFocus)
    }

    fun onZipCodeFocus(hasFocus: Boolean) {
        formFields.onZipCodeFocus(hasFocus)
    }

    fun onBirthDateFocus(hasFocus: Boolean) {
        formFields.onBirthDateFocus(hasFocus)
    }

    fun fetchUserData() {
        viewModelScope.launch {
            // Prefer the stored account info, fall back to the sign-up data
            withContext(Dispatchers.IO)
            {
                // The DAO read runs on the IO dispatcher. If the account or its userInfo is null,
                // the sign-up data is used; if both are null, the fields stay unchanged.
                userAccountDao.getUserAccountInfo()?.userInfo
            }?.let {
                fillUserInfo(it.firstName, it.lastName)
            } ?: deviceSpecificPreferences.getSignUpData()?.let {
                fillUserInfo(it.firstName, it.lastName)
            }
        }
    }

    private fun fillUserInfo(firstName: String?, lastName: String?) {
        // Null names become empty strings, so a filled field never holds null.
        formFields.aarpFirstName.value = firstName ?: ""
        formFields.aarpLastName.value = lastName ?: ""
    }

    fun validateForm() {
        formFields.validate()
        // Only a valid form goes on to the network call; the !! reads below rely on a valid form
        // having all four values set.
        if (formFields.isValid()) {
            viewModelScope.launch {
                _showLoading.value = Event(true)

                // The result is destructured into a nullable success flag and an optional message.
                val (isSuccess, message) = linkPartnerWithPiUseCase.execute(
                    LinkPartnerParams(
                        formFields.aarpFirstName.value!!,
                        formFields.aarpLastName.value!!,
                        formFields.aarpZipCode.value!!,
                        formattedBirthDate(formFields.aarpBirthDate.value!!)
                    )
                )

                // A null isSuccess ends the flow here. The loader is hidden, and the error shown
                // only when a message comes back.
                if (isSuccess == null) {
                    _showLoading.value = Event(false)
                    message?.let { errorValue ->
                        _showErrorMessage.value = Event(errorValue)
                    }
                    return@launch
                }

                // This runs before the loader is hidden, so the loading state covers the card
                // refresh as well.
                if(refreshLoyaltyCards){
                    getLoyaltyCardsUseCase.execute(Unit)
                }

                _showLoading.value = Event(false)
                _onLinkSuccessfullyDone.value = Event(Unit)
            }
        }
    }

    /**
     * Converts month-day-year to year-month-day, for example "03-07-1950" becomes "1950-03-07".
     * Locale.US keeps the digits and separators fixed, and an unparseable string throws from
     * parse.
     */
    private fun formattedBirthDate(date: String): String {
        val currentFormat = SimpleDateFormat("MM-dd-yyyy", Locale.US)
        val targetFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        val parsedDate = currentFormat.parse(date)
        return targetFormat.format(parsedDate!!)
    }

}
