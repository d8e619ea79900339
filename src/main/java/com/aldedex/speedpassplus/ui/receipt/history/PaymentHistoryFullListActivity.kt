/*
 * Sets up the full payment history screen in one pass through onCreate: injection, view binding, a
 * PaymentHistoryViewModel from the injected factory, a two-tab pager, a receipt fetch started
 * through startJob, and observers on receiptHistory and emailReceipt tied to this activity's
 * lifecycle.
 */
package com.aldedex.speedpassplus.ui.receipt.history

import analytics.AppComponentHolder
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.aldedex.speedpassplus.databinding.ActivityPaymentHistoryFullListBinding
import com.google.android.material.tabs.TabLayoutMediator
import coroutines.startJob
import coroutinescope.scope
import dialog.DialogHelper
import events.ScreenEventObserver
import injection.ActivityComponentHolder
import javax.inject.Inject
import logging.AppLogger
import receipthistory.PaymentHistoryPagerAdapter
import receipthistory.PaymentHistoryViewModel
import screens.ScreenStateObserver
import viewmodel.ViewModelFactory

/** Shows full list of payment history */
class PaymentHistoryFullListActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: PaymentHistoryViewModel

    @Inject lateinit var mixPanelAnalytics: AppComponentHolder
    lateinit var dialogHelper: DialogHelper

    lateinit var binding: ActivityPaymentHistoryFullListBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Returns the injected lateinit field, so a call made before inject runs in onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun provideViewModelFactory(): ViewModelFactory = viewModelFactory

    /**
     * Called when the activity is created to harvest the dependency injectors for this component,
     * attaches the activity view to the view model and view
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activityComponent() as ActivityComponentHolder.ActivityComponent)
            .inject(this)
        // Injection comes before super.onCreate so the injected fields are already set if the base
        // class asks for the factory during its own onCreate.
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentHistoryFullListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Any exception from the analytics calls is logged and swallowed, so setup of the screen
        // goes on.
        try {
            val analytics = mixPanelAnalytics.mixpanel()
            analytics.p("Receipt History")
        } catch (e: Exception) {
            AppLogger.e(e)
        }
        // Scoped to this activity, so the provider returns the same view model instance after a
        // configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentHistoryViewModel::class.java)

        //RecyclerView adapter
        binding.historyPager.adapter = PaymentHistoryPagerAdapter(this)

        // Tapping on a tab changes the current page of ViewPager2
        TabLayoutMediator(
                binding.historyTabLayout, binding.historyPager
        ) { tab, index ->
            tab.text = if (index == 0) "Points"  else "Fuel purchases"
        }.attach()

        viewModel.isLoading.k(true)

        /** API call to fetch receipt data */
        viewModel.scope().startJob {
            viewModel.fetchReceipts()
        }

        // The dialog's callback goes back to the view model to resend the email receipt.
        dialogHelper = DialogHelper(this, callback = { viewModel.resendEmailReceipt() })
        viewModel.receiptHistory.observe(this, ScreenEventObserver(this, 12))
        viewModel.emailReceipt.observe(this, ScreenStateObserver(this, 11))
    }
}
