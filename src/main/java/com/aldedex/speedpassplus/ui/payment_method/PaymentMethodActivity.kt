/*
 * Hosts the add-payment-method flow in one container, picking the first screen from intent extras
 * and then swapping fragments as the user chooses a card type. AddPaymentMethodFragment receives
 * this activity as its interaction object when it attaches, so its choices call back into the open
 * methods here. Server response codes reach showBottomSecurityCheck or showOnBoardingAlertError
 * and become bottom-sheet alerts. Back navigation is customised, so a web view unwinds to a named
 * back-stack entry and the forgot-passcode screen ignores back.
 */
package com.aldedex.speedpassplus.ui.payment_method

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardFragment
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.ExxomMobilCardButtomSheet
import com.aldedex.speedpassplus.ui.payment_method.add_smart_card.AddSmartCardFragment
import com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodFragment
import com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.IAddPaymentInteraction
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewFragment
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.SecurityPasscodeFragment
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeFragment
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class PaymentMethodActivity : BaseActivity() , IAddPaymentInteraction {

    /**
     * Set by getPresentationComponent().inject in onCreate, then used once to build viewModel.
     */
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentMethodViewModel

    /**
     * The only push that receives this name is openAddDebitCardFlow, and onBackPressed pops to the
     * same name inclusively.
     */
    private val rootFragmentTag = "root_fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentMethodViewModel::class.java)
        // On recreation the FragmentManager restores the existing fragments itself. The start
        // screen is therefore chosen only on a fresh launch, which also keeps
        // confirmMasterPassOnboarding from running again after a rotation.
        if (savedInstanceState == null) {
            handleExtraIntent()
        }
    }

    private fun handleExtraIntent() {
        // TransactionId wins when both extras are present. An extra that is present but holds a
        // null string is confirmed as an empty transaction id.
        if (intent.hasExtra("TransactionId")) {
            pushAddPaymentMethodScreen()
            val transactionId = intent.getStringExtra("TransactionId") ?: ""
            viewModel.confirmMasterPassOnboarding(transactionId)
        }
        else if (intent.hasExtra("SECURITY_PASSCODE")) {
            pushSecurityPassCodeFragment()
        }
        else {
            pushAddPaymentMethodScreen()
        }
    }

    /**
     * Shows or hides the whole AppBarLayout through the setVisible extension.
     */
    override fun showSecondaryToolbar(show: Boolean) {
        val layout = findViewById<AppBarLayout>(R.id.appBarLayout)
        layout.setVisible(show)
    }

    override fun setToolbarTitle(title: String) {
        val view = findViewById<TextView>(R.id.toolbarTitle)
        view.text = title
    }

    fun pushSecurityPassCodeFragment() {
        pushFragmentRoot(R.id.container, SecurityPasscodeFragment.newInstance())
    }

    fun pushAddPaymentMethodScreen() {
        pushFragmentRoot(R.id.container, AddPaymentMethodFragment.newInstance())
    }

    override fun openAddDebitCardFlow() {
        // Unlike the other pushes, this one passes rootFragmentTag, the name onBackPressed later
        // gives to popBackStackImmediate.
        pushFragment(R.id.container, AddCreditCardFragment.newInstance(), rootFragmentTag)
    }

    fun openExxonCardBottomSheet() {
        val sheet = ExxomMobilCardButtomSheet()
        // The sheet's action is wired to open the card web view.
        sheet.action = {
            openExxonCardWebView()
        }
        // sheet.tag is still null here, because the sheet has not been added to any
        // FragmentManager yet.
        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * openExxonCardWebView, openCheckingWebView and openAddCheckingCardFlow each push an
     * AddPaymentWebViewFragment built with no arguments, so all three lead to the same screen.
     */
    override fun openExxonCardWebView() {
        pushFragment(R.id.container, AddPaymentWebViewFragment.newInstance())
    }

    fun openCheckingWebView() {
        pushFragment(R.id.container, AddPaymentWebViewFragment.newInstance())
    }

    override fun showOnBoardingAlertError(responseCode: String) {
       // The string is mapped to a ResponseCode first. Each branch pairs the FDC and IBM variants
       // of one failure, so both show the same sheet. Codes matched by no branch go to
       // showGenericErrors with the original string.
       when (WLUtilities.getIBMResponseCode(responseCode)) {
           ResponseCode.BLOCKED_IBM, ResponseCode.BLOCKED_FDC -> {
               showDefaultBottomSheetFragment(
                   imageResource = R.drawable.ic_error_exclamation,
                   title = getString(R.string.error_1039_title),
                   message = getString(R.string.error_1039_message)
               )
           }
           // This is the only branch whose primary button navigates, and it does so through the
           // onBackPressed rules below.
           ResponseCode.PROFILE_NOT_FOUND_FDC, ResponseCode.PROFILE_NOT_FOUND_IBM -> {
               showDefaultBottomSheetFragment(
                   imageResource = R.drawable.ic_error_exclamation,
                   title = getString(R.string.account_issue),
                   message = getString(R.string.error_2004_message),
                   primaryButtonAction = { onBackPressed() }
               )
           }
           // Here callCustomerService gets true, while the inactive-profile branch below calls it
           // with no argument.
           ResponseCode.INVALID_REQUEST_IBM, ResponseCode.INVALID_REQUEST_FDC -> {
               showDefaultBottomSheetFragment(
                   title = getString(R.string.title_sorry),
                   message = getString(R.string.error_2102_message),
                   secondaryButtonText = getString(R.string.cancel),
                   primaryButtonText = getString(R.string.call_us_now),
                   primaryButtonAction = { callCustomerService(true)}
               )
           }
           ResponseCode.UPDATE_FAILED_FDC, ResponseCode.UPDATE_FAILED_IBM  -> {
               showDefaultBottomSheetFragment(
                   title = getString(R.string.title_sorry),
                   message = getString(R.string.error_2602_message)
               )
           }
           // Inactive profile and inactive account, in both variants, share one centred sheet with
           // a call button.
           ResponseCode.PROFILE_INACTIVE_FDC, ResponseCode.PROFILE_INACTIVE_IBM,
           ResponseCode.ACCOUNT_INACTIVE_FDC, ResponseCode.ACCOUNT_INACTIVE_IBM  -> {
               showDefaultBottomSheetFragment(
                   title = getString(R.string.error_2903_title),
                   message = getString(R.string.error_2903_message),
                   secondaryButtonText = getString(R.string.cancel),
                   primaryButtonText = getString(R.string.call_us_now),
                   primaryButtonAction = {
                       callCustomerService()
                   },
                   center = true
               )
           }
           ResponseCode.DECRYPTION_FAILED_FDC, ResponseCode.DECRYPTION_FAILED_IBM -> {
               showDefaultBottomSheetFragment(
                   imageResource = R.drawable.ic_error_security_check,
                   title = getString(R.string.error_2905_title),
                   message = getString(R.string.error_2905_message)
               )
           }
           ResponseCode.REGISTRATION_FAILED_FDC, ResponseCode.REGISTRATION_FAILED_IBM -> {
               showDefaultBottomSheetFragment(
                   imageResource = R.drawable.ic_error_security_check,
                   title = getString(R.string.title_sorry),
                   message = getString(R.string.error_2906_message)
               )
           }
           ResponseCode.ALREADY_REGISTERED_FDC, ResponseCode.ALREADY_REGISTERED_IBM -> {
               showDefaultBottomSheetFragment(
                   imageResource = R.drawable.ic_error_security_check,
                   title = getString(R.string.error_2907_title),
                   message = getString(R.string.error_2907_message)
               )
           }
           ResponseCode.UNABLE_PROCESS_FDC, ResponseCode.UNABLE_PROCESS_IBM  -> {
               showDefaultBottomSheetFragment(
                   title = getString(R.string.error_title_9000),
                   message = getString(R.string.error_9000_message)
               )
           }
           else ->
               showGenericErrors(responseCode)
        }
    }

    override fun showBottomSecurityCheck(responseCode: Int,
                                         maxPaymentTypes: String, maxVelocityNumber: String,
                                         maxAddVelocityTimeframe: String) {
        // responseCode is compared with the value of each ResponseCode entry. Any other code is
        // turned into a string and sent through showOnBoardingAlertError's mapping, ending at
        // showGenericErrors if nothing there matches either.
        when(responseCode){
            ResponseCode.NUMBER_ALLOWED_CARD_EXCEEDED.value -> {
                // The title formats the server-supplied maxPaymentTypes into the string resource,
                // and the sheet is shown with no tag.
                DefaultBottomSheetFragment.newInstance(imageResource = R.drawable.ic_error_security_check,
                    title = String.format(
                        getString(R.string.you_cannot_add_more_than_2_payment_cards),maxPaymentTypes),
                    message = getString(R.string.delete_card_to_add_another_one),
                    primaryButtonText = getString(R.string.ok)
                ).show(supportFragmentManager, null)
            }
            ResponseCode.MAX_VELOCITY_CARD_EXCEEDED.value -> {
                // Timeframe arrives in minutes; shown as minutes below one hour, hours up to 72, days beyond
                val waitTimeSeconds = maxAddVelocityTimeframe.toInt() / 60.0
                val time = when {
                    waitTimeSeconds < 1 -> {
                        val block = getString(R.string.minutes)
                        maxAddVelocityTimeframe.toInt() to block
                    }
                    // The boundary is inclusive, so exactly 4320 gives 72.0 and still shows 72
                    // hours.
                    waitTimeSeconds <= 72 -> {
                        waitTimeSeconds.toInt() to getString(R.string.hours)
                    }
                    else -> {
                        (waitTimeSeconds / 24.0).toInt() to getString(R.string.days)
                    }
                }
                // The format receives maxVelocityNumber, then the amount and unit from the pair,
                // in that order.
                DefaultBottomSheetFragment.newInstance(imageResource = R.drawable.ic_error_security_check,
                    title = String.format(getString(R.string.max_velocity_card_exceeded_message),maxVelocityNumber,
                        time.first, time.second),
                    message = getString(R.string.please_try_again_later),
                    primaryButtonText = getString(R.string.ok)
                ).show(supportFragmentManager, null)
            }
            else ->
                showOnBoardingAlertError(responseCode.toString())
        }
    }

    /**
     * The toolbar back button follows the same rules as the system back key.
     */
    override fun backButtonPressed(view: View) {
       onBackPressed()
    }

    /**
     * There are three outcomes. A web view above at least two entries unwinds to rootFragmentTag.
     * A ForgotPassCodeFragment on top swallows the press. Everything else gets the default
     * behaviour.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.container) is AddPaymentWebViewFragment
            && supportFragmentManager.backStackEntryCount > 1)
            // POP_BACK_STACK_INCLUSIVE also removes the entry named rootFragmentTag. If no entry
            // carries that name, popBackStackImmediate returns false and nothing is popped.
            supportFragmentManager.popBackStackImmediate(rootFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        else if (supportFragmentManager.findFragmentById(R.id.container) !is ForgotPassCodeFragment)
            super.onBackPressed()
    }

    override fun onAttachFragment(fragment: Fragment) {
        // This runs on every attach, including fragments restored after recreation, so the
        // restored fragment is linked to the new activity instance.
        if(fragment is AddPaymentMethodFragment)
            fragment.setAddPaymentMethodInteraction(this)
    }

    override fun openAddCheckingCardFlow() {
        pushFragment(R.id.container, AddPaymentWebViewFragment.newInstance())
    }

    /**
     * The smart-card screen is pushed without rootFragmentTag, unlike the debit-card flow.
     */
    fun openAddSmartCardFlow() {
        pushFragment(R.id.container, AddSmartCardFragment.newInstance())
    }

}
