/*
 * Reads the stored user settings once, when the model is created, and publishes through
 * enabledData whether a deleteAccountRequest setting holds INITIATED. Until that coroutine
 * finishes, enabledData stays false.
 */
package privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import kotlinx.coroutines.launch

/**
 * The privacy step as FragmentPrivacyBinding binds it: enabledData is true once the account's
 * deletion has been requested (setting deleteAccountRequest = INITIATED); the binding then shows
 * the body and disables the header that leads on.
 */
class PrivacyViewModel(private val userAccountDao: UserAccountDao) : ViewModel() {

    private val mutableEnabledData = MutableLiveData(false)

    @JvmField
    val enabledData: LiveData<Boolean> = mutableEnabledData

    init {
        viewModelScope.launch {
            val request = userAccountDao.getUserSettings().find { it.NM == "deleteAccountRequest" }
            // A missing setting gives null here, and null compared with "INITIATED" is false, so
            // no request means false.
            mutableEnabledData.value = request?.VAL == "INITIATED"
        }
    }
}
