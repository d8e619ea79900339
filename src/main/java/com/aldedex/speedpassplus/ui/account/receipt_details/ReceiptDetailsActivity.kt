/*
 * Shows the receipt for a TransactionData sent in the intent under ARG_TRANSACTION and lets the
 * user email it or close the screen. onCreate injects dependencies, gets the view model and binds
 * the layout, then initView reads the intent flags and wires the observers and click handlers. The
 * view model drives the screen through three streams: showLoading toggles a progress dialog, error
 * shows an error, and emailReceiptData builds a mail intent. The share icon set up in initToolbar
 * starts that email flow.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.databinding.ActivityReceiptDetailsBinding
import com.aldedex.speedpassplus.ui.account.payment_history_section.adapter.PaymentHistoryAdapter.Companion.ARG_TRANSACTION
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.util.setVisible

import kotlinx.android.synthetic.main.activity_receipt_details.*

import javax.inject.Inject

class ReceiptDetailsActivity  : BaseActivity() {
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ReceiptDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit viewModelFactory is already set if
        // the base class reads it during its own onCreate.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ReceiptDetailsViewModel::class.java)
        val binding = DataBindingUtil.setContentView<ActivityReceiptDetailsBinding>(
            this, R.layout.activity_receipt_details
        )
        binding.viewModel = viewModel
        initView()
    }

    private fun initView() {
        initToolbar()

        var openMainScreen = false
        // When the extra is absent the close toolbar flag stays false.
        var hasExtraBooleanCloseToolbar = if (intent.hasExtra(ARG_SHOW_CLOSE_TOOLBAR))
            intent.getBooleanExtra(ARG_SHOW_CLOSE_TOOLBAR, false) else false


        // A confirmation extra always forces the close toolbar on, and its value decides whether
        // closing opens the rewards screen. With ARG_CONFIRMATION false, the close toolbar still
        // shows, but closing only finishes.
        if (intent.hasExtra(ARG_CONFIRMATION)) {
            openMainScreen = intent.getBooleanExtra(ARG_CONFIRMATION, false)
            hasExtraBooleanCloseToolbar = true
        }
        val transactionData = intent.getParcelableExtra<TransactionData>(
            ARG_TRANSACTION
        )
        // Without a transaction extra, viewModel.init is never called.
        transactionData?.let { viewModel.init(hasExtraBooleanCloseToolbar, transactionData) }
        // Progress dialog
        val dialog = CustomLoadingDialog(this,
            cancelJob = { viewModel.cancelJob() })

        viewModel.showLoading.observe(this, Observer {
            if (it) {  dialog.show() } else { dialog.dismiss() }
        })

        // Error
        viewModel.error.observe(this, Observer { errorMsg ->
            showGenericErrors(errorMsg)
        })


        // The body is the raw receipt text and the subject embeds the transaction's formatted
        // date.
        viewModel.emailReceiptData.observe(this, Observer {
            val mailIntent = Intent(Intent.ACTION_SENDTO)
            mailIntent.data = Uri.parse(getString(R.string.mail_scheme))
            mailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.email_receipt_subject,  it.formattedDate)
            )
            mailIntent.putExtra(Intent.EXTRA_TEXT, it.rawReceipt)
            // Checking for a handler first avoids starting an intent no app can take; with no mail
            // app the user gets a bottom sheet instead.
            if (mailIntent.resolveActivity(packageManager) != null) {
                startActivity(mailIntent)
            } else {
                showDefaultBottomSheetFragment(
                    message = getString(R.string.no_mail_accounts),
                    submessage = getString(R.string.set_up_account_to_send_mail)
                )
            }
        })


        // Tapping the header toggles the receipt and swaps the arrow icon and label to match.
        findViewById<RelativeLayout>(R.id.receipt_layout).setOnClickListener {
            if (receipt.visibility == View.VISIBLE)
            {
                receipt.setVisible(false)
                val icDownArrow =
                    ContextCompat.getDrawable(this, R.drawable.downarrow)
                icon_arrow.setImageDrawable(icDownArrow)
                show_receipt.text = getString(R.string.show_receipt)
            }
            else{
                receipt.setVisible(true)
                // The scroll is posted so it runs after layout, once the newly shown receipt has a
                // height to scroll to.
                receiptScrollView.post(Runnable {
                    findViewById<ScrollView>(R.id.receiptScrollView).fullScroll(
                        View.FOCUS_DOWN
                    )
                })

                val icupArrow =
                    ContextCompat.getDrawable(this, R.drawable.icon_up_arrow)
                icon_arrow.setImageDrawable(icupArrow)
                show_receipt.text = getString(R.string.hide_receipt)
            }
        }

        close.setOnClickListener {
            // After a confirmation, the rewards centre opens before this screen finishes.
            if(openMainScreen){
                val intent = Intent(this, RewardsCenterActivity::class.java)
                startActivity(intent)
            }
            finish()}
    }

    private fun initToolbar() {
        toolbarTitle.text = getString(R.string.receipt_details_title)
        textTitle.text = getString(R.string.receipt_details_title)
        action.setImageResource(R.drawable.ic_share_24dp)
        // The email is built when emailReceiptData emits, in the observer set up in initView.
        action.setOnClickListener{
            viewModel.emailReceipt()
        }
    }
}
