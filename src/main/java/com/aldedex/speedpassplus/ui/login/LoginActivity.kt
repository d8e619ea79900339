/*
 * Hosts the signed-out flow in one container. onCreate picks the first screen from the launch
 * extras, and the fragments then call the open* methods to push the next screen or leave for
 * another activity. The leaving methods differ in what they keep: the main screen and the location
 * screen finish this activity, while the rewards enrolment and onboarding leave it underneath. The
 * two error methods map a server response code to a bottom sheet and pass any code they don't
 * match to showGenericErrors.
 */
package com.aldedex.speedpassplus.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.emr.ENROL_VARIATION
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordFragment
import com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordFragment
import com.aldedex.speedpassplus.ui.login.getstarted.GetStartedActivity
import com.aldedex.speedpassplus.ui.login.signin.SignInFragment
import com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountFragment
import com.aldedex.speedpassplus.ui.login.welcome.WelcomeFragment
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.setVisible

import javax.inject.Inject

/**
 * Host of the signed-out screens: welcome, sign in, forgot password, change of a temporary
 * password and the merge of the app and rewards accounts. The fragments call the open* methods
 * below to move on; the screens after sign-in are separate activities.
 */
class LoginActivity : BaseActivity() {

    companion object {
        /** Opens the forgot-password screen directly (from the account screens). */
        const val ARG_FORGOT_PASSWORD = "ARG_FORGOT_PASSWORD"

        /** Opens the sign-in screen directly (deep links received while signed out). */
        const val ARG_OPEN_SIGNIN = "ARG_OPEN_SIGNIN"

        /** false when the e-mail of the last signed-in user must not be filled in. */
        const val ARG_PREPOPULATE_EMAIL = "ARG_PREPOPULATE_EMAIL"
    }

    /**
     * Set by getPresentationComponent().inject in onCreate; it overrides the factory declared in
     * the base class.
     */
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var wlAdapterService: WLAdapterService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before restored
        // fragments ask for their view models.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_flow)

        // This screen can be the first one of a task (logout, deep link), so the Worklight client
        // is connected here as well; repeated calls do nothing.
        wlAdapterService.oneTimeInitializationConnect(this)

        // Because of the safe call, the back button gets no handler when the layout has no view
        // with that id.
        findViewById<View>(R.id.backButton)?.setOnClickListener { onBackPressed() }

        // Restored fragments are kept as they are after a recreation.
        if (savedInstanceState == null) {
            // The first true extra wins: an intent with both ARG_FORGOT_PASSWORD and
            // ARG_OPEN_SIGNIN opens forgot password, and one with neither opens the welcome
            // screen.
            when {
                intent.getBooleanExtra(ARG_FORGOT_PASSWORD, false) ->
                    pushFragmentRoot(R.id.container, ForgotPasswordFragment.newInstance(true))
                intent.getBooleanExtra(ARG_OPEN_SIGNIN, false) ->
                    pushFragmentRoot(R.id.container, SignInFragment.newInstance())
                else ->
                    pushFragmentRoot(R.id.container, WelcomeFragment.newInstance())
            }
        }
    }

    fun showSecondaryToolbar(show: Boolean) {
        // Does nothing when the layout has no secondary toolbar.
        findViewById<View>(R.id.secondary_toolbar)?.setVisible(show)
    }

    /**
     * Defaults to true, so the e-mail is filled in unless a caller explicitly passes false.
     */
    fun shouldPrePopulateEmail(): Boolean = intent.getBooleanExtra(ARG_PREPOPULATE_EMAIL, true)

    fun openSignInFragment() {
        // Pushed with pushFragment, not the pushFragmentRoot that onCreate uses for the first
        // screen.
        pushFragment(R.id.container, SignInFragment.newInstance())
    }

    fun openForgotPasswordScreen() {
        // Passes false, whereas the direct start through ARG_FORGOT_PASSWORD passes true.
        pushFragment(R.id.container, ForgotPasswordFragment.newInstance(false))
    }

    fun openChangePasswordFragment(tempPassword: String) {
        // The temporary password goes into the fragment's arguments and becomes its view model's
        // oldPassword, or an empty string if it is absent there.
        pushFragment(R.id.container, ChangePasswordFragment.newInstance(tempPassword))
    }

    fun openAccountMergeScreen(account: Account) {
        pushFragment(R.id.container, SSOMergeAccountFragment.newInstance(account))
    }

    /**
     * The sign-in asked for an enrolment in the rewards program; the enrolment screen finishes the
     * sign-in itself, so this screen stays below it.
     */
    fun openSSOEnrolEMR(variation: EnrolForEMRVariation) {
        val intent = Intent(this, AddEMRCardActivity::class.java)
        // Only the variation's value travels in the extra, under ENROL_VARIATION.
        intent.putExtra(ENROL_VARIATION, variation.value)
        startActivity(intent)
    }

    /**
     * The location explainer lives in the sign-up host; true tells it the user signed in.
     */
    fun openLocationFragment() {
        SignUpActivity.openLocationScreen(this, true)
        // Finishing after the start drops this screen from the back stack, so back from the
        // location screen does not return to sign-in.
        finish()
    }

    fun openMainScreen() {
        val intent = Intent(this, RewardsCenterActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity of the task, this one included, so the
        // main screen becomes the only screen of a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // A link received while signed out is handled once the user is in.
        if (getIntent().hasExtra("DEEP_LINK")) {
            // The link is copied as an opaque Parcelable under the same key, so the main screen
            // receives exactly what this screen was given.
            intent.putExtra("DEEP_LINK", getIntent().getParcelableExtra<Parcelable>("DEEP_LINK"))
        }
        startActivity(intent)
        finish()
    }

    fun openOnboardingFlow() {
        // Unlike the main screen, onboarding is started without finishing, so back returns here.
        startActivity(Intent(this, GetStartedActivity::class.java))
    }

    fun showLoginAlertError(responseCode: String) {
        // The raw string is mapped to a ResponseCode first; codes not matched below go to
        // showGenericErrors with the original string.
        when (WLUtilities.getIBMResponseCode(responseCode)) {
            // An unknown e-mail and a wrong password share one message, so the sheet does not
            // reveal which of the two was wrong.
            ResponseCode.EMAIL_NOT_FOUND, ResponseCode.PASSWORD_INVALID -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.login_error_title),
                message = getString(R.string.login_error_text),
                primaryButtonText = getString(R.string.ok),
            )
            // The primary button opens the forgot-password screen on top of sign-in; the secondary
            // button gets no callback here.
            ResponseCode.PASSWORD_NOT_MATCHED_BLOCKED -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.error_1037_title),
                message = getString(R.string.error_1007_message),
                primaryButtonText = getString(R.string.forgot_password_title),
                secondaryButtonText = getString(R.string.cancel),
                primaryButtonCallback = { openForgotPasswordScreen() },
            )
            // Both blocked codes get the same sheet with no button texts passed, so the sheet's
            // own defaults apply.
            ResponseCode.BLOCKED_IBM, ResponseCode.BLOCKED_FDC -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.error_1039_title),
                message = getString(R.string.error_1039_message),
            )
            else -> showGenericErrors(responseCode)
        }
    }

    /**
     * An unknown e-mail gets its own message; from the account screens the user is signed in, so
     * the other errors keep them on this screen without logging out.
     */
    fun showForgotPasswordError(responseCode: String, fromAccount: Boolean) {
        // Uses the same code mapping as showLoginAlertError, but with its own messages.
        when (WLUtilities.getIBMResponseCode(responseCode)) {
            ResponseCode.EMAIL_NOT_FOUND -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.forgot_password_title),
                message = getString(R.string.forgot_password_email_not_found),
            )
            ResponseCode.BLOCKED_IBM, ResponseCode.BLOCKED_FDC -> showDefaultBottomSheetFragment(
                R.drawable.ic_error_exclamation,
                title = getString(R.string.error_1039_title),
                message = getString(R.string.error_1039_message),
            )
            else -> showGenericErrors(responseCode, shouldFinish = fromAccount)
        }
    }
}
