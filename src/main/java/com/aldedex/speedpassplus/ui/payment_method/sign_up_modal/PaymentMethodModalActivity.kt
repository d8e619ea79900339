/*
 * Runs a modal payment-method sign-up flow inside a navigation host, moving between credit card,
 * checking, direct debit, card form and smart-card scanner destinations in response to
 * PaymentMethodCallback calls. onCreate wires dependencies, obtains the activity-scoped
 * DirectDebitViewModel and copies intent extras into it; onNewIntent repeats that copy when the
 * activity is reused. Later callbacks either navigate within the graph or show error dialogs,
 * reading and writing flow state held in the view model (card flow, pending selection, selected
 * card type, transaction id, flow string).
 */
package com.aldedex.speedpassplus.ui.payment_method.sign_up_modal

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import b1.bundleOf
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
import d2.NavActionDirections
import k9.DirectDebitViewModel
import p9.PaymentMethodCallback
import ra.ResponseCodeMapper
import ra.setVisible
import u5.ResponseError
import ua.CardType
import va.InfoDialogFragment
import w.findNavController
import w4.BaseActivity
import x6.ActivityComponentHolder
import x7.ViewModelFactory

class PaymentMethodModalActivity : BaseActivity(), PaymentMethodCallback {

    /**
     * Taken from the activity component in onCreate and handed out again by getViewModelFactory,
     * so every view model built through it shares the same factory.
     */
    private lateinit var viewModelFactory: ViewModelFactory
    /**
     * Only usable after onCreate has assigned it; any callback arriving earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DirectDebitViewModel

    companion object {
        /**
         * Matched against getPaymentMethodSelection() in handleCreditCardFields, where this value
         * sends the user to the smart-card scanner.
         */
        const val NO_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the component is any other implementation; the
        // dependency and factory are assigned before super.onCreate so they are already set while
        // the base class's onCreate runs.
        val component = getActivityComponent() as ActivityComponentHolder.ActivityComponentImpl
        activityDependency = ActivityComponentHolder.provideActivityDependency(component.appComponent)
        viewModelFactory = component.viewModelFactory()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method_modal)

        // Scoped to this activity, so the same instance survives configuration changes and is
        // returned to anything else requesting it with this activity as owner.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DirectDebitViewModel::class.java)

        findViewById<ImageButton>(R.id.actionClose).setOnClickListener { finish() }

        // Set on the companion, so the flag is shared by all instances and stays true after this
        // activity finishes; nothing here sets it back.
        DirectDebitViewModel.openedFromModal = true

        // Must run after viewModel is assigned, because it writes into it.
        readIntentExtras()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes readIntentExtras see the new extras instead of those
        // the activity was created with.
        setIntent(intent)
        readIntentExtras()
    }

    /**
     * let returns the non-null result of navigate, so the when runs only for null fields. Card
     * flow with fields goes to the card form; without fields, selection 0 clears the pending flag
     * and opens the scanner, 1 clears it and opens the form, and any other value leaves the flag
     * as is and picks the form only when enabled. Outside the card flow the checking screen is
     * shown.
     */
    override fun handleCreditCardFields(creditCardFields: CreditCardFields?) {
        if (viewModel.isCardFlow()) {
            creditCardFields?.let {
                findNavController(R.id.nav_host_fragment_content_payment_method_modal).navigate(
                    NavActionDirections(R.id.action_to_Add_Exxon_Card_Form)
                )
            } ?: when (getPaymentMethodSelection()) {
                NO_FLAG -> {
                    viewModel.setSelectionPending(false)
                    navigateToEmSmartCardScanner(CardType.EmSmartCard)
                }

                1 -> {
                    viewModel.setSelectionPending(false)
                    findNavController(R.id.nav_host_fragment_content_payment_method_modal).navigate(
                        NavActionDirections(R.id.action_from_Add_payment_to_Add_Exxon_Card_Form)
                    )
                }

                else -> {
                    if (viewModel.isExxonCardFormEnabled()) {
                        findNavController(R.id.nav_host_fragment_content_payment_method_modal).navigate(
                            NavActionDirections(R.id.action_from_Add_payment_to_Add_Exxon_Card_Form)
                        )
                    } else {
                        navigateToEmSmartCardScanner(CardType.EmSmartCard)
                    }
                }
            }
        } else {
            navigateToChecking()
        }
    }

    override fun showLimitError(
        errorCode: Int,
        maxPaymentTypes: String,
        maxVelocityNumber: String,
        maxAddVelocityTimeFrame: String
    ) {
        // Only the card-count and velocity limits get dedicated dialogs; any other code is turned
        // into a string and goes through showErrorForResponse.
        when (errorCode) {
            ResponseError.NUMBER_ALLOWED_CARD_EXCEEDED.value -> {
                val maxText = String.format(
                    getString(R.string.you_cannot_add_more_than_2_payment_cards),
                    maxPaymentTypes
                )
                // Not cancelable, so the user must tap the action button to dismiss it; it is
                // shown without a fragment tag.
                val modal = InfoDialogFragment.newInstance(
                    customTopIconResource = R.drawable.ic_error_security_check,
                    title = maxText,
                    bold = getString(R.string.delete_card_to_add_another_one),
                    actionButtontext = getString(R.string.ok),
                    cancelable = false
                )
                modal.show(supportFragmentManager, null)
            }
            ResponseError.MAX_VELOCITY_CARD_EXCEEDED.value -> {
                var time: String
                // The time frame arrives in minutes; shown in minutes, hours or days
                var frame = (maxAddVelocityTimeFrame.toInt() / 60.0)

                if (frame < 1) {
                    time = getString(R.string.minutes)
                    frame = maxAddVelocityTimeFrame.toInt().toDouble()
                } else {
                    if (frame <= 72) {
                        time = getString(R.string.hours)
                    } else {
                        time = getString(R.string.days)
                        frame /= 24
                    }
                }
                val text = String.format(
                    getString(R.string.max_velocity_card_exceeded_message),
                    maxVelocityNumber,
                    frame.toInt(),
                    time
                )
                val modal = InfoDialogFragment.newInstance(
                    customTopIconResource = R.drawable.ic_error_security_check,
                    title = text,
                    bold = getString(R.string.please_try_again_later),
                    actionButtontext = getString(R.string.ok),
                    cancelable = false
                )
                modal.show(supportFragmentManager, null)
            }
            else -> showErrorForResponse(errorCode.toString())
        }
    }

    /**
     * Response codes map to paired IBM and FDC errors, and each pair gets the same dialog;
     * anything unmapped falls back to showGenericError with the raw code.
     */
    override fun showErrorForResponse(responseCode: String) {
        when (ResponseCodeMapper.fromResponseCode(responseCode)) {
            ResponseError.UPDATE_FAILED_IBM, ResponseError.UPDATE_FAILED_FDC -> {
                showErrorModal(
                    title = getString(R.string.title_sorry),
                    text = getString(R.string.error_2602_message)
                )
            }
            ResponseError.PROFILE_NOT_FOUND_IBM, ResponseError.PROFILE_NOT_FOUND_FDC -> {
                // The right button calls onBackPressed, leaving the current screen instead of only
                // closing the dialog.
                showErrorModal(
                    title = getString(R.string.account_issue),
                    text = getString(R.string.error_2004_message),
                    rightActionButtonClick = {
                        onBackPressed()
                    },
                    icon = R.drawable.ic_error_exclamation
                )
            }
            ResponseError.PROFILE_INACTIVE_IBM, ResponseError.PROFILE_INACTIVE_FDC,
            ResponseError.ACCOUNT_INACTIVE_IBM, ResponseError.ACCOUNT_INACTIVE_FDC -> {
                // The right button runs openPhone, and a cancel button is offered beside it.
                showErrorModal(
                    title = getString(R.string.error_2903_title),
                    text = getString(R.string.error_2903_message),
                    cancelButtonText = getString(R.string.cancel),
                    actionButtontext = getString(R.string.call_us_now),
                    topIcon = true,
                    rightActionButtonClick = { openPhone() }
                )
            }
            ResponseError.INVALID_REQUEST_IBM, ResponseError.INVALID_REQUEST_FDC -> {
                showErrorModal(
                    title = getString(R.string.title_sorry),
                    text = getString(R.string.error_2102_message),
                    cancelButtonText = getString(R.string.cancel),
                    actionButtontext = getString(R.string.call_us_now),
                    rightActionButtonClick = { sendUsCenterEmail(BaseActivity.SupportProgram.RewardPlus) }
                )
            }
            ResponseError.DECRYPTION_FAILED_IBM, ResponseError.DECRYPTION_FAILED_FDC -> {
                showErrorModal(
                    title = getString(R.string.error_2905_title),
                    text = getString(R.string.error_2905_message),
                    icon = R.drawable.ic_error_security_check
                )
            }
            ResponseError.REGISTRATION_FAILED_IBM, ResponseError.REGISTRATION_FAILED_FDC -> {
                showErrorModal(
                    title = getString(R.string.title_sorry),
                    text = getString(R.string.error_2906_message),
                    icon = R.drawable.ic_error_security_check
                )
            }
            ResponseError.ALREADY_REGISTERED_IBM, ResponseError.ALREADY_REGISTERED_FDC -> {
                showErrorModal(
                    title = getString(R.string.error_2907_title),
                    text = getString(R.string.error_2907_message),
                    icon = R.drawable.ic_error_security_check
                )
            }
            ResponseError.UNABLE_PROCESS_IBM, ResponseError.UNABLE_PROCESS_FDC -> {
                showErrorModal(
                    title = getString(R.string.error_title_9000),
                    text = getString(R.string.error_9000_message)
                )
            }
            ResponseError.BLOCKED_IBM, ResponseError.BLOCKED_FDC -> {
                showErrorModal(
                    title = getString(R.string.error_1039_title),
                    text = getString(R.string.error_1039_message),
                    icon = R.drawable.ic_error_exclamation
                )
            }
            else -> {
                showGenericError(responseCode)
            }
        }
    }

    /**
     * Each extra is applied only when present, so missing keys keep whatever the view model
     * already holds; a present but null transaction id is passed as an empty string.
     */
    fun readIntentExtras() {
        if (intent.hasExtra("TransactionId")) {
            viewModel.transactionId.l(
                intent.getStringExtra("TransactionId") ?: ""
            )
        }
        // The whole phrase is the extra's key and must match exactly what the sender used.
        if (intent.hasExtra("registration or payment method tile flows")) {
            viewModel.addPaymentMethodFlow =
                intent.getStringExtra("registration or payment method tile flows").orEmpty()
        }
    }

    /**
     * The transition is set after super.finish so the modal slides out; the close button calls
     * finish and so gets the same animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_from_top)
    }

    /**
     * Navigates with no arguments; the action id is resolved against the current destination of
     * the nav host.
     */
    override fun navigateToAddCreditCard() {
        val direction =
            R.id.action_to_AddCreditCardModalFragment

        findNavController(R.id.nav_host_fragment_content_payment_method_modal).navigate(
            direction,
            null
        )
    }

    /**
     * The card type is stored before navigating so the scanner destination can read it from the
     * shared view model. EmSmartCard uses the action from the add-payment screen, and any other
     * type uses the action from the card form. If the current destination does not offer the
     * chosen action, navigate throws IllegalArgumentException.
     */
    fun navigateToEmSmartCardScanner(source: CardType) {
        viewModel.selectedCardType = source

        val direction = when (source) {
            CardType.EmSmartCard -> R.id.action_Add_Payment_Method_to_EMSmartCardScannerFragment
            else -> R.id.action_Add_Exxon_Card_Form_to_EMSmartCardScannerFragment
        }

        findNavController(R.id.nav_host_fragment_content_payment_method_modal).navigate(
            direction,
            null
        )
    }

    /**
     * Lets callers hide the close button, for example while a step must not be abandoned.
     */
    override fun setCloseButtonVisible(visible: Boolean) {
        findViewById<ImageButton>(R.id.actionClose).setVisible(visible)
    }

    override fun navigateToDirectDebit(prePopulate: Boolean, isActionRequired: Boolean) {
        // Both flags travel as destination arguments under these exact keys.
        val arguments = bundleOf(
            "PREPOPULATE_BIM_FORM" to prePopulate,
            "IS_ACTION_REQUIRED" to isActionRequired
        )

        val direction = R.id.action_Add_Payment_Method_to_regularEMDirectDebitWebViewFragment

        findNavController(R.id.nav_host_fragment_content_payment_method_modal).navigate(
            direction,
            arguments
        )
    }

    /**
     * Used both directly by callers and as the non-card branch of handleCreditCardFields.
     */
    override fun navigateToChecking() {
        val direction =
            R.id.action_to_AddCheckingFragment

        findNavController(R.id.nav_host_fragment_content_payment_method_modal).navigate(
            direction,
            null
        )
    }

    /**
     * Returns the factory assigned in onCreate; calling it before then throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModelFactory(): ViewModelFactory = viewModelFactory
}
