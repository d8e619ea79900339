/*
 * Holds the sign-up form's email, password, first name and last name for two-way data binding, and
 * reports a per-field error as a string resource id. Each bindable setter stores the value, clears
 * that field's error and notifies the binding, so an error shown earlier goes away as soon as the
 * user edits the field. Errors are only set by the validate methods, while isValid checks the same
 * rules without touching any error field. Once the form passes, toSignUpRequest copies the four
 * fields and the fingerprint choice into a request object.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.BR
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.requests.SignUpRequestData
import com.aldedex.speedpassplus.util.containsDigit
import com.aldedex.speedpassplus.util.containsLowerCaseLetter
import com.aldedex.speedpassplus.util.containsSpecialCharacter
import com.aldedex.speedpassplus.util.containsSpecialCharacterForNames
import com.aldedex.speedpassplus.util.containsUpperCaseLetter
import com.aldedex.speedpassplus.util.isValidEmail

private const val FIRST_NAME_MAX_LENGTH = 30
private const val LAST_NAME_MAX_LENGTH = 30

class SignUpFields : BaseObservable() {

    /**
     * Bound to the password box's visibility toggle, which is enabled only while the password is
     * non-empty.
     */
    var passwordToggleEnabled = ObservableBoolean()

    /**
     * Each error holds a string resource id while invalid and null when there is no error to show.
     */
    var emailError = ObservableField<Int>()
    var passwordError = ObservableField<Int>()
    var firstNameError = ObservableField<Int>()
    var lastNameError = ObservableField<Int>()

    var fingerprintEnabled = false

    /**
     * Bindable, unlike fingerprintEnabled, so the checkbox and this value stay in sync; it is
     * passed on in the sign-up request.
     */
    var fingerprintChecked = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.fingerprintChecked)
        }

    var email: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            hideEmailError();
            notifyPropertyChanged(BR.email)
        }

    var password: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            hidePasswordError()
            // For example, typing "a" enables the toggle, and deleting back to "" or setting null
            // disables it.
            this.passwordToggleEnabled.set(!value.isNullOrEmpty())
            notifyPropertyChanged(BR.password)
        }

    var firstName: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            hideFirstNameError()
            notifyPropertyChanged(BR.firstName)
        }

    var lastName: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            hideLastNameError()
            notifyPropertyChanged(BR.lastName)
        }

    /**
     * Evaluates the rules without setting any error, so it can drive a button state silently; call
     * validate to show messages.
     */
    val isValid: Boolean
        get() = isEmailValid() && isPasswordValid() && isFirstNameValid() && isLastNameValid()

    fun validateEmail() {
        emailError.set(
            if (isEmailValid()) null
            else R.string.error_email_invalid
        )
    }

    fun validatePassword() {
        passwordError.set(
            if (isPasswordValid()) null
            else R.string.error_password_invalid
        )
    }

    fun validateFirstName() {
        firstNameError.set(
            if (isFirstNameValid()) null
            else R.string.error_firstname_invalid
        )
    }

    fun validateLastName() {
        lastNameError.set(
            if (isLastNameValid()) null
            else R.string.error_lastname_invalid
        )
    }

    /**
     * Runs all four checks rather than stopping at the first failure, so every invalid field shows
     * its error at once.
     */
    fun validate() {
        validateEmail()
        validatePassword()
        validateFirstName()
        validateLastName()
    }

    fun hideEmailError() {
        emailError.set(
            null
        )
    }

    fun hidePasswordError() {
        passwordError.set(
            null
        )
    }

    fun hideFirstNameError() {
        firstNameError.set(
            null
        )
    }

    fun hideLastNameError() {
        lastNameError.set(
            null
        )
    }

    private fun isEmailValid(): Boolean {
        return email?.isValidEmail() ?: false
    }

    // At least 8 characters, a special character or a digit, and both upper and lower case letters
    private fun isPasswordValid(): Boolean {
        // Elvis binds tighter than the comparison, so a null password counts as length 0.
        // "Abcdefg1" (8 chars, upper, lower, digit) passes, and "abcdefg1" fails for lack of an
        // upper-case letter.
        return password?.length ?: 0 > 7
                && (password?.containsSpecialCharacter() == true || password?.containsDigit() == true)
                && password?.containsUpperCaseLetter() == true
                && password?.containsLowerCaseLetter() == true
    }

    private fun isFirstNameValid(): Boolean {
        // A null name gives a null length and falls through to the final false.
        return firstName?.length?.let {
            if (it in 1 .. FIRST_NAME_MAX_LENGTH) {
                if (firstName!!.containsDigit() || firstName!!.containsSpecialCharacterForNames()) {
                    false
                } else {
                    // Rejects names made only of whitespace, for example "   " has length 3 and
                    // passes the range check but trims to empty.
                    firstName?.trim().isNullOrEmpty().not()
                }
            } else {
                false
            }
        } ?: false
    }

    private fun isLastNameValid(): Boolean {
        return lastName?.length?.let {
            if (it in 1 .. LAST_NAME_MAX_LENGTH) {
                if (lastName!!.containsDigit() || lastName!!.containsSpecialCharacterForNames()) {
                    false
                } else {
                    lastName?.trim().isNullOrEmpty().not()
                }
            } else {
                false
            }
        } ?: false
    }

    fun toSignUpRequest(): SignUpRequestData = SignUpRequestData(
        email,
        password,
        firstName,
        lastName,
        fingerprintChecked
    )
}
