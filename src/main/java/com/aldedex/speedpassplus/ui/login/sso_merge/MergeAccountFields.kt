/*
 * Holds the password form state for merging two accounts, bound to views through data binding.
 * handleAccount picks the image, description, password description and hint resources from the SSO
 * result. The password setter clears the error and updates the visibility toggle. Only the
 * password is validated; email is never checked here.
 */
package com.aldedex.speedpassplus.ui.login.sso_merge

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.BR
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.SSOResultEnum

class MergeAccountFields : BaseObservable() {

    /**
     * These plain properties send no change notification, so views bound before an assignment do
     * not see the new value.
     */
    var email:String ?=null
    var description: Int? =null
    var forgotPasswordVisibility: Boolean =false
    var hintPassword: Int? =null
    @get:Bindable
    var password: String? = null
        set(value) {
            field = value
            hidePasswordError()

            // Same rule as at sign-in: the toggle is enabled only for a non-empty password.
            pinToggleEnabled.set(!value.isNullOrEmpty())

            notifyPropertyChanged(BR.password)
        }
    var passwordDescirption: Int? =null

    var emailError: ObservableField<Int?> = ObservableField()

    var passwordError: ObservableField<Int?> = ObservableField()

    var pinToggleEnabled: ObservableField<Boolean?> = ObservableField()

    var mergeAccountImg : ObservableField<Int?> = ObservableField()

    fun hidePasswordError() {
        passwordError.set(null)
    }

    fun validatePassword() {
        passwordError.set(if (isPasswordValid()) null else R.string.error_password_invalid)

    }

    fun isPasswordValid(): Boolean {
        return password.isNullOrEmpty().not()
    }

    /**
     * The image goes through an ObservableField, but the three text ids are plain properties, so
     * views bound earlier see only the image change.
     */
    fun handleAccount(mergeType: SSOResultEnum){
        when (mergeType){
            SSOResultEnum.MUST_VALIDATE_SPP ->{
                mergeAccountImg.set(R.drawable.merge_speedpass_comarch_icons)
                description =R.string.merge_speedPass_comarch_description
                passwordDescirption =R.string.merge_speedPass_comarch_password_description
                hintPassword  =R.string.merge_speedPass_comarch_password_hint
            }
            SSOResultEnum.MUST_VALIDATE_CLM ->{
                mergeAccountImg.set(R.drawable.merge_comarch_speedpass_web)
                description =R.string.merge_comarch_speedPass_description
                passwordDescirption =R.string.merge_comarch_speedPass_password_description
                hintPassword  =R.string.merge_comarch_speedPass_password_hint
            }
            else -> {}
        }
    }
    fun isValid(): Boolean {
        return isPasswordValid()
    }

    /**
     * The next password assignment overrides this value with whether the password is non-empty.
     */
    fun displayPinPasswordToggle(enabled: Boolean) {
        pinToggleEnabled.set(enabled)
    }
}
