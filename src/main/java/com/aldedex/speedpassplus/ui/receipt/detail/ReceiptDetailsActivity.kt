/*
 * Fills a transaction receipt screen from a UIReceipt passed in the launching intent, setting up
 * either a share toolbar or a closable confirmation toolbar depending on intent flags. onCreate
 * builds a ReceiptFields holder from the receipt, stores it on ReceiptDetailsViewModel, and starts
 * one of two coroutine loads in the view model's scope: a reward receipt load when the loyalty
 * breakdown is empty, otherwise a receipt detail load. Click handlers and LiveData observers are
 * attached last. addPointsRows later turns a list of label/points pairs into inflated rows placed
 * at the top of a given layout.
 */
package com.aldedex.speedpassplus.ui.receipt.detail

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import viewmodel.ReceiptDetailsViewModel
import viewmodel.loadRewardReceipt
import viewmodel.loadReceiptDetails
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.ActivityReceiptDetailsBinding
import com.aldedex.speedpassplus.ui.receipt.model.ReceiptFields
import com.aldedex.speedpassplus.ui.receipt.model.UILoyaltyBreakDown
import com.aldedex.speedpassplus.ui.receipt.model.UIReceipt
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import progress.ProgressHandler
import base.BaseActivity
import base.ClickListener
import di.ActivityComponentHolder
import factory.ViewModelFactory
import handler.ClickHandler
import handler.FragmentObserver
import handler.ErrorHandler
import payment.PaymentType
import card.CardType
import toolbar.ToolbarClickListener
import extensions.setVisible
import viewmodel.ReceiptRetryHandler
import status.ReceiptObserver
import base.ListObserver

/**
 * ReceiptDetailsActivity shows the details of a single transaction: its date, amount, points,
 * car wash, gallons pumped and payment method.
 */
class ReceiptDetailsActivity : BaseActivity() {

    /**
     * Nullable so onDestroy can release it; every use goes through !!, so methods using it may run
     * only between onCreate and onDestroy.
     */
    private var binding: ActivityReceiptDetailsBinding? = null

    private lateinit var viewModel: ReceiptDetailsViewModel

    private lateinit var viewModelFactory: ViewModelFactory

    private var progressHandler: ProgressHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // The factory is stored before super.onCreate so the lateinit field returned by
        // getViewModelFactory is set if the base class reads it during its own onCreate.
        val component = activityComponent as ActivityComponentHolder.ActivityComponent
        appComponent = ActivityComponentHolder.appComponentOf(component.holder)
        viewModelFactory = component.viewModelFactory()

        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ReceiptDetailsViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_details)

        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = this

        binding!!.includeToolbarClosable.titleText.text = this.getString(R.string.receipt_details_title)

        // This toolbar reuses its back button as a share button, swapping the icon and content
        // description and routing clicks to ClickHandler.
        binding!!.includeToolbar.apply {
            actionText.text = this@ReceiptDetailsActivity.getString(R.string.receipt_details_title)
            backButton.setImageResource(R.drawable.ic_share_24dp)
            backButton.visibility = View.VISIBLE
            backButton.contentDescription = this@ReceiptDetailsActivity.getString(R.string.share)
            backButton.setOnClickListener(ClickHandler(this@ReceiptDetailsActivity, 11))
        }

        // A mutable holder whose element starts false and changes only when the ARG_CONFIRMATION
        // extra is present; the closable toolbar's confirm listener receives the holder itself.
        val fromConfirmPage = Ref.BooleanRef()

        // Defaults to false when the extra is absent, which shows the share toolbar.
        val showToolbarClose =
                if (intent.hasExtra("ARG_SHOW_CLOSE_TOOLBAR")) {
                    intent.getBooleanExtra("ARG_SHOW_CLOSE_TOOLBAR", false)
                } else {
                    false
                }

        if (intent.hasExtra("ARG_CONFIRMATION")) {
            fromConfirmPage.element = intent.getBooleanExtra("ARG_CONFIRMATION", false)
        }

        // Exactly one of the two toolbars is visible: the share toolbar when showToolbarClose is
        // false, the closable one when it is true.
        binding!!.includeToolbar.appBarLayout.setVisible(!showToolbarClose)
        binding!!.includeToolbarClosable.webviewToolbarLayout.setVisible(showToolbarClose)

        val receipt =
                intent.getParcelableExtra<UIReceipt>("ARG_TRANSACTION")

        if (receipt != null) {

            // Captured once from the session and reused below for the xoms check and the payment
            // icon choice.
            viewModel.isLoggedIn = viewModel.session.isLoggedIn
            // True only when logged in and the payment type equals PaymentType.PELSANIA.name with
            // the XOMS subtype; a logged-out user always gets false.
            viewModel.xomsCardLiveData.value = viewModel.isLoggedIn && receipt.paymentType == PaymentType.PELSANIA.name &&
                    receipt.paymentSubType == CardType.XOMS.cardSubType

            // Compares against the uppercased enum name, so a receipt type of "CHECKING" matches
            // PaymentType.Checking.
            viewModel.checkingLiveData.value = (viewModel.session.hasCard() && receipt.paymentType == PaymentType.Checking.name.uppercase()
                    && receipt.paymentSubType == CardType.EXXON_MOBIL_DIRECT_DEBIT.cardSubType)

            val receiptFields = ReceiptFields().apply {
                formattedDate.value = receipt.date
                fuelAmount.value = "$" + receipt.totalPrice
                name.value = receipt.name
                // Points text is set only when one of these LiveData holds false; if both are null
                // or true, the points fields keep their defaults.
                if (viewModel.pointsLiveData.value == false || viewModel.isLoggedInLiveData.value == false) {
                    // Chooses singular or plural by count: 1 gives "1pt", 5 gives "5pts", and 0
                    // gives "0pts" but leaves pointsVisibility untouched.
                    pointsEarned.value = "${receipt.rewardUnits}" + if (receipt.rewardUnits == 1) "pt" else "pts"
                    if (receipt.rewardUnits != 0) pointsVisibility.value = true
                }

                carWash.value = receipt.carwash.carWash
                washCode.value = receipt.carwash.washCode
                gallonsPumped.value = receipt.gallons
                paymentText.value = receipt.paymentLabel
                paymentIcon.value = receipt.getPaymentIconResource(viewModel.isLoggedIn)
                // The detail and breakdown sections all start hidden, whichever load runs
                // afterwards.
                carWashDetailsVisibility.value = false
                pointsEarnedBreakDownVisibility.value = false
                pointsBurnedBreakDownVisibility.value = false
            }

            viewModel.receiptFields = receiptFields

            // An empty breakdown, compared by equality with UILoyaltyBreakDown.empty(), selects
            // the reward receipt load; any other breakdown selects the receipt details load.
            if (receipt.loyaltyBreakDown == UILoyaltyBreakDown.empty()) {
                viewModel.viewModelScope.launch {
                    receipt.loadRewardReceipt(viewModel)
                }
            } else {
                viewModel.viewModelScope.launch {
                    receipt.loadReceiptDetails(viewModel)
                }
            }
        }

        progressHandler = ProgressHandler(this, config = ReceiptRetryHandler(this))

        // Hides the progress bar and shows the down arrow in its place.
        setDownArrowIcon()

        binding!!.continueButton.setOnClickListener(ClickListener(this, 6))

        binding!!.includeToolbarClosable.confirmButton.setOnClickListener(ToolbarClickListener(fromConfirmPage, this, 1))

        viewModel.loadingLiveData.observe(this, FragmentObserver(this, 19))
        viewModel.errorLiveData.observe(this, ErrorHandler(this, 25))
        viewModel.receiptLiveData.observe(this, ListObserver(this, 19))
        viewModel.dismissLiveData.observe(this, ReceiptObserver(this, 15))
    }

    /**
     * Releases the binding after the base teardown; anything that dereferences binding afterwards
     * would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    fun setDownArrowIcon() {
        binding!!.progressBar.visibility = View.GONE
        val icon = ContextCompat.getDrawable(this, R.drawable.downarrow)
        binding!!.arrowIcon.setImageDrawable(icon)
    }

    /**
     * Rows are built from the reversed list, so when points is true the bold row is the original
     * last pair. For [A, B, C], C is built first and bolded, and after the top inserts the layout
     * begins A, B, C (C bold), followed by any children it already had.
     */
    fun addPointsRows(loyaltyBreakDown: List<Pair<String, Int>>, layout: LinearLayout, points: Boolean) {
        val detailLayouts = ArrayList<LinearLayout>(loyaltyBreakDown.size)
        var count = 0
        loyaltyBreakDown.reversed().forEach {
            val key = it.first
            // The plural form is picked by the point count, with the count also passed as the
            // format argument.
            val value = resources.getQuantityString(R.plurals.x_pts, it.second, it.second.toString())
            val bold = count == DEFAULT_INDEX && points
            val inflater = LayoutInflater.from(this)
            val detailLayout: LinearLayout = inflater.inflate(R.layout.item_receipt_loyalty, layout, false) as LinearLayout
            (detailLayout.getChildAt(0) as TextView).apply {
                text = key
                if (bold) typeface = Typeface.createFromAsset(this@ReceiptDetailsActivity.assets, "fonts/EMprintW01-Semibold.ttf")
            }
            (detailLayout.getChildAt(1) as TextView).apply {
                text = value
                if (bold) typeface = Typeface.createFromAsset(this@ReceiptDetailsActivity.assets, "fonts/EMprintW01-Semibold.ttf")
            }
            detailLayouts.add(detailLayout)
            count++
        }
        // Rows were built in reverse order, so inserting each at the top restores the original order
        detailLayouts.forEach { detailLayout ->
            layout.addView(detailLayout, DEFAULT_INDEX)
        }
    }

    override fun getViewModelFactory(): ViewModelFactory {
        return viewModelFactory
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
