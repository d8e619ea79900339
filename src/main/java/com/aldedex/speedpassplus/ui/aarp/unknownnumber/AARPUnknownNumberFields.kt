/*
 * Holds first name, last name, zip code and birth date inputs as observable text, each paired with
 * an error resource id. Editing a field clears its error through the mediator source. validate
 * sets all four errors at once, while each focus handler checks a single field only when that
 * field loses focus with text in it. isValid applies the same rules without touching any error.
 */
package com.aldedex.speedpassplus.ui.aarp.unknownnumber

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.containsDigit
import com.aldedex.speedpassplus.util.containsSpecialCharacterForNames

class AARPUnknownNumberFields {
    val aarpFirstName = MutableLiveData("")
    val firstNameError = MediatorLiveData<Int>()
    var aarpLastName = MutableLiveData("")
    val lastNameError = MediatorLiveData<Int>()
    val aarpZipCode = MutableLiveData("")
    val zipCodeError = MediatorLiveData<Int>()
    val aarpBirthDate = MutableLiveData("")
    val birthDateError = MediatorLiveData<Int>()

    /**
     * Each source fires when its field changes, so a stale error disappears as soon as the user
     * types again.
     */
    init {
        firstNameError.addSource(aarpFirstName) {
            firstNameError.value = null
        }
        lastNameError.addSource(aarpLastName) {
            lastNameError.value = null
        }
        zipCodeError.addSource(aarpZipCode) {
            zipCodeError.value = null
        }
        birthDateError.addSource(aarpBirthDate) {
            birthDateError.value = null
        }
    }

    fun validate() {
        validateFirstName()
        validateLastName()
        validateZipCode()
        validateBirthdate()
    }

    fun isValid(): Boolean {
        return isFirstNameValid() && isLastNameValid() && isZipCodeValid() && isBirthDateValid()
    }

    private fun validateFirstName() {
        firstNameError.value = if (isFirstNameValid()) null else R.string.error_firstname_invalid
    }

    private fun validateLastName() {
        lastNameError.value = if (isLastNameValid()) null else R.string.error_lastname_invalid
    }

    private fun validateZipCode() {
        zipCodeError.value = if (!isZipCodeValid()) R.string.zip_code_error else null
    }

    private fun validateBirthdate() {
        birthDateError.value = if (!isBirthDateValid()) R.string.error_birthdate_invalid else null
    }

    private fun isFirstNameValid(): Boolean {
        // Needs non-blank text of at most 30 characters, counted before trimming, with no digit
        // and none of the characters the name check rejects; a null value fails.
        return !aarpFirstName.value?.trim().isNullOrEmpty() &&
                (aarpFirstName.value?.length ?: 0) <= 30 &&
                aarpFirstName.value?.containsDigit() == false &&
                aarpFirstName.value?.containsSpecialCharacterForNames() == false
    }

    private fun isLastNameValid(): Boolean {
        // Uses the same rules as the first name.
        return !aarpLastName.value?.trim().isNullOrEmpty() &&
                (aarpLastName.value?.length ?: 0) <= 30 &&
                aarpLastName.value?.containsDigit() == false &&
                aarpLastName.value?.containsSpecialCharacterForNames() == false
    }

    private fun isZipCodeValid(): Boolean {
        // Counts digits only, so "12-345" passes with five digits while "123456" fails; a null
        // value fails.
        return aarpZipCode.value?.filter(Char::isDigit)?.length?.equals(5) ?: false
    }

    /**
     * The birth date must be two digits, two digits and four digits, separated by dashes.
     */
    private fun isBirthDateValid(): Boolean {
        // matches needs the whole string to fit, so "01-02-2000" passes but "1-02-2000" or a
        // trailing space fails.
        return aarpBirthDate.value?.matches(Regex("\\d{2}-\\d{2}-\\d{4}")) ?: false
    }

    fun onFirstNameFocus(hasFocus: Boolean) {
        // An empty field, or one gaining focus, has its error cleared; only a non-empty field
        // losing focus is checked, so leaving a blank field shows no error.
        if (aarpFirstName.value.isNullOrEmpty().not() && !hasFocus) {
            validateFirstName()
        } else {
            firstNameError.value = null
        }
    }

    fun onLastNameFocus(hasFocus: Boolean) {
        if (aarpLastName.value.isNullOrEmpty().not() && !hasFocus) {
            validateLastName()
        } else {
            lastNameError.value = null
        }
    }

    fun onZipCodeFocus(hasFocus: Boolean) {
        if (aarpZipCode.value.isNullOrEmpty().not() && !hasFocus) {
            validateZipCode()
        } else {
            zipCodeError.value = null
        }
    }

    fun onBirthDateFocus(hasFocus: Boolean) {
        if (aarpBirthDate.value.isNullOrEmpty().not() && !hasFocus) {
            validateBirthdate()
        } else {
            birthDateError.value = null
        }
    }
}
