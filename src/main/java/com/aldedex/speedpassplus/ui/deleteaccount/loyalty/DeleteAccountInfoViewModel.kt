/*
 * Holds display state for a delete-account information screen: expanded, enabled and visible
 * flags, a title and a count. Each value starts unset, so observers get nothing until a caller
 * posts one.
 */
package com.aldedex.speedpassplus.ui.deleteaccount.loyalty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import o5.AccountRepository

class DeleteAccountInfoViewModel(
    private val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * The mutable field is public, so any holder can write the value, while observers can use the
     * LiveData view declared beside it.
     */
    val mutableExpanded: MutableLiveData<Boolean> = MutableLiveData()
    val expanded: LiveData<Boolean> = mutableExpanded

    init {
        // Created but never kept
        MutableLiveData<Boolean>()
    }

    val mutableEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val enabled: LiveData<Boolean> = mutableEnabled

    val mutableVisible: MutableLiveData<Boolean> = MutableLiveData()
    val visible: LiveData<Boolean> = mutableVisible

    val mutableTitle: MutableLiveData<String> = MutableLiveData()
    val title: LiveData<String> = mutableTitle

    val mutableCount: MutableLiveData<Int> = MutableLiveData()
    val count: LiveData<Int> = mutableCount
}
