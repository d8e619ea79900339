/*
 * Supplies the email shown on the update-email screen and the signals that the fragment observes.
 * init fills the field from the local account record, while getLoyaltyCard surrounds a card reload
 * with loading flags and then signals a return.
 */
package com.aldedex.speedpassplus.ui.account.updateEmailAddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.model.EmailField
import javax.inject.Inject
import kotlinx.coroutines.launch

class UpdateEmailViewModel @Inject constructor(
 var userAccountDao: UserAccountDao,
 var getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase
) :  ViewModel() {

    lateinit var emailField: EmailField
    var showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var returnToAccount: MutableLiveData<Boolean> = MutableLiveData()

    fun init() {
        emailField = EmailField()
        getCurrentUserEmail()
    }

    fun getCurrentUserEmail() {
        viewModelScope.launch {
            // A missing account or a missing userInfo leaves email null instead of throwing.
            val userInfo = userAccountDao.getUserAccountInfo()?.userInfo
            emailField.email = userInfo?.email
        }
    }

    suspend fun getLoyaltyCard() {
        showLoading.postValue(true)
        // Loading is hidden and the return is signalled only after execute returns; if execute
        // throws, showLoading stays true.
        getLoyaltyCardsUseCase.execute(Unit)
        showLoading.postValue(false)
        returnToAccount.postValue(true)
    }
}
