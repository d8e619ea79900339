/*
 * Holds the observable state the edit-payment screen binds to; each value starts empty, false or
 * WALLET until set.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model

import androidx.lifecycle.MutableLiveData

class EditPaymentScreenFields {

    val cardNumber = MutableLiveData("")
    val cardType = MutableLiveData("")
    val expirationStatus = MutableLiveData("")
    val isDefault = MutableLiveData(false)
    val variation = MutableLiveData(EditPaymentScreenVariation.WALLET)
    val checkedCheckBox = MutableLiveData(false)
    val registrationStatus = MutableLiveData("")
    val enabledCheckBox = MutableLiveData(false)
    /**
     * Unlike the other fields, this one has no initial value, so it holds null until set.
     */
    val makeCardDefaultText = MutableLiveData<Int>()
}
