/*
 * Backs the forgot-passcode screen. Typed text goes into passwordField through passwordChanged. On
 * submit, the password is checked locally and then sent as a sign-in request flagged as a passcode
 * reset. A success stores the session token and data center and fires onPasswordSubmittedSucces,
 * while a failure posts its message to errorResponse. init must run before any other call that
 * reads passwordField, since it is lateinit.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code

import android.content.Context
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.requests.SignInRequest
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.domain.login.SignInUseCase
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeParams
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase
import com.aldedex.speedpassplus.injection.ActivityContext
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.model.PasswordField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgotPassCodeViewModel @Inject constructor(
        @ActivityContext
        context: Context,
        var userAccountDao: UserAccountDao,
        var signInUseCase: SignInUseCase,
        var userSpecificPreferences: UserSpecificPreferences,
        var userSharedPreferences: UserSpecificPreferences,
        var updatePassCodeUseCase: UpdatePassCodeUseCase
) : ViewModel() {

    /**
     * Keeps the application context instead of the injected activity context, so the ViewModel
     * holds no reference to the activity.
     */
    var context: Context = context.applicationContext
    private val viewModelJob = Job()

    /**
     * Coroutines launched here run on the main dispatcher as children of viewModelJob, so
     * cancelling that job cancels them all.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val passwordChanged = SingleLiveEvent<CharSequence>()

    private var onFocusPassword: View.OnFocusChangeListener? = null

    lateinit var passwordField: PasswordField

    var passwordVerificationFocused = MutableLiveData<Boolean>()

    var onPasswordSubmittedSucces = SingleLiveEvent<Boolean>()

    var errorResponse = SingleLiveEvent<String>()

    var showLoading = SingleLiveEvent<Boolean>()

     var onForgotPasscodeStatusChanged = SingleLiveEvent<Boolean>()

    companion object {

        @JvmStatic
        @BindingAdapter("error")
        fun setError(editText: TextInputLayout, strOrResId: Any?) {
            // An Int is read as a string resource id and a String is shown as is. Any other value,
            // null included, clears the error.
            when (strOrResId) {
                is Int -> editText.error = editText.context.getString(strOrResId)
                is String -> editText.error = strOrResId
                else -> editText.error = null
            }
        }
        //ONFOCUS
        @JvmStatic
        @BindingAdapter("onFocus")
        fun bindFocusChange(editText: TextInputEditText?, onFocusChangeListener: View.OnFocusChangeListener) {
            // keep any listener that is already attached
            if (editText?.onFocusChangeListener == null)
                editText?.onFocusChangeListener = onFocusChangeListener
        }
    }

    fun getPasswordOnFocusChangeListener(): View.OnFocusChangeListener? {
        return onFocusPassword
    }

    fun init() {
        passwordField = PasswordField()
    }

    // on text change
    fun passwordChanged(text: CharSequence?) {
        // The field is updated before posting, so observers of passwordChanged read the new
        // password from passwordField.
        passwordField.password = text.toString()
        passwordChanged.postValue(text)
    }

    fun onPasswordFocused(view: View, focused: Boolean) {
        passwordField.displayPasswordToggle(focused)
    }


/**
 * Must be called from a coroutine. The use case result is not inspected, so
 * onForgotPasscodeStatusChanged posts true whenever execute returns without throwing.
 */
suspend  fun updatePasscodeStatus(pin:String) {
    showLoading.postValue(true)
    val params = UpdatePassCodeParams(pin)
        updatePassCodeUseCase.execute(params)
        showLoading.postValue(false)
        onForgotPasscodeStatusChanged.postValue(true)
    }

    fun onSubmitButtonClick() {
        // An invalid password never reaches the network; the else branch only re-runs validation
        // on the field.
        if (passwordField.isPasswordValid()) {
            showLoading.postValue(true)
            uiScope.launch {
                // Both values are force-unwrapped, so a missing stored email or password throws
                // inside the coroutine.
                val request = SignInRequest(userSpecificPreferences.email!!, passwordField.password!!, isPasscodeReset = true)
                val response = signInUseCase.execute(request)
                // The response is read as a pair: first holds a success body, second an error
                // message. If both are null, only the loading flag is cleared.
                if (response.first != null) {
                    response.first?.data?.let {
                        userSharedPreferences.sessionToken = it.sessionToken
                        // The stored data center is overwritten only when the response carries
                        // one; otherwise the previous value stays.
                        it.dataCenter?.let { dataCenter ->
                            userSharedPreferences.dataCenter = dataCenter
                        }
                    }
                    // Success is posted even when the response body has no data.
                    onPasswordSubmittedSucces.postValue(true)

                } else if (response.second != null) {
                    errorResponse.postValue(response.second)
                }
                // Reached after either branch, but not if execute throws, in which case loading
                // stays shown.
                showLoading.postValue(false)
            }
        } else {
            passwordField.validatePassword()
        }
    }
}
