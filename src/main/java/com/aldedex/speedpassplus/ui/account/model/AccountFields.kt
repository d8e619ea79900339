/*
 * Holds observable account screen state: name and email text, plus two fingerprint flags that
 * start false.
 */
package com.aldedex.speedpassplus.ui.account.model

import androidx.lifecycle.MutableLiveData

class AccountFields {

    val fullName = MutableLiveData("")
    val email = MutableLiveData("")
    val fingerprintEnabled = MutableLiveData(false)
    val fingerprintChecked = MutableLiveData(false)


}
