/*
 * Prepares the text and visibility flags for a fuel payment confirmation screen, using the first
 * transaction of a ConfirmationReceipt. init drives the work: it refreshes payment history on
 * viewModelScope, then picks the thanks or earned-points message. On an IO coroutine it then sets
 * the first-time RC flag to false when it reads true, stamps the date fields on the transaction,
 * stores it and reloads loyalty cards. The plain fields are set before init returns, while the
 * background work finishes later.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.confirmation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.data.remote.model.ConfirmationReceipt
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase
import com.aldedex.speedpassplus.injection.ActivityContext
import com.aldedex.speedpassplus.util.DateUtils
import com.aldedex.speedpassplus.util.toPriceFormat

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuelConfirmationViewModel @Inject constructor(@ActivityContext context: Context,
                                                    var updateFirstTimeRcUseCase: UpdateFirstTimeRcUseCase,
                                                    var userAccountDao: UserAccountDao,
                                                    private var getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase,
                                                    var paymentHistoryUseCase: PaymentHistoryFullListUseCase) : ViewModel() {
    /**
     * Only the application context is kept, so the ViewModel does not hold on to the injected
     * activity context.
     */
    var context: Context = context.applicationContext
    var textTotalValue: String? = null
    var textCarWashCode: String? = null
    var textConfirmationCarWash: String? = null
    var pointsUsedValue: String? = null
    var confirmationMessage = SingleLiveEvent<String>()
    var textEarnedPointsMessage = SingleLiveEvent<String>()
    var textConfirmationCarWashVisibility: Boolean? = false
    var confirmationPremiumVisibility: Boolean? = false
    var confirmationAARPVisibility: Boolean? = false
    var textConfirmationPointsUsedVisibility: Boolean? = false
    /**
     * transactionHistory must not be empty, because index 0 throws otherwise.
     */
    fun init(confirmationReceipt: ConfirmationReceipt) {
        updateLastTransactions()
        val transaction: TransactionData = confirmationReceipt.transactionHistory[0]
        val rewardUnits = transaction.rewardUnits
        // A null rewardUnits falls into the else branch and shows the earned-points message. Only
        // a value that parses to zero gives the thanks message: "0" gives thanks, "12" gives
        // earned points.
        if (rewardUnits != null && rewardUnits.toInt() == 0) {
            confirmationMessage.setValue(context.getString(R.string.confirmation_thanks))
            textConfirmationPointsUsedVisibility = false
        } else {
            textEarnedPointsMessage.postValue(transaction.rewardUnits)
            confirmationMessage.setValue(context.getString(R.string.confirmation_earned_points))
            textConfirmationPointsUsedVisibility = true
            // pointsUsedValue is only set in this branch and stays null after a zero-reward
            // transaction.
            pointsUsedValue = transaction.redeemUnits
        }
        // This coroutine runs in its own scope rather than viewModelScope, so clearing the
        // ViewModel does not cancel it. It keeps the database calls off the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            val userSettings = userAccountDao.getUserSettings()
            val rcSetting = userSettings.find { it.NM == UserSettingsFields.showRCFirstTimeUser }
            if (rcSetting?.VAL == "true") {
                updateFirstTimeRcUseCase.execute("false")
            }
            // The formatted fields and the timestamp are filled in before insertTransaction so the
            // stored row carries them. createdAtTimestamp stays null when createdDate is null.
            transaction.formattedDate = DateUtils.convertDateToString(transaction.createdDate)
            transaction.formattedTime = DateUtils.convertDateToTime(transaction.createdDate)
            transaction.createdAtTimestamp = transaction.createdDate?.time
            userAccountDao.insertTransaction(transaction)
            getLoyaltyCardsUseCase.execute(Unit)
        }
        // A null fuelAmount leaves textTotalValue null.
        transaction.fuelAmount?.let {
            textTotalValue = "$" + it.toPriceFormat()
        }
        handleCarWash(confirmationReceipt.carWashCodes)
    }

    /**
     * Only the first code in the list is shown. A null list and an empty list both hide the car
     * wash views.
     */
    private fun handleCarWash(carWashCodes: ArrayList<CarWashCodes>?) {
        if (carWashCodes != null && carWashCodes.isNotEmpty()) {
            val washCode = carWashCodes[0]
            textConfirmationCarWashVisibility = true
            textConfirmationCarWash = washCode.washCodeDescription
            textCarWashCode = " " + washCode.washCode
        } else {
            // If there are no car wash codes, hide the car wash views
            textConfirmationCarWashVisibility = false
        }
    }

    /**
     * Because this runs on viewModelScope, the refresh is cancelled if the ViewModel is cleared,
     * and init does not wait for it.
     */
    private fun updateLastTransactions() {
        viewModelScope.launch {
            paymentHistoryUseCase.execute(null)
        }
    }
}
