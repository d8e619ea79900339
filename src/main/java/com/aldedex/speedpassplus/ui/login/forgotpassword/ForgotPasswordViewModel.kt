/*
 * Backs a forgot-password screen: init() creates the EmailField and a focus listener that hides
 * the error on focus and validates on blur. onButtonClick() checks the email, then calls the reset
 * use case on the main dispatcher and reports through LiveData. init must run first, because login
 * is lateinit. Every request is a child of one Job: cancelJob stops running requests, and
 * onCleared cancels the Job for good.
 */
package com.aldedex.speedpassplus.ui.login.forgotpassword

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.domain.login.ResetPasswordUseCase
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase
import com.aldedex.speedpassplus.ui.login.forgotpassword.model.EmailField
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class ForgotPasswordViewModel(val resetPasswordUseCases: ResetPasswordUseCase,
                              var userAccountDao: UserAccountDao,
                              var userInfoUseCase: UserInfoUseCase
) : ViewModel(), CoroutineScope {
    lateinit var login: EmailField
    /**
     * Parent of every launched request; after onCleared cancels it, any coroutine launched here is
     * cancelled at once.
     */
    private val job = Job()
    var onFocusEmail: View.OnFocusChangeListener? = null

    fun init() {
        login = EmailField()

        onFocusEmail = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                login.hideError()
            else
                login.validate()
        }

    }


    companion object {
        @BindingAdapter("error")
        @JvmStatic
        fun setError(editText: TextInputLayout, strOrResId: Any?) {
            // An Int is taken as a string resource id; anything else is cast to String, so null or
            // a non-String value clears the error.
            if (strOrResId is Int) {
                editText.error = editText.context.getString(strOrResId)
            } else {
                editText.error = strOrResId as? String
            }
        }

        @BindingAdapter("onFocus")
        @JvmStatic
        fun bindFocusChange(editText: AppCompatEditText?, onFocusChangeListener: View.OnFocusChangeListener) {
            // Attaches only when the view has no listener yet, so a listener that is already set
            // stays in place.
            if (null == editText?.onFocusChangeListener) {
                editText?.onFocusChangeListener = onFocusChangeListener
            }
        }

    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var buttonClick = MutableLiveData<EmailField?>()
    var errorResponse = SingleLiveEvent<String>()
    var showLoading = SingleLiveEvent<Boolean>()

    fun getEmailOnFocusChangeListener(): View.OnFocusChangeListener? {
        return onFocusEmail
    }

    fun onButtonClick() {
        if (login.isEmailValid()) {
            showLoading.postValue(true)
            launch {
                Timber.d("testing a delay second hit")
                // On success the EmailField goes to buttonClick; on failure the response code is
                // posted, or UNKNOW_RESPONSECODE as text when it is null.
                val (success, responseCode) = resetPasswordUseCases.execute(login.email!!)
                if (success) {
                    buttonClick.value = login
                    showLoading.postValue(false)

                } else {
                    responseCode?.let {
                        errorResponse.postValue(responseCode)
                    } ?: run {
                        errorResponse.postValue(ResponseCode.UNKNOW_RESPONSECODE.toString())
                    }
                    showLoading.postValue(false)

                }

            }
            // Runs before the request finishes, since launch returns immediately.
            Timber.d("testing a delay")

        } else {
            // Invalid input shows the error message instead of sending a request.
            login.validate()
        }

    }

    public fun cancelJob(): Unit {
        // Cancels only children, so job stays active and later clicks can launch again.
        coroutineContext.cancelChildren()

    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


}
