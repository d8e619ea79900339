/*
 * Backs a password-change screen. init builds the PasswordFields model and two focus listeners,
 * which the "onFocus" binding adapter attaches to the text fields; a field is validated when it
 * loses focus while holding text. onSaveButtonClick checks the fields, posts a loading flag and
 * runs the update use case on a main-thread scope tied to viewModelJob. Success posts
 * passwordSaved and clears any stored biometric token, and failure posts the error text. init must
 * run first, because passwordFields is lateinit and the listeners stay null until then.
 */
package com.aldedex.speedpassplus.ui.account.updatePassword

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.domain.account.UpdatePasswordParams
import com.aldedex.speedpassplus.domain.account.UpdatePasswordUseCase
import com.aldedex.speedpassplus.ui.account.updatePassword.model.PasswordFields
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

class UpdatePasswordViewModel @Inject constructor(private var updatePasswordUseCase: UpdatePasswordUseCase,
                                                  var deviceSpecificPreferences: DeviceSpecificPreferences,
                                                  var userAccountDao: UserAccountDao)
    : ViewModel() {

    lateinit var passwordFields: PasswordFields
    var onFocusCurrentPassword: View.OnFocusChangeListener? = null
    var onFocusNewPassword: View.OnFocusChangeListener? = null
    /**
     * These getters read the vars on each access, so they return null before init and the current
     * listener after it.
     */
    val currentPasswordOnFocusChangeListener get() = onFocusCurrentPassword
    val newPasswordOnFocusChangeListener get() = onFocusNewPassword

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    var showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var errorResponse: SingleLiveEvent<String> = SingleLiveEvent()
    var passwordSaved: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val passwordChanged: SingleLiveEvent<CharSequence> = SingleLiveEvent()
    var passwordVerificationFocused: MutableLiveData<Boolean> = MutableLiveData()

    fun init() {
        passwordFields = PasswordFields()

        // The listener assumes the focused view is a TextInputEditText whose grandparent is its
        // TextInputLayout. The visibility toggle shows only while the field has focus. Leaving a
        // field that holds text, such as "abc", runs validation and turns the toggle back on.
        onFocusCurrentPassword = (View.OnFocusChangeListener { view, hasFocus ->
            val editText = view as TextInputEditText
            val layout = editText.parent.parent as TextInputLayout
            layout.isPasswordVisibilityToggleEnabled = hasFocus
            // The !! throws if the field's text is null.
            if (editText.text!!.isNotEmpty() && !hasFocus) {
                passwordFields.isCurrentPasswordValid()
                (editText.parent.parent as TextInputLayout).isPasswordVisibilityToggleEnabled = true
            }
        })

        onFocusNewPassword = (View.OnFocusChangeListener { view, hasFocus ->
            passwordVerificationFocused.value = hasFocus
            val editText = view as TextInputEditText
            val layout = editText.parent.parent as TextInputLayout
            layout.isPasswordVisibilityToggleEnabled = hasFocus
            if (editText.text!!.isNotEmpty() && !hasFocus) {
                passwordFields.isNewPasswordValid()
                (editText.parent.parent as TextInputLayout).isPasswordVisibilityToggleEnabled = true
            }
        })
    }

    fun onSaveButtonClick() {
        if (passwordFields.isValid()) {
            // The loading flag is reset only on error. After a success it stays true while
            // passwordSaved is posted.
            showLoading.postValue(true)
            uiScope.launch {
                val result = updatePasswordUseCase.execute(
                        UpdatePasswordParams(WLUtilities.getUTF8String(passwordFields.newPassword!!),
                                WLUtilities.getUTF8String(passwordFields.currentPassword!!)))
                Timber.d("$result")

                // The first element of the pair marks success and the second carries an error
                // message. If both are null, nothing is posted and loading stays shown.
                if (result.first != null) {
                    passwordSaved.postValue(true)
                    // The token clearing runs in viewModelScope, so cancelJob does not stop it.
                    disableFingerPrint()
                } else if(result.second != null) {
                    errorResponse.postValue(result.second)
                    showLoading.postValue(false)
                }
            }
        }
    }

    // Clears a stored biometric token after the password has changed
    private fun disableFingerPrint() {
        viewModelScope.launch {
            val email = userAccountDao.getUserAccountInfo()?.userInfo?.email
            val token = deviceSpecificPreferences.getEncryptedBioToken(email)
            if (!token.isNullOrEmpty()) {
                // The empty string overwrites the token stored under this email, and the email may
                // be null.
                deviceSpecificPreferences.setEncryptedBioToken("", email)
            }
        }
    }

    fun passwordChanged(text: CharSequence?) {
        passwordChanged.postValue(text)
    }

    override fun onCleared() {
        super.onCleared()
        // This stops the save coroutines in uiScope. viewModelScope is cancelled separately by the
        // framework.
        viewModelJob.cancel()
    }

    companion object {

        @JvmStatic
        @BindingAdapter("error")
        fun setError(editText: TextInputLayout, strOrResId: Any?) {
            // An Int is read as a string resource id. Any other non-String value yields a null
            // error, which clears the message.
            if (strOrResId is Int) {
                editText.error = editText.context.getString(strOrResId)
            } else {
                editText.error = strOrResId as? String
            }
        }

        @JvmStatic
        @BindingAdapter("onFocus")
        fun bindFocusChange(editText: TextInputEditText?, onFocusChangeListener: View.OnFocusChangeListener) {
            // A listener is assigned only if none is set, so a later rebinding keeps the first
            // listener.
            if (editText?.onFocusChangeListener == null) {
                editText?.onFocusChangeListener = onFocusChangeListener
            }
        }

        @JvmStatic
        @BindingAdapter("android:visibility")
        fun setVisibility(view: View, value: Boolean) {
            // false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
            view.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    fun cancelJob(){
        // Only the children are cancelled and the job itself stays active, so uiScope can still
        // launch later saves, unlike after onCleared.
        uiScope.coroutineContext.cancelChildren()
    }
}
