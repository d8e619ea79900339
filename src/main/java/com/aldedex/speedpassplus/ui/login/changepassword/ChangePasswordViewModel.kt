/*
 * Drives the change-password screen. A focus listener validates the password field when a
 * non-empty field loses focus, and a submit click sends the UTF-8 converted password with
 * oldPassword through ChangePasswordUseCase. On success it runs LaunchAppUseCase with the current
 * location and emits that result on navigateToNextScreen. Failures from either step go to
 * errorResponse, and the loading flag is cleared afterwards. init must run before the listener is
 * fetched for binding, and oldPassword must be assigned before a submit.
 */
package com.aldedex.speedpassplus.ui.login.changepassword

import android.location.Location
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.ui.login.changepassword.model.ChangePasswordField
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class ChangePasswordViewModel @Inject constructor(var useCase: ChangePasswordUseCase, var launchAppUseCase: LaunchAppUseCase) : ViewModel() {

    /*
   Observes changes of password verification field
    */
    var onFocusPassword: View.OnFocusChangeListener? = null

    /*Old password saved to change new one*/
    lateinit var oldPassword: String
    val passwordField = ChangePasswordField()
    var navigateToNextScreen = SingleLiveEvent<LaunchAppUseCase.LaunchAppResult>()
    var passwordVerificationFocused = MutableLiveData<Boolean>()
    var showLoading = SingleLiveEvent<Boolean>()
    var errorResponse = SingleLiveEvent<String>()
    /**
     * This is passed unchanged to LaunchAppUseCase.execute, so it may still be null when the user
     * submits.
     */
    var location: Location? = null

    fun init() {
        onFocusPassword = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                (view as TextInputEditText).run {
                    passwordVerificationFocused.value = hasFocus
                    (parent.parent as TextInputLayout).isPasswordVisibilityToggleEnabled = hasFocus

                    // Errors appear only after the user leaves a field that has text; focusing or
                    // leaving an empty field does not validate.
                    if (text!!.isNotEmpty()) {
                        if (!hasFocus) {
                            passwordField.validate()
                        }
                    }

                }
            }

        }
    }

    fun getPasswordOnFocusChangeListener(): View.OnFocusChangeListener? {
        // This stays null until init has run.
        return onFocusPassword
    }

    fun onSubmitButtonClick() {
        // An invalid field starts no request; validate() is called instead so its errors appear.
        if (passwordField.isValid()) {
            showLoading.postValue(true)

            viewModelScope.launch {
                val changePasswordResultPair = useCase.changeUserPassword(WLUtilities.getUTF8String(passwordField.password.value!!), oldPassword)
                if (changePasswordResultPair.first != null) {
                    launchApp()
                } else if (changePasswordResultPair.second != null) {
                    errorResponse.postValue(changePasswordResultPair.second)
                }
                // This runs after either outcome, and after launchApp has finished, so the loading
                // indicator is hidden only once all the work is done.
                showLoading.value = false
            }
        } else {
            passwordField.validate()
        }

    }

    internal suspend fun launchApp() {
        val launchAppResult = launchAppUseCase.execute(location)
        // A non-null first element is forwarded for navigation; otherwise the second element
        // becomes the error text.
        if (launchAppResult.first != null) {
            navigateToNextScreen.value = launchAppResult.first
        } else {
            errorResponse.value = launchAppResult.second
        }
    }

    fun cancelChangePasswordJob() {
        // Cancels the running coroutines only; later launches from onSubmitButtonClick still run.
        viewModelScope.coroutineContext.cancelChildren()
    }


    companion object {
        @BindingAdapter("error")
        @JvmStatic
        fun setError(editText: TextInputLayout, strOrResId: Any?) {
            // An Int is looked up as a string resource and a String is shown as it is. Null or any
            // other type clears the error, because the safe cast yields null.
            if (strOrResId is Int) {
                editText.error = editText.context.getString(strOrResId)
            } else {
                editText.error = strOrResId as? String
            }
        }

        @BindingAdapter(value = ["onFocus"])
        @JvmStatic
        fun bindFocusChange(
            editText: TextInputEditText?,
            onFocusChangeListener: View.OnFocusChangeListener
        ) {
            // The listener is attached only when the field has none, so a listener set elsewhere
            // is kept and rebinding does not replace it.
            if (editText != null && editText.onFocusChangeListener == null) {
                editText.onFocusChangeListener = onFocusChangeListener
            }
        }
    }
}
