package com.aldedex.speedpassplus.ui.emr

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.ui.aarp.AARPActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardFragment
import com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardFragment
import com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardFragment
import com.aldedex.speedpassplus.ui.emr.emr_card_success.EmrCardSuccessFragment
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINFragment
import com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeFragment
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpFragment
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsFragment
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsSharedCardFragment
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordFragment
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.util.DisabledBackNavigationFragment
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.setVisible
import javax.inject.Inject

/**
 * Intent extra keys shared across the enrol flow.
 */
const val ARG_CARD = "ARG_CARD"
const val ENROL_VARIATION = "ENROL_VARIATION"

/**
 * Host of the rewards card screens: enrolment at sign-up, the enrolment variants that a sign-in
 * asks for, adding a card that the user already has (found by card or phone number) and the
 * pump-to-enrol activation codes. The extra ENROL_VARIATION picks the first screen.
 */
class AddEMRCardActivity : BaseActivity() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    private lateinit var variation: EnrolForEMRVariation

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before restored
        // fragments ask for their view models.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_emrcard)

        variation = EnrolForEMRVariation.getVariation(intent.getStringExtra(ENROL_VARIATION))
        findViewById<View>(R.id.backButton)?.setOnClickListener { onBackPressed() }

        if (savedInstanceState == null) {
            pushFragmentRoot(R.id.container, getFragmentFromVariation(variation))
        }
    }

    private fun getFragmentFromVariation(variation: EnrolForEMRVariation): Fragment = when (variation) {
        EnrolForEMRVariation.SSO_SIGNUP -> EMRSignUpFragment.newInstance()
        EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED -> EnrollForRewardsSharedCardFragment.newInstance()
        else -> EnrollForRewardsFragment.newInstance(variation.value)
    }

    fun showSecondaryToolbar(show: Boolean) {
        findViewById<View>(R.id.secondary_toolbar)?.setVisible(show)
    }

    fun setVisibilityForBackButton(show: Boolean) {
        findViewById<View>(R.id.backButton)?.setVisible(show)
    }

    /** "I already have a card": the card or phone number lookup. */
    fun pushAddEMRCard(fromAccount: Boolean) {
        pushFragment(R.id.container, AddEMRCardFragment.newInstance(fromAccount), AddEMRCardFragment.TAG)
    }

    fun pushActivationCodeFragment() {
        pushFragment(R.id.container, ActivationCodeFragment.newInstance())
    }

    fun pushActivationCodeWithPINFragment(phone: String? = null) {
        pushFragment(R.id.container, ActivationCodeWithPINFragment.newInstance(phone))
    }

    /**
     * The card is on the account; the success screen goes on to the AARP link or to the location
     * screen. It replaces the whole stack, so Back cannot return to the forms.
     */
    fun addCardSuccess(linkAARP: Boolean = false) {
        pushFragmentRoot(R.id.container, EmrCardSuccessFragment.newInstance(linkAARP))
    }

    fun openChangePasswordScreen(tempPassword: String) {
        pushFragment(R.id.container, ChangePasswordFragment.newInstance(tempPassword))
    }

    /**
     * From the account the user goes back to it; after sign-up the location explainer comes next
     * and launches the app.
     */
    fun openLocationScreen() {
        if (variation == EnrolForEMRVariation.ACCOUNT) {
            finish()
            return
        }
        SignUpActivity.openLocationScreen(this, false)
        finish()
    }

    /**
     * The AARP link comes after the card; from the account it returns there, after sign-up it goes
     * on to the location screen.
     */
    fun openLinkAARPScreen() {
        val intent = Intent(this, AARPActivity::class.java)
        intent.putExtra(
            AARPActivity.ARG_AARP_VARIATION,
            if (variation == EnrolForEMRVariation.ACCOUNT) AARPActivity.LINK_IN_ACCOUNT_VARIATION
            else AARPActivity.LINK_IN_REGISTRATION_VARIATION
        )
        startActivity(intent)
        finish()
    }

    fun openMainScreen() {
        val intent = Intent(this, RewardsCenterActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * The e-mail already has a rewards account: the user signs in with it, and the sign-in merges
     * the two accounts.
     */
    fun openWelcomeForMergeScreen() {
        showDefaultBottomSheetFragment(
            R.drawable.payment,
            title = getString(R.string.welcome_to_our_new_app),
            message = getString(R.string.welcome_merge_signin_description),
            primaryButtonText = getString(R.string.continue_label),
            primaryButtonCallback = {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(LoginActivity.ARG_OPEN_SIGNIN, true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        )
    }

    fun showPumpToEnrollBottomSheet(
        phoneNumber: String,
        showActivationCode: () -> Unit,
        cancelCallBack: () -> Unit = AddEMRCardActivityShowPumpToEnrollBottomSheetClosure
    ) {
        showDefaultBottomSheetFragment(
            title = getString(R.string.pump_to_enroll_title),
            message = getString(R.string.pump_to_enroll_message, phoneNumber),
            primaryButtonText = getString(R.string.activation_code),
            secondaryButtonText = getString(R.string.cancel),
            primaryButtonCallback = showActivationCode,
            secondaryButtonCallback = cancelCallBack
        )
    }

    fun showEmrDifferentEmailBottomSheet(email: String?) {
        showDefaultBottomSheetFragment(
            R.drawable.ic_error_exclamation,
            title = getString(R.string.emr_different_email_title),
            message = getString(R.string.emr_different_email_message, email ?: ""),
            primaryButtonText = getString(R.string.ok)
        )
    }

    /** An active card is added with its PIN. */
    fun showEmrActive(card: RewardsCard?) {
        card?.let { pushFragment(R.id.container, AddPendingEMRCardFragment.newInstance(it)) }
    }

    /** An anonymous card is registered with the user's details. */
    fun showEmrAnonymous(card: RewardsCard?) {
        card?.let { pushFragment(R.id.container, AddAnonymousCardFragment.newInstance(it)) }
    }

    fun showEmrInactive(card: RewardsCard) {
        showDefaultBottomSheetFragment(
            R.drawable.ic_error_exclamation,
            title = getString(R.string.error_2104_message),
            message = getString(R.string.loyalty_error_message_call_customer_service),
            primaryButtonText = getString(R.string.ok),
            primaryButtonCallback = AddEMRCardActivityEmrInactiveNoOp
        )
    }

    fun showEmrCanceled(card: RewardsCard) {
        showDefaultBottomSheetFragment(
            R.drawable.ic_error_exclamation,
            title = getString(R.string.loyalty_cancelled_card),
            message = getString(R.string.canceledCard_message),
            primaryButtonText = getString(R.string.ok),
            primaryButtonCallback = AddEMRCardActivityEmrCanceledNoOp
        )
    }

    /** Blocked or removed cards can only be sorted out by Customer Service. */
    fun showEmrRemoved(card: RewardsCard?) {
        showDefaultBottomSheetFragment(
            R.drawable.ic_error_exclamation,
            title = getString(R.string.card_details_call_customer_service),
            message = getString(R.string.blocked_emr_message),
            primaryButtonText = getString(R.string.call_us_now),
            secondaryButtonText = getString(R.string.cancel),
            primaryButtonCallback = AddEMRCardActivityCallCustomerService(this)
        )
    }

    fun showEmrGenericError() {
        showDefaultBottomSheetFragment(
            R.drawable.ic_error_exclamation,
            title = getString(R.string.error_title_9000),
            message = getString(R.string.error_9000_message)
        )
    }

    /** Errors of the account creation at sign-up. */
    fun showSSOSignUpError(errorCode: String?) {
        when (WLUtilities.getIBMResponseCode(errorCode ?: "")) {
            ResponseCode.EMAIL_EXISTS -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.error_400_title),
                message = getString(R.string.error_1026_message)
            )
            ResponseCode.IDENTIFIER_PHONE_DUPLICATED_ANONYMOUS,
            ResponseCode.ALREADY_REGISTERED_IBM, ResponseCode.ALREADY_REGISTERED_FDC -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.error_3011_title),
                message = getString(R.string.error_3011_message)
            )
            else -> showGenericErrors(errorCode)
        }
    }

    /** Errors of the sign-in that the enrolment variants run again. */
    fun showSSOSigInError(errorCode: String) {
        when (WLUtilities.getIBMResponseCode(errorCode)) {
            ResponseCode.EMAIL_NOT_FOUND, ResponseCode.PASSWORD_INVALID -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.login_error_title),
                message = getString(R.string.login_error_text)
            )
            ResponseCode.BLOCKED_IBM, ResponseCode.BLOCKED_FDC -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.error_1039_title),
                message = getString(R.string.error_1039_message)
            )
            else -> showGenericErrors(errorCode)
        }
    }

    fun showRequestError(errorCode: String) {
        showGenericErrors(errorCode)
    }

    /**
     * The success screen is marked DisabledBackNavigationFragment: the card is on the account, so
     * the user goes on with its button.
     */
    override fun onBackPressed() {
        if (currentFragment is DisabledBackNavigationFragment) {
            return
        }
        super.onBackPressed()
    }
}
