/*
 * Turns one transaction into display fields for a receipt screen and fills in extra details in the
 * background. `init` must run first: it sets the fields it can derive straight away and starts two
 * parallel loads. One load matches car wash codes to the transaction's id. The other fetches the
 * detailed receipt text. `showLoading` is true while the loads run. Both loads write into the same
 * `receiptFields`. `emailReceipt` later reads that object to emit a one-shot event, and
 * `cancelJob` stops any loads still pending.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.ui.account.receipt_details.model.EmailReceiptData
import com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields

import javax.inject.Inject

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ReceiptDetailsViewModel @Inject constructor(
    var useCase: ReceiptDetailsUseCase,
    var washCodesUseCase: WashCodesUseCase
) : ViewModel() {

    lateinit var transaction: TransactionData
    lateinit var receiptFields: ReceiptFields
    var showLoading = SingleLiveEvent<Boolean>()
    var error = SingleLiveEvent<String>()
    var showCloseToolbar = false
    var pointsDetailsVisibility = false
    var emailReceiptData = SingleLiveEvent<EmailReceiptData>()

    fun init(showCloseToolbar: Boolean, transactionData: TransactionData) {
        this.showCloseToolbar = showCloseToolbar
        this.transaction = transactionData

        receiptFields = ReceiptFields()
        receiptFields.formattedDate = transaction.formattedDate
        // Two decimals with a dollar prefix, e.g. a fuelAmount of 12.5 becomes "$12.50".
        receiptFields.fuelAmount = "$".plus("%.2f".format(transaction.fuelAmount))
        receiptFields.name = transaction.name
        receiptFields.gallonsPumped = transaction.gallonsPumped

        // The loads write their results into receiptFields later, after this method returns.
        getReceiptData()

        // Points are shown unless the integer part of rewardUnits is zero, e.g. 5 becomes "5pts"
        // and 0.4 is hidden.
        if (transaction.rewardUnits?.toInt() != 0) {
            pointsDetailsVisibility = true
            receiptFields.pointsEarned =
                transaction.rewardUnits.toString().plus(POINTS_SYMBOL)
        }
        // A payment subtype, when present, takes precedence over the general payment type.
        var creditCardType = if (transaction.paymentSubType != null)
            transaction.paymentSubType.toString()
        else
            transaction.paymentType.toString()
        receiptFields.paymentType =
            getPaymentType(
                creditCardType,
                transaction.creditCardNumber ?: ""
            )
    }

    private fun getReceiptData() {
        viewModelScope.launch {
            showLoading.value = true
            // Both jobs are started before joinAll, so they run concurrently, and loading is
            // cleared only once both have finished.
            listOf(
                getCarWashCodes(),
                getTransactionDetails()
            ).joinAll()
            showLoading.value = false
        }
    }

    private fun getPaymentType(paymentType: String, creditCardNumber: String): String {
        var paymentTypeFormattedName = PaymentCardType.getPaymentTypeFormattedName(paymentType)
        // Wallet payments show only their formatted name; any other type gets the masked card
        // number appended, e.g. "<name> ••••1234".
        if (paymentType in arrayOf(
                PaymentCardType.SAMSUNG_PAY.name,
                PaymentCardType.GOOGLE_PAY.name,
                PaymentCardType.APPLEPAY.name
            )
        )
            return paymentTypeFormattedName
        else
            return paymentTypeFormattedName.plus(" $CARD_PREFIX").plus(creditCardNumber)
    }

    private fun getTransactionDetails() = viewModelScope.launch {
        // The result unpacks into a data and error pair; when data is present, any error is
        // ignored.
        val (data, error) = useCase.execute(transaction.globalTransactionId)
        when {
            data != null ->
                receiptFields.detailedReceipt = data
            error != null ->
                this@ReceiptDetailsViewModel.error.value = error
        }

    }

    private fun getCarWashCodes() = viewModelScope.launch {
        // A failed lookup is dropped silently, which leaves the car wash fields unset.
        val (data, _) = washCodesUseCase.execute(Unit)
        if (data != null) handleCarWash(data)
    }

    private fun handleCarWash(carWashCodesList: ArrayList<CarWashCodes>) {
        carWashCodesList.forEach {
            // Every entry with a matching id overwrites the fields, so the last match wins.
            if (it.globalTransactionId == transaction.globalTransactionId) {
                receiptFields.carWash = it.washCodeDescription
                receiptFields.washCode = it.washCode
                transaction.carWash = it.washCodeDescription
                receiptFields.carWashDetailsVisibility = true
            }
        }
    }

    fun emailReceipt() {
        // This returns without emitting anything if init has not yet run.
        if (!::transaction.isInitialized || !::receiptFields.isInitialized) return
        emailReceiptData.value = EmailReceiptData(
            transaction.formattedDate ?: "",
            receiptFields.detailedReceipt ?: ""
        )
    }

    /**
     * Cancels the running coroutines only, so later loads on this instance still run.
     */
    fun cancelJob() {
        // Only the child coroutines are cancelled, while the scope's own job stays active.
        viewModelScope.coroutineContext.cancelChildren()
    }
}
