/*
 * Drives the fueling screen by reading the pump authorization parameters from the launching
 * intent, placing a dwell fragment in the top container and a C-store offer fragment in the bottom
 * container, and then asking FuelingViewModel to proceed to the pump. The view model answers
 * through three observed streams: one opens PayForFuelActivity and closes this screen, one passes
 * error responses to FuelingActivityErrorResponseObserver, and one turns the toolbar action text
 * into a Close button once fueling is completed. showAuthorizingPumpError and showCancelError map
 * a response code string to a bottom sheet, and most of their buttons end the activity with
 * finish(). onCreate must inject dependencies before super.onCreate and assign viewModel before
 * initViews, because both the factory and the view model are lateinit. The back button is ignored,
 * so the screen closes only through finish() calls or the PayForFuel navigation.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.ConfirmationReceipt
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationFragment
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore.CStoreOfferBottomFragment
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell.FuelingDwellFragment
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment
import kotlinx.android.synthetic.main.pay_for_fuel_activity.*
import javax.inject.Inject

class FuelingActivity : BaseActivity() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds the parcelable extra stored under ARG_FUELING. It stays null when the caller omits
     * that extra, and in that case initViews never calls proceedToPump.
     */
    private var authorizingParams: AuthorizePumpRepository.AuthorizePumpParameters? = null

    companion object {
        /**
         * Intent extra key under which the caller must store an
         * AuthorizePumpRepository.AuthorizePumpParameters for this screen to start a pump
         * authorization.
         */
        const val ARG_FUELING = "ARG_FUELING"
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that viewModelFactory is already set when the
        // base class and the following lines run.
        presentationComponent.inject(this)

        super.onCreate(savedInstanceState)
        // This layout supplies toolbarTitle, action_text, confetti_animation and the
        // topContainer/bottomContainer ids used through the synthetic import, so none of them may
        // be touched before this call.
        setContentView(R.layout.pay_for_fuel_activity)

        // The view model is scoped to this activity, and it must be assigned here, before
        // initViews, because the error methods below also read viewModel.authorizingParams.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FuelingViewModel::class.java)

        toolbarTitle.text = getString(R.string.pay_for_fuel)

        // getParcelableExtra returns null when the key is absent, which the safe call in initViews
        // handles.
        authorizingParams = intent.getParcelableExtra(ARG_FUELING)

        // Display correct fragments
        commitStartFragments()

        // Runs after the start fragments are committed and after viewModel is assigned, so the
        // observers and the proceedToPump call find both in place.
        initViews()
    }
    //endregion

    private fun initViews() {
        // Starts the authorization flow only when parameters arrived. Without them, the screen
        // shows its fragments but nothing is sent to the pump.
        authorizingParams?.let {
            viewModel.proceedToPump(it)
        }

        // The same listener stays attached after showCloseActionMenu relabels the text as Close,
        // so a tap still goes to handleCancelClick and the view model decides what it means at
        // that point.
        action_text.setOnClickListener {
            viewModel.handleCancelClick()
        }

        viewModel.run {
            // Opens PayForFuelActivity and finishes this activity, so back navigation from there
            // does not return to the fueling screen.
            openPayForFuelScreen.observe(this@FuelingActivity, Observer<Unit> {
                val intent = Intent(this@FuelingActivity, PayForFuelActivity::class.java)
                startActivity(intent)
                finish()
            })
            // Each error response is handed to FuelingActivityErrorResponseObserver, which is
            // built with this activity and so can reach the public error methods below.
            errorResponse.observe(this@FuelingActivity, FuelingActivityErrorResponseObserver(this@FuelingActivity))
            // Only a true value changes the UI. A false value is ignored, so once the action shows
            // Close nothing here switches it back.
            showDismiss.observe(this@FuelingActivity, Observer<Boolean> { isFuelingCompleted ->
                if (isFuelingCompleted) showCloseActionMenu()
            })
        }
    }

    private fun commitStartFragments() {
        // The dwell fragment goes into the top container with fade animations and without a back
        // stack entry. openConfirmationScreen later replaces the content of this same container.
        pushFragment(
                containerRes = R.id.topContainer,
                fragment = FuelingDwellFragment.newInstance(),
                enterAnim = android.R.anim.fade_in,
                exitAnim = android.R.anim.fade_out,
                addToBackStack = false
        )

        // The offer fragment is pushed as the root of the bottom container, separately from the
        // top container.
        pushFragmentRoot(
                containerRes = R.id.bottomContainer,
                fragment = CStoreOfferBottomFragment.newInstance()
        )
    }

    // Canceled
    fun showTransactionCanceled() {
        // The only visible strings passed are transaction_cancelled and ok. The other positional
        // arguments are zero, nulls and three booleans, whose meaning is defined by
        // DefaultBottomSheetFragment.
        val bottom = DefaultBottomSheetFragment.newInstance(
            0,
            getString(R.string.transaction_cancelled),
            null,
            null,
            null,
            null,
            getString(R.string.ok),
            null,
            null,
            false,
            true,
            false
        )

        // The sheet is shown with a null tag, so each call adds a new sheet instead of reusing
        // one.
        bottom.show(supportFragmentManager, null)

        // The primary action is attached in the same main-thread pass right after show, so it is
        // in place before any tap is handled, and tapping it finishes the activity.
        bottom.setPrimaryButtonAction {
            finish()
        }
    }

    fun openConfirmationScreen(transactionData: ConfirmationReceipt) {
        // The confirmation fragment becomes the root of the top container in place of the dwell
        // fragment, while the offer fragment in the bottom container stays as it is.
        pushFragmentRoot(R.id.topContainer, FuelConfirmationFragment.newInstance(transactionData))
    }

    fun playFallingConfetti() {
        // Plays the confetti view from the activity layout; nothing here stops or resets it.
        confetti_animation.playAnimation()
    }

    /**
     * Converts responseCode with WLUtilities.getIBMResponseCode and shows one bottom sheet per
     * result. Each _IBM/_FDC pair shares a branch, so both back ends produce the same sheet.
     * authorizeAction is used only by the two loyalty branches, and any code without a branch
     * falls through to showGenericErrors.
     */
    internal fun showAuthorizingPumpError(responseCode: String, authorizeAction: (() -> Unit)? = null) {
        // when matches the first branch listing the converted code, so a code must appear in only
        // one branch to get its intended sheet.
        when (WLUtilities.getIBMResponseCode(responseCode)) {
            ResponseCode.NOT_FOUND -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_404_title),
                    description = getString(R.string.error_404_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.INTERNAL_SERVER_ERROR -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_500_title),
                    description = getString(R.string.error_500_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.BAD_GATEWAY -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_502_title),
                    description = getString(R.string.error_502_message),
                    positiveButtonAction = { finish() }
                )
            }

            // This branch and several below pass an exclamation icon and tryAgain = true. Branches
            // without an icon use the default of showDefaultBottomSheetFragment.
            ResponseCode.SPEED_PASS_UNAVAILABLE -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.error_1005_title),
                    description = getString(R.string.error_1005_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.DISPENSER_OFFLINE_IBM, ResponseCode.DISPENSER_OFFLINE_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.title_sorry),
                    description = getString(R.string.error_1007_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            // The pump number in the message comes from viewModel.authorizingParams, not from this
            // activity's authorizingParams field, so it reflects whatever the view model currently
            // holds.
            ResponseCode.DISPENSER_IN_PROGRESS_IBM, ResponseCode.DISPENSER_IN_PROGRESS_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.title_sorry),
                    description = getString(R.string.error_1009_message, viewModel.authorizingParams.selectedPump),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.DISPENSER_ALREADY_FUELING_IBM, ResponseCode.DISPENSER_ALREADY_FUELING_FDC -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_1011_title),
                    description = getString(R.string.error_1011_message),
                    positiveButtonAction = { finish() }
                )
            }

            // Built like the in-progress dispenser branch, with the selected pump inserted into
            // the error_1017 message.
            ResponseCode.AUTHORIZATION_IN_PROGRESS_IBM, ResponseCode.AUTHORIZATION_IN_PROGRESS_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.title_sorry),
                    description = getString(R.string.error_1017_message, viewModel.authorizingParams.selectedPump),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.AUTHORIZATION_FAILED_IBM, ResponseCode.AUTHORIZATION_FAILED_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.we_apologize),
                    description = getString(R.string.error_1020_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.UNABLE_TRANSACTION_IN_PUMP_IBM, ResponseCode.UNABLE_TRANSACTION_IN_PUMP_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.we_apologize),
                    description = getString(R.string.error_1021_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.INVALID_PUMP_NUMBER_IBM, ResponseCode.INVALID_PUMP_NUMBER_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.we_apologize),
                    description = getString(R.string.error_1022_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            // Offers two buttons: Cancel finishes the activity, and Authorize retries without
            // loyalty. For example, if the first attempt carried a loyalty card and failed here,
            // tapping Authorize sets loyaltyCard to null and reruns authorizeAction. If the caller
            // passed no authorizeAction, the Authorize tap does nothing in this method.
            ResponseCode.LOYALTY_AUTHORIZATION_FAILED_IBM, ResponseCode.LOYALTY_AUTHORIZATION_FAILED_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.we_apologize),
                    description = getString(R.string.error_1023_message),
                    negativeButtonText = getString(R.string.cancel),
                    positiveButtonText = getString(R.string.authorize),
                    negativeButtonAction = { finish() },
                    positiveButtonAction = {
                        if (authorizeAction != null) {
                            // The card is cleared before invoking the action, so the retried
                            // request reads a null loyaltyCard from the shared parameters.
                            viewModel.authorizingParams.loyaltyCard = null
                            authorizeAction.invoke()
                        }
                    }
                )
            }

            // Same two-button retry-without-loyalty flow as the failed-loyalty branch, with the
            // error_1026 message.
            ResponseCode.LOYALTY_NOT_AVAILABLE_IBM, ResponseCode.LOYALTY_NOT_AVAILABLE_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.we_apologize),
                    description = getString(R.string.error_1026_message),
                    negativeButtonText = getString(R.string.cancel),
                    positiveButtonText = getString(R.string.authorize),
                    negativeButtonAction = { finish() },
                    positiveButtonAction = {
                        if (authorizeAction != null) {
                            viewModel.authorizingParams.loyaltyCard = null
                            authorizeAction.invoke()
                        }
                    }
                )
            }

            // Unlike the other loyalty codes, this one offers no retry without loyalty. The only
            // action finishes the activity.
            ResponseCode.LOYALTY_ALREADY_PRESENTED_IBM, ResponseCode.LOYALTY_ALREADY_PRESENTED_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.pump_not_available),
                    description = getString(R.string.error_1027_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.ONLY_ONE_TRANSACTION_ALLOWED_TIMEFRAME_IBM,
            ResponseCode.ONLY_ONE_TRANSACTION_ALLOWED_TIMEFRAME_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.we_apologize),
                    description = getString(R.string.error_1034_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.TRANSACTION_LIMIT_REACHED_IBM, ResponseCode.TRANSACTION_LIMIT_REACHED_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.we_apologize),
                    description = getString(R.string.error_1035_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.PAYMENT_DETAILS_MISMATCH_IBM, ResponseCode.PAYMENT_DETAILS_MISMATCH_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.we_apologize),
                    description = getString(R.string.error_1036_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            // The only branch here that passes tryAgain = false explicitly, together with the
            // no-payment icon.
            ResponseCode.NETWORK_ERROR_IBM, ResponseCode.NETWORK_ERROR_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_no_payment,
                    title = getString(R.string.error_1037_title),
                    description = getString(R.string.error_1037_message),
                    positiveButtonAction = { finish() },
                    tryAgain = false
                )
            }

            ResponseCode.MOBILE_PAY_UNAVAILABLE_IBM, ResponseCode.MOBILE_PAY_UNAVAILABLE_FDC -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.title_error_working_on_it),
                    description = getString(R.string.error_1038_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.BLOCKED_IBM, ResponseCode.BLOCKED_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.account_issue),
                    description = getString(R.string.error_1039_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.PROFILE_NOT_FOUND_IBM, ResponseCode.PROFILE_NOT_FOUND_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.account_issue),
                    description = getString(R.string.error_2004_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.DETAIL_NOT_FOUND_IBM, ResponseCode.DETAIL_NOT_FOUND_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.account_issue),
                    description = getString(R.string.error_2005_message),
                    positiveButtonAction = { finish() }
                )
            }

            // Shares the error_2103 sheet with several cancel errors in showCancelError.
            ResponseCode.INVALID_GLOBAL_TRANSACTION_IBM, ResponseCode.INVALID_GLOBAL_TRANSACTION_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_no_payment,
                    title = getString(R.string.error_2103_title),
                    description = getString(R.string.error_2103_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.SITE_NOT_FOUND_IBM, ResponseCode.SITE_NOT_FOUND_FDC -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.title_error_working_on_it),
                    description = getString(R.string.error_2104_message),
                    positiveButtonAction = { finish() }
                )
            }

            // UNABLE_PROCESS maps to the 9000 sheet here, while ERROR_PAYMENT_SERVICE has its own
            // 9003 sheet below. In showCancelError both map to the 9000 sheet.
            ResponseCode.UNABLE_PROCESS_FDC, ResponseCode.UNABLE_PROCESS_IBM -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_title_9000),
                    description = getString(R.string.error_9000_message),
                    positiveButtonAction = { finish() }
                    )
            }

            ResponseCode.SERVER_ERROR -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_9001_title),
                    description = getString(R.string.error_9001_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.ERROR_PAYMENT_SERVICE -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_9003_title),
                    description = getString(R.string.error_9003_message),
                    positiveButtonAction = { finish() }
                )
            }

            // Generic error
            else -> {
                // Codes without a branch are passed to showGenericErrors unchanged, still as the
                // original string, with showCustomDialog set to true.
                showGenericErrors(responseCode, showCustomDialog = true)
            }
        }
    }

    /**
     * Same conversion and sheet display as showAuthorizingPumpError, but for cancel responses. It
     * takes no retry action, so every shown branch only offers finish().
     */
    fun showCancelError(responseCode: String) {
        when (WLUtilities.getIBMResponseCode(responseCode)) {
            ResponseCode.NO_SITE_DETAIL_AVAILABLE -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_400_title),
                    description = getString(R.string.error_400_message),
                    positiveButtonAction = { finish() }
                )
            }
            // Shows a sheet with a title only and no description. tryAgain is still set to true
            // here.
            ResponseCode.TRANSACTION_ALREADY_COMPLETED_IBM, ResponseCode.TRANSACTION_ALREADY_COMPLETED_FDC -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_1010_title),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            // Same sheet as the matching branch in showAuthorizingPumpError, so a cancel and an
            // authorize with this code look the same.
            ResponseCode.DISPENSER_ALREADY_FUELING_IBM, ResponseCode.DISPENSER_ALREADY_FUELING_FDC -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_1011_title),
                    description = getString(R.string.error_1011_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.CANCELLATION_IN_PROCESS_IBM, ResponseCode.CANCELLATION_IN_PROCESS_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.error_1012_title),
                    positiveButtonAction = { finish() }
                )
            }

            // Another title-only sheet with tryAgain, like the already-completed case.
            ResponseCode.TRANSACTION_ALREADY_CANCELLED_IBM, ResponseCode.TRANSACTION_ALREADY_CANCELLED_FDC -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_1013_title),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            ResponseCode.SITE_NOT_FOUND_IBM, ResponseCode.SITE_NOT_FOUND_FDC -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.title_error_working_on_it),
                    description = getString(R.string.error_2104_message),
                    positiveButtonAction = { finish() }
                )
            }

            ResponseCode.NO_AUTHORIZATION_IN_PROGRESS_IBM, ResponseCode.NO_AUTHORIZATION_IN_PROGRESS_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_exclamation,
                    title = getString(R.string.error_2301_title),
                    description = getString(R.string.error_2301_message),
                    positiveButtonAction = { finish() },
                    tryAgain = true
                )
            }

            // Six different codes share one no-payment sheet, so the user sees the same error_2103
            // text for a missing authorization, an unprocessed cancel or an unavailable site.
            ResponseCode.AUTHORIZATION_NOT_FOUND_IBM, ResponseCode.AUTHORIZATION_NOT_FOUND_FDC,
            ResponseCode.AUTHORIZATION_CANCEL_NOT_PROCESSED_IBM, ResponseCode.AUTHORIZATION_CANCEL_NOT_PROCESSED_FDC,
            ResponseCode.SITE_UNAVAILABLE_IBM, ResponseCode.SITE_UNAVAILABLE_FDC -> {
                showDefaultBottomSheetFragment(
                    R.drawable.ic_error_no_payment,
                    title = getString(R.string.error_2103_title),
                    description = getString(R.string.error_2103_message),
                    positiveButtonAction = { finish() }
                )
            }

            // Unlike in showAuthorizingPumpError, ERROR_PAYMENT_SERVICE is grouped with
            // UNABLE_PROCESS here and shows the 9000 sheet instead of the 9003 one.
            ResponseCode.UNABLE_PROCESS_FDC, ResponseCode.UNABLE_PROCESS_IBM, ResponseCode.ERROR_PAYMENT_SERVICE -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_title_9000),
                    description = getString(R.string.error_9000_message),
                    positiveButtonAction = { finish() }
                )
            }

            // Generic error
            else -> {
                // Fallback for any code not listed above, handled the same way as in
                // showAuthorizingPumpError.
                showGenericErrors(responseCode, showCustomDialog = true)
            }
        }
    }

    fun showActionMenu(show: Boolean) {
        // Only toggles visibility through the setVisible extension. The enabled state and the text
        // are left as they are.
        action_text.setVisible(show)
    }

    fun enableActionMenu(enable: Boolean) {
        // Enabled and colour change together: azure when enabled, light_blue_grey when disabled,
        // so a disabled action also looks greyed out.
        action_text.isEnabled = enable
        action_text.setTextColor(ContextCompat.getColor(this, if (enable) R.color.azure else R.color.light_blue_grey))
    }

    /**
     * Relabels the action as Close, enables it and makes it visible. The order matters little,
     * since all three run in one pass before the next frame.
     */
    private fun showCloseActionMenu() {
        action_text.text = getString(R.string.close)
        enableActionMenu(true)
        action_text.setVisible(true)
    }

    /**
     * Public and lateinit. It is assigned in onCreate, and any access before that throws,
     * including the pump-number reads in the error sheets.
     */
    lateinit var viewModel: FuelingViewModel

    /**
     * super.onBackPressed is not called, so the system back action does nothing and the user must
     * leave through a sheet button or the view model's navigation.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
