/*
 * Drives the deletion flow through LiveData that the activity and its steps observe: navigate
 * posts a Step, and deleteAccount runs the server call in viewModelScope, then moves to DELETED or
 * posts an error. The e-mail named in the confirmation is loaded once from UserAccountDao when the
 * model is created.
 */
package deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.Event
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import kotlinx.coroutines.launch

/**
 * View model shared by DeleteAccountActivity and its steps: the step to show, the deletion call
 * with its progress and error, and the e-mail of the account the confirmation names.
 */
class DeleteAccountViewModel(
    private val userAccountDao: UserAccountDao,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * The steps in the order the user meets them; DELETED follows a successful deletion, CLOSE
     * leaves the flow.
     */
    enum class Step { PRIVACY, INFO, REASON, CONFIRMATION, DELETED, CLOSE }

    private val mutableEmail = MutableLiveData<String>()
    @JvmField
    val email: LiveData<String> = mutableEmail

    private val mutableProcessingState = MutableLiveData(false)
    val processingState: LiveData<Boolean> = mutableProcessingState

    /**
     * Starts at the first step, so the activity shows it as soon as it observes.
     */
    private val mutableNavigationEvent = MutableLiveData(Event(Step.PRIVACY))
    val navigationEvent: LiveData<Event<Step>> = mutableNavigationEvent

    /**
     * The response code of a failed deletion.
     */
    private val mutableErrorEvent = MutableLiveData<Event<String>>()
    val errorEvent: LiveData<Event<String>> = mutableErrorEvent

    init {
        viewModelScope.launch {
            // The e-mail becomes null when the stored account has no userInfo, and the coroutine
            // is cancelled with viewModelScope if the model is cleared first.
            mutableEmail.value = userAccountDao.getUserAccountInfo().userInfo?.email
        }
    }

    fun navigate(step: Step) {
        mutableNavigationEvent.value = Event(step)
    }

    /**
     * Deletes the signed-in account on the server; on success the flow moves to DELETED.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            // Progress is set around the repository call and cleared before the result is
            // examined, so observers see it end before any navigation or error event.
            mutableProcessingState.value = true
            val (response, failure) = loginRepository.execute(RequestType.DELETE_ACCOUNT)
            mutableProcessingState.value = false
            val code = if (response != null) loginRepository.getResponseCode(response.responseJSON) else -1
            // Order decides the outcome: a success code wins even when failure is also set, then
            // comes the failure's errorCode name, and otherwise the code as text, e.g. "500" for a
            // response with that code and no failure.
            when {
                code == ResponseCode.SUCCESS.value -> navigate(Step.DELETED)
                failure != null -> mutableErrorEvent.value = Event(failure.errorCode.name)
                else -> mutableErrorEvent.value = Event(code.toString())
            }
        }
    }
}
