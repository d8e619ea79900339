/*
 * Shows the full payment history screen: after injection it logs an analytics event, builds its
 * view model and wires observers. It asks the view model to load the list, and the view model's
 * LiveData outputs drive the UI. showLoading toggles a loading dialog, paymentHistoryFullList
 * fills the RecyclerView, and errorResponse leads to either a bottom sheet or generic error
 * handling. The dialog's callback calls cancelJob on the view model.
 */
package com.aldedex.speedpassplus.ui.account.payment_history_full_list

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.account.payment_history_full_list.adapter.PaymentHistoryFullListAdapter
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.util.WLUtilities
import javax.inject.Inject

class PaymentHistoryFullListActivity : BaseActivity() {
    var paymentHistoryFullListAdapter: PaymentHistoryFullListAdapter? = null

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    private lateinit var viewModel: PaymentHistoryFullListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the lateinit fields viewModelFactory and mixPanelAnalytics, which must be set
        // before the lines below read them, or reading them throws.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_history_full_list)
        mixPanelAnalytics.trackFullReceiptHistoryAppearing()
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentHistoryFullListViewModel::class.java)
        init()

    }
    private fun init() {
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.payment_history)
        setRecyclerViewTopMargin()
        initPaymentHistoryFullList()

        // The lambda handed to the dialog stops the view model's job when the dialog invokes it.
        val loadingDialogListener = CustomLoadingDialog(this) {
            viewModel.cancelJob()
        }
        viewModel.showLoading.observe(this, { showLoading ->
            if (showLoading) {
                loadingDialogListener.show()
            } else {
                loadingDialogListener.dismiss()
            }
        })
    }

    private fun setRecyclerViewTopMargin() {
        // Top margin is the toolbar height minus month_row_top_margin plus
        // first_month_row_top_margin, all in pixels; for example, 56 - 8 + 16 gives 64.
        val toolbarHeight =
            findViewById<Toolbar>(R.id.toolbar).layoutParams.height - resources.getDimension(R.dimen.month_row_top_margin) + resources.getDimension(
                R.dimen.first_month_row_top_margin)
        val params = findViewById<RecyclerView>(R.id.paymentHistoryFullListRecyclerView).layoutParams as ViewGroup.MarginLayoutParams
        // Only the top margin changes, and toInt drops any fractional pixel.
        params.setMargins(params.leftMargin, toolbarHeight.toInt(), params.rightMargin, params.bottomMargin)
        findViewById<RecyclerView>(R.id.paymentHistoryFullListRecyclerView).layoutParams = params
    }

    private fun initPaymentHistoryFullList() {
        // The load starts before observation begins, but LiveData hands its latest value to a
        // newly added observer, so an early result still arrives.
        viewModel.getPaymentHistoryFullList()
        viewModel.paymentHistoryFullList.observe(this, {
            // An empty list leaves the RecyclerView without an adapter, and each non-empty
            // emission builds a fresh adapter.
            if (it.isNotEmpty()) {
                paymentHistoryFullListAdapter =
                    PaymentHistoryFullListAdapter(this, it)

                findViewById<RecyclerView>(R.id.paymentHistoryFullListRecyclerView).apply {
                    layoutManager = LinearLayoutManager(this@PaymentHistoryFullListActivity)
                    adapter = paymentHistoryFullListAdapter
                    setHasFixedSize(true)
                }
            }
        })

        viewModel.errorResponse.observe(this, { errorCode ->
            showPaymentHistoryError(errorCode)
        })
    }

    private fun showPaymentHistoryError(response: String) {
        // Only NO_HISTORY_AVAILABLE gets its own bottom sheet and returns early; every other code
        // reaches showGenericErrors, which is told to finish the activity.
        when(WLUtilities.getIBMResponseCode(response)) {
            ResponseCode.NO_HISTORY_AVAILABLE -> {
                val title = getString(R.string.error_1002_title)
                val message = getString(R.string.error_1002_message)
                showDefaultBottomSheetFragment(titleToDisplay = title, messageToDisplay = message)
                return
            }
            else -> {}
        }
        showGenericErrors(response, false, shouldFinishActivity = true)
    }


}
