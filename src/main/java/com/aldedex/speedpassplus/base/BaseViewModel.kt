/*
 * Logs the user out on an IO coroutine: an optional suspend preAction finishes first, then session
 * data is cleared and logoutSession receives the screen to redirect to.
 */
package com.aldedex.speedpassplus.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.push.NotificationUtility
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class BaseViewModel @Inject constructor(
    var userAccountDao: UserAccountDao, var userInfoUseCase: UserInfoUseCase, var userSpecificPreferences: UserSpecificPreferences
) : ViewModel() {

    var logoutSession = MutableLiveData<LogoutRedirection>()

    fun callLogOut(
        preAction: (suspend () -> Unit)? = null,
        postAction: (() -> Unit)? = null,
        redirectionScreen: LogoutRedirection
    ) {
        // The scope is not tied to the ViewModel, so logout continues even if the ViewModel is
        // cleared.
        CoroutineScope(Dispatchers.IO).launch {
            preAction?.let {
                val preActionJob = launch {
                    preAction()
                }
                // Joining makes clearing wait until preAction completes.
                preActionJob.join()
            }
            launch {
                NotificationUtility.SHOW_NOTIFICATION = false
                userInfoUseCase.logOut()
                userSpecificPreferences.clearUserSession()
                userAccountDao.deleteDB()
                // postValue is needed off the main thread; observers get the value later on the
                // main thread.
                logoutSession.postValue(redirectionScreen)
                // postAction runs on the IO thread.
                postAction?.invoke()
            }
        }
    }

    fun isUserLoggedIn() = userSpecificPreferences.sessionToken.isNotEmpty()

}
