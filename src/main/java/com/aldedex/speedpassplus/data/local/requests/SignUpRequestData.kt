/*
 * Plain holder that the sign-up screens fill step by step: the account fields are fixed at
 * construction, and the rest are var with defaults so later steps can set them.
 */
package com.aldedex.speedpassplus.data.local.requests

/**
 * What the sign-up sends to the backend (SignUpUseCase). The account form fills the first five;
 * the rewards enrolment adds the phone, the PIN, the referral code and the AARP choice, and the
 * activation with a physical card its number, identifier or security code. Kept in the device
 * preferences (as JSON) between the sign-up screens.
 */
class SignUpRequestData(
    val email: String?,
    val password: String?,
    val firstName: String?,
    val lastName: String?,
    val fingerprintChecked: Boolean = false,
    var phone: String? = null,
    var pin: String? = null,
    var referralCode: String = "",
    var cardNumber: String? = null,
    var identifierNo: String? = null,
    var cvv: String? = null,
    var linkAARP: Boolean = false,
    var registeringForEmr: Boolean = false
) {
    /**
     * Computed on every read with no backing field, so field-based serializers such as Gson store
     * only registeringForEmr.
     */
    val isRegisteringForEmr: Boolean
        get() = registeringForEmr
}
