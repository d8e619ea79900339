/*
 * Backs a screen for editing the user's first and last name. init creates the form fields, loads
 * the stored name into both the form and the current-name copies, and builds listeners that
 * validate a field when it loses focus. On save, the form is compared with the stored copy. An
 * unchanged name only signals a return to the account screen. A changed, valid name goes through
 * the use case on a main-thread scope, and the outcome is reported through single-shot events.
 */
package com.aldedex.speedpassplus.ui.account.updateName

import android.app.Application
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.ui.account.updateName.model.NameFields
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class UpdateNameViewModel @Inject constructor(@ApplicationContext var context: Application, var userAccountDao:UserAccountDao, var useCase:UpdateNameUseCase, var userSharedPreferences:UserSpecificPreferences):ViewModel(){

    /**
     * init must run before onSaveButtonClick or updateNameChanged, or reading this lateinit
     * property throws.
     */
    lateinit var nameFields: NameFields
    var onFocusFirstName: View.OnFocusChangeListener? = null
    var onFocusLastName: View.OnFocusChangeListener? = null
    private var job: Job = Job()
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    var showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val errorResponse: SingleLiveEvent<String> = SingleLiveEvent()
    var nameSaved: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var isNameChanged:Boolean?=false
    var currentFirstName:String?=""
    var currentLastname:String?=""
    var returnToAccount: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun init() {
        nameFields = NameFields()
        isNameChanged=false
        // The load runs asynchronously and writes into nameFields, so nameFields must be assigned
        // before this call.
        getCurrentUserName();
        onFocusFirstName = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) nameFields.isFNameValid()
        }
        onFocusLastName = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) nameFields.isLNameValid()
        }
    }


    companion object {
        @JvmStatic
        @BindingAdapter("error")
        fun setError(editText: TextInputLayout, strOrResId: Any?) {
            // An Int is read as a string resource id; any value that is neither Int nor String
            // clears the error.
            if (strOrResId is Int) {
                editText.error = editText.context.getString(strOrResId)
            } else {
                editText.error = (strOrResId as? String) ?: null
            }
        }

        @BindingAdapter("onFocus")
        @JvmStatic
        fun bindFocusChange(editText: TextInputEditText?, onFocusChangeListener: View.OnFocusChangeListener) {
            // A listener is attached only when none is set, so rebinding keeps the first one.
            if (editText?.onFocusChangeListener == null) {
                editText?.onFocusChangeListener = onFocusChangeListener
            }
        }
    }

    fun onSaveButtonClick() {
        updateNameChanged()
        // updateNameChanged always assigns a non-null value, so the !! cannot fail here.
        if(isNameChanged!!)
        {
            if (nameFields.isValid()) {
                showLoading.postValue(true)
                uiScope.launch {
                    // A non-null name means success. The !! calls throw if either form field or
                    // the stored email is null.
                    val (name, error) = useCase.updateName(nameFields.firstName!!, nameFields.lastName!!, userSharedPreferences.email!!)

                    if (name != null) {
                        nameSaved.postValue(true)
                        // Refreshing the copies makes a repeat save with the same values count as
                        // unchanged, so it only returns to the account screen.
                        currentFirstName = nameFields.firstName
                        currentLastname = nameFields.lastName

                    } else if (error != null) {
                        errorResponse.postValue(error)
                        showLoading.postValue(false)

                    }

                }
            }
        }else{
            returnToAccount.value=true
        }
    }

    fun updateNameChanged():Boolean
    {
        // Example: stored "Ann"/"Lee" with form "Ann"/"Lee" gives false, while form "Anna"/"Lee"
        // gives true. Two nulls compare as equal.
        isNameChanged = !(nameFields.firstName.equals(currentFirstName) &&
                nameFields.lastName.equals(currentLastname))
        return isNameChanged!!
    }

    fun getCurrentUserName()
    {
        uiScope.launch {
            val dbUser = userAccountDao.getUserAccountInfo()
            // If there is no account row or userInfo, both copies become null.
            currentFirstName=dbUser?.userInfo?.firstName
            currentLastname=dbUser?.userInfo?.lastName
            nameFields.firstName=currentFirstName
            nameFields.lastName=currentLastname
        }
    }
    fun getFNameOnFocusChangeListener(): View.OnFocusChangeListener? {
        return onFocusFirstName
    }
    fun getLNameOnFocusChangeListener(): View.OnFocusChangeListener? {
        return onFocusLastName
    }
    fun cancelJob() {
        // cancelChildren stops running launches but leaves job active, so uiScope can still launch
        // afterwards. onCleared cancels job itself.
        uiScope.coroutineContext.cancelChildren()
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
  
}
