/*
 * Fills a loyalty history detail screen from a UILoyaltyHistory passed in the launching intent,
 * writing its date, total price, points and description into LoyaltyDetailsViewModel LiveData that
 * the data-bound layout reads. onCreate resolves the dependency component and view model factory,
 * inflates the binding, fills the view model, and only then attaches observers for loading,
 * dismiss, close and error events. Entries of type PC or BR become one description/points pair.
 * Other types either set the error flag or become a one-row points list, and start an async detail
 * load in the view model's scope when they carry a transaction id.
 */
package com.aldedex.speedpassplus.ui.receipt.detail

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import viewmodel.LoyaltyDetailsViewModel
import viewmodel.loadLoyaltyDetail
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.ActivityLoyaltyDetailsBinding
import com.aldedex.speedpassplus.ui.receipt.model.UILoyaltyHistory
import kotlinx.coroutines.launch
import kotlin.math.abs
import base.BaseActivity
import base.ObserverHandler
import di.ActivityComponentHolder
import factory.ViewModelFactory
import progress.ProgressHandler
import observer.DetailObserver
import status.StatusObserver
import errors.ErrorObserver

/**
 * Shows the details of a single loyalty history entry: its date, total price and the points
 * earned or redeemed.
 */
class LoyaltyDetailsActivity : BaseActivity() {

    /**
     * Set once the layout is inflated in onCreate; every use goes through !!, so it must not be
     * read before that point.
     */
    var binding: ActivityLoyaltyDetailsBinding? = null

    private lateinit var viewModel: LoyaltyDetailsViewModel

    private lateinit var viewModelFactory: ViewModelFactory

    private var progressHandler: ProgressHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // The factory and appComponent are assigned before super.onCreate, so the lateinit field
        // returned by getViewModelFactory is already set if the base class reads it during its own
        // onCreate; reading it earlier would throw.
        val component = activityComponent as ActivityComponentHolder.ActivityComponent
        appComponent = ActivityComponentHolder.appComponentOf(component.holder)
        viewModelFactory = component.viewModelFactory()

        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(LoyaltyDetailsViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_details)

        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = this

        binding!!.secondaryToolbar.actionText.text = this.getString(R.string.receipt_details_title)

        // When this extra is missing, none of the view model fields below are filled, but the
        // observers further down are still attached.
        val loyaltyHistory =
                intent.getParcelableExtra<UILoyaltyHistory>("extra.loyalty.history")

        if (loyaltyHistory != null) {
            viewModel.dateLiveData.value = loyaltyHistory.date
            viewModel.totalPriceLiveData.value = loyaltyHistory.totalPrice
            // && binds tighter than ||, so this reads as (logged in and isPlccSmartcard) or
            // (isAchCard and the session has a card); either one un-hides the gated views.
            if(viewModel.session.isLoggedIn && loyaltyHistory.isPlccSmartcard || loyaltyHistory.isAchCard && viewModel.session.hasCard()) {
                viewModel.hideLiveData.value = false
            }
            viewModel.pointsLiveData.value = loyaltyHistory.points
            // PC keeps the signed points value, while BR passes it through abs, so -250 is shown
            // as 250.
            when (loyaltyHistory.type) {
                UILoyaltyHistory.TypeCode.PC -> viewModel.pairLiveData.value =
                        Pair(loyaltyHistory.detailScreenDescription, loyaltyHistory.points)
                UILoyaltyHistory.TypeCode.BR -> viewModel.pairLiveData.value =
                        Pair(loyaltyHistory.detailScreenDescription, abs(loyaltyHistory.points))
                else -> {
                    // The same card test as above: a matching entry of any other type only raises
                    // the error flag and gets neither a points list nor a detail load.
                    if(viewModel.session.isLoggedIn && loyaltyHistory.isPlccSmartcard || loyaltyHistory.isAchCard && viewModel.session.hasCard()) {
                        viewModel.isErrorLiveData.value = true
                    } else {
                        viewModel.pointsListLiveData.value =
                                listOf(Pair(loyaltyHistory.detailScreenDescription, loyaltyHistory.points))
                        // An empty transaction id skips the network load, leaving just the single
                        // row built from the entry itself.
                        if(loyaltyHistory.transactionId.isNotEmpty()) {
                            viewModel.viewModelScope.launch {
                                loyaltyHistory.loadLoyaltyDetail(viewModel)
                            }
                        }
                    }
                }
            }
            // Runs whatever the entry type is, replacing the payment icon and receipt message for
            // isAchCard entries.
            if(loyaltyHistory.isAchCard) {
                binding!!.paymentTypeIcon.setImageDrawable(getDrawable(R.drawable.ic_em_dd_card))
                binding!!.receiptMessage.setText(R.string.receipt_ach_bim_message)
            }
        }

        progressHandler = ProgressHandler(this)

        // LiveData sends its current value to a new observer once the lifecycle is active, so the
        // values set above still reach these observers.
        viewModel.loadingLiveData.observe(this, DetailObserver(this, 10))
        viewModel.dismissLiveData.observe(this, StatusObserver(this, 17))
        viewModel.closeLiveData.observe(this, ErrorObserver(this, 17))
        viewModel.errorLiveData.observe(this, ObserverHandler(this, 24))
    }

    /**
     * Inflates against breakdownLayout only for layout params, with attachToRoot false, so the
     * caller must add the returned row itself. Child 0 gets the name and child 1 the value; bold
     * loads the semibold font from assets on each call, for each of the two TextViews.
     */
    fun createDetailRow(name: String, value: String, bold: Boolean): LinearLayout {
        val inflater = LayoutInflater.from(this)
        val detailLayout: LinearLayout = inflater.inflate(R.layout.item_receipt_loyalty, binding!!.breakdownLayout, false) as LinearLayout
        (detailLayout.getChildAt(0) as TextView).apply {
            text = name
            if (bold) typeface = Typeface.createFromAsset(this@LoyaltyDetailsActivity.assets, "fonts/EMprintW01-Semibold.ttf")
        }
        (detailLayout.getChildAt(1) as TextView).apply {
            text = value
            if (bold) typeface = Typeface.createFromAsset(this@LoyaltyDetailsActivity.assets, "fonts/EMprintW01-Semibold.ttf")
        }
        return detailLayout
    }

    override fun getViewModelFactory(): ViewModelFactory {
        return viewModelFactory
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
