/*
 * Shows the outcome of a fuel transaction that was opened from a notification. The notification
 * type in the intent picks the path. A completed transaction hides the cancelled panel and asks
 * the view model to fetch the transaction, and the fetched result opens receipt details. A
 * cancelled transaction is tracked and shows the cancelled panel with an OK button that closes the
 * screen, while any other type finishes at once. A loading dialog stays up until the fetch
 * delivers a result or an error, and shared NotificationUtility values are reset during setup.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.push.NotificationUtility
import com.aldedex.speedpassplus.data.remote.enums.TransactionStatus
import com.aldedex.speedpassplus.data.remote.model.ConfirmationReceipt
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.select_grade.SelectGradeViewModel
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class TransactionNotificationActivity : BaseActivity() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: SelectGradeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the ViewModelProvider call, which reads the lateinit
        // viewModelFactory; reading it unset would throw.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectGradeViewModel::class.java)

        setContentView(R.layout.activity_transaction_notification)

        val customLoadingDialog = CustomLoadingDialog(this)
        customLoadingDialog.show()

        NotificationUtility.SHOW_NOTIFICATION = false

        val transactionType =
            intent.getStringExtra(Constants.Notification.notificationType)
        // Any status other than complete or cancelled finishes the activity without showing
        // content.
        when (TransactionStatus.getTransactionStatus(transactionType)) {
            TransactionStatus.TransactionComplete -> {
                findViewById<FrameLayout>(R.id.cancelledContainer).setVisible(false)
                viewModel.fetchTransaction()
            }
            TransactionStatus.TransactionCancelled -> {
                viewModel.trackTransactionCancelled()
                customLoadingDialog.dismiss()
                findViewById<FrameLayout>(R.id.cancelledContainer).setVisible(true)
            }
            else -> finish()
        }

        // These observers are registered after fetchTransaction is called, but LiveData still
        // delivers an already set value once the activity becomes active.
        viewModel.moveToNextScreen.observe(this, { data ->
            openReceiptDetails(data)
            customLoadingDialog.dismiss()
        })
        viewModel.errorResponse.observe(this, { error ->
            customLoadingDialog.dismiss()
            showGenericErrors(error)
        })

        findViewById<MaterialButton>(R.id.okButton).setOnClickListener() {
            finish()
        }
        // The shared transaction type is cleared after it has been handled.
        NotificationUtility.TransactionType = ""
    }

    private fun openReceiptDetails(transactionData: ConfirmationReceipt) {
        // Only the first history entry is passed on; with an empty history no receipt opens, but
        // the activity still finishes.
        if (transactionData.transactionHistory.isNotEmpty()) {
            val intent = Intent(this, ReceiptDetailsActivity::class.java)
            /** ARG_TRANSACTION is used to get transaction detail in ReceiptDetailsActivity
             * and must be same*/
            intent.putExtra(
                "ARG_TRANSACTION",
                transactionData.transactionHistory[0]
            )
            intent.putExtra("ARG_SHOW_CLOSE_TOOLBAR", true)
            startActivity(intent)
        }
        finish()
    }
}
