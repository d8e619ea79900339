package com.aldedex.speedpassplus.ui.receipt.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.ui.receipt.model.EmailReceiptData
import com.aldedex.speedpassplus.ui.receipt.model.ReceiptFields
import com.aldedex.speedpassplus.ui.receipt.model.UICarWash
import com.aldedex.speedpassplus.ui.receipt.model.UILoyaltyBreakDown
import com.aldedex.speedpassplus.ui.receipt.model.UIReceipt
import i6.EmailReceiptRepository
import i6.ReceiptDetailsRepository
import o4.SingleLiveEvent
import v6.UserSession

class ReceiptDetailsViewModel(
    private val receiptRepository: ReceiptDetailsRepository,
    private val emailRepository: EmailReceiptRepository,
    private val session: UserSession
) : ViewModel() {

    lateinit var receiptFields: ReceiptFields
    var isLoaded: Boolean = false
    val loadingEvent = SingleLiveEvent<Boolean>()
    val messageEvent = SingleLiveEvent<String>()

    private val loadingState = MutableLiveData(false)
    val loadingStateView: MutableLiveData<Boolean> get() = loadingState

    private val emailEnabledState = MutableLiveData(false)
    val emailEnabledStateView: MutableLiveData<Boolean> get() = emailEnabledState

    val emailEvent = SingleLiveEvent<EmailReceiptData>()

    val loyaltyBreakDown = MutableLiveData<UILoyaltyBreakDown>()

    companion object {

        /**
         * To optimize the UI, some of the fields that don't have values in the current receipt hide.
         */
        fun populateFields(
            viewModel: ReceiptDetailsViewModel,
            receipt: UIReceipt,
            vehicleName: String?
        ) {
            // receiptFields is lateinit, so it must be set before this runs or the access throws.
            val fields = viewModel.receiptFields

            // If a vehicle name has been fetched, set the value
            vehicleName?.let { fields.vehicleName.j(it) }

            // Show the car wash info if data is present
            fields.carWashVisible.j(receipt.carWash != UICarWash.EMPTY)

            // If we are loading the email enabled state from the server, don't populate the loyalty info yet
            if (viewModel.loadingStateView.value == false || viewModel.emailEnabledStateView.value == false) {
                // Hide the loyalty value if there are no loyalty values
                fields.loyaltyVisible.j(
                    receipt.loyaltyBreakDown.loyaltyItems != UILoyaltyBreakDown.EMPTY
                        .loyaltyItems && !receipt.loyaltyBreakDown.loyaltyItems.isNullOrEmpty()
                )
            }

            // Hide the loyalty breakdown values if there are none
            fields.loyaltyBreakDownVisible.j(
                (receipt.loyaltyBreakDown.breakDownItems != UILoyaltyBreakDown.EMPTY
                    .breakDownItems && !receipt.loyaltyBreakDown.breakDownItems.isNullOrEmpty())
            )

            // Published last, after the visibility flags are set.
            viewModel.loyaltyBreakDown.j(receipt.loyaltyBreakDown)
        }
    }
}
