/*
 * Keeps the reason step's state: selectedReason is a plain field that the binding reads and writes
 * directly, while navigationEvent and reasonError are LiveData that it observes.
 */
package deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.Event

/**
 * The reason step as FragmentDeleteAccountReasonBinding binds it: the chosen reason (1 to 6, 0 for
 * none), the cancel/submit navigation and the no-reason error.
 */
class DeleteAccountReasonViewModel : ViewModel() {

    enum class ReasonError { NO_REASON_SELECTED }

    @JvmField
    var selectedReason: Int = 0

    @JvmField
    val navigationEvent = MutableLiveData<Event<ReasonNavigationAction>>()

    private val mutableReasonError = MutableLiveData<ReasonError?>()
    val reasonError: LiveData<ReasonError?> = mutableReasonError

    /**
     * Stores the reason and the error together, and null clears a shown error, e.g.
     * showError(null, 3) after reason 3 is picked. It sets value, so call it on the main thread.
     */
    fun showError(error: ReasonError?, selectedReason: Int) {
        this.selectedReason = selectedReason
        mutableReasonError.value = error
    }
}
