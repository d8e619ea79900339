/*
 * Backs the delete-account flow. On creation it loads the stored user account and publishes its
 * email as the account name. It runs the deletion call before a caller-supplied callback and sends
 * the pressed confirmation button to an analytics tracker. Selection values are plain vars that
 * callers write, and confirmed, inProgress and checked are not written in this class.
 */
package com.aldedex.speedpassplus.ui.deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import o4.SingleLiveEvent
import o5.AccountRepository
import org.json.JSONObject
import q7.DeleteService
import u4.Preferences
import u5.TokenStore
import w6.UserAccountDao

class DeleteAccountSharedViewModel(
    private val accountRepository: AccountRepository,
    private val userAccountDao: UserAccountDao,
    private val tokenStore: TokenStore,
    private val deleteService: DeleteService,
    private val analytics: Preferences
) : ViewModel() {

    /**
     * Starts as an empty string, so observers see a value before the account load finishes.
     */
    private val mutableAccountName: MutableLiveData<String> = MutableLiveData("")
    val accountName: LiveData<String> = mutableAccountName

    var selectedIndex: Int = -1
    var selectedText: String = ""
    var pendingValue: String = ""

    private val mutableConfirmed = SingleLiveEvent<Boolean>()
    val confirmed: SingleLiveEvent<Boolean> = mutableConfirmed

    init {
        // Created but never kept
        MutableLiveData(false)
        MutableLiveData<Boolean>()
    }

    private val mutableInProgress = MutableLiveData<Boolean>(false)
    val inProgress: LiveData<Boolean> = mutableInProgress

    private val mutableChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    val checked: LiveData<Boolean> = mutableChecked

    /**
     * This block comes after the declaration of mutableAccountName, so that field already exists
     * when the coroutine writes to it.
     */
    init {
        viewModelScope.launch {
            userAccountDao.getUserAccountInfo().also {
                // A null account or a missing userInfo sets the name to null, replacing the
                // initial empty string.
                mutableAccountName.value = it?.userInfo?.email
            }
        }
    }

    /**
     * Suspends until deleteAccount returns, then invokes confirmButton. If deleteAccount throws,
     * the callback is skipped and the exception reaches the caller.
     */
    suspend fun performDeletion(confirmButton: () -> Unit) {
        deleteService.deleteAccount()
        confirmButton()
    }

    /**
     * Sends one event with a single property, for example {"Button Selected": "Cancel"} when
     * called with "Cancel".
     */
    fun trackButtonSelected(buttonSelected: String) {
        val props = JSONObject()
        props.put("Button Selected", buttonSelected)
        analytics.tracker.track("Delete Account Confirmation", props)
    }
}
