/*
 * Exposes two one-shot events for the take-action screen and one action that refreshes the smart
 * card status. The action posts the loading event, runs the status use case on an IO coroutine,
 * and merges the result into the stored application record. Finish is then posted whether or not a
 * status came back.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action

import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.model.Application
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TakeActionViewModel @Inject constructor(
    var userAccountDao : UserAccountDao,
    private var checkSmartCardUseCase: CheckSmartCardStatusUseCase
) : ViewModel() {

    val showLoadingDialog = SingleLiveEvent<Unit>()
    val finishProcess = SingleLiveEvent<Unit>()

    // Refreshes the smart card status and stores it with the cached promo settings, then finishes.
    fun checkAndUpdateStatus() {
        // The loading event is posted before the background work starts, so the dialog is
        // requested first.
        showLoadingDialog.postValue(Unit)
        // This scope is created per call and not tied to the view model's lifecycle, so the work
        // continues after the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val smartCardResponse = checkSmartCardUseCase.execute(Unit)
            if (smartCardResponse != null) {
                // Only auid and status come from the response; the promo-row flag and dates are
                // carried over from the cached row.
                val cachedApplicationInfo = userAccountDao.getApplication()
                userAccountDao.updateApplication(
                    Application(
                        0,
                        auid = smartCardResponse.auid,
                        status = smartCardResponse.status,
                        showPromoRowAtHomeScreen = cachedApplicationInfo.showPromoRowAtHomeScreen,
                        startDate = cachedApplicationInfo.startDate,
                        endDate = cachedApplicationInfo.endDate
                    )
                )
                // postValue is used because this runs on an IO thread, where setValue would throw.
                finishProcess.postValue(Unit)
            } else {
                // A null response skips the database update but still finishes, so the screen
                // always closes.
                finishProcess.postValue(Unit)
            }
        }
    }
}
