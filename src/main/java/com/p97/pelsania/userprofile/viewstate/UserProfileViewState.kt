/*
 * Holds the data for a user profile screen: the fetched user data, name, email, phone number split
 * by country code, birthday, a verification code, per-field input items and flags that show
 * dialogs or mark updates.
 */
package com.p97.pelsania.userprofile.viewstate

import com.p97.components.user_profile.data.UserInputItem
import com.p97.components.user_profile.network.response.UserDataResponse
import com.p97.pelsania.userprofile.R

/**
 * Every field has a default, so a bare constructor gives a starting state, and copy() changes only
 * the named fields. userDataResponse alone is a var and can change in place.
 * verificationDescription holds a string resource id.
 */
data class UserProfileViewState(
    var userDataResponse: UserDataResponse? = null,
    val error: String? = null,
    val email: String = "",
    val verificationDescription: Int = R.string.pzv5_verification_code_caption,
    val phoneNumber: String = "",
    val countryPhoneCode: String = "",
    val phoneNumberWithoutCountryCode: String = "",
    val updatedPhoneNumberWithoutCountryCode: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val dob: String = "mm/dd",
    val dataUpdated: Boolean = false,
    val showErrorDialog: Boolean = false,
    val firstNameID: Int? = 0,
    val lastNameID: Int? = 0,
    val code: String = "",
    val showResendDialog: Boolean = false,
    val phoneUpdated: Boolean = false,
    val firstNameUserInput: UserInputItem? = null,
    val lastNameUserInput: UserInputItem? = null,
    val phoneNumberUserInput: UserInputItem? = null,
    val emailUserInput: UserInputItem? = null,
    val birthdayUserInput: UserInputItem? = null
)
