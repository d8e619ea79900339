/*
 * Hosts the passcode navigation graph and routes between its screens by the action string passed
 * under EXTRA_ACTION. onCreate stores that action in mAction and opens the update-passcode screen
 * with it. The hosted fragments call back through the two listener interfaces, which either move
 * the graph on (to forgot-passcode, then to reset) or finish with RESULT_SUCCESS. mAction is
 * forwarded into each navigation and decides whether a finished reset ends the flow.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentDirections
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeFragment
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeFragmentDirections
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeFragment
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeFragmentDirections
import com.aldedex.speedpassplus.util.WLUtilities

import javax.inject.Inject

class PassCodeActivity : BaseActivity(), UpdatePasscodeFragment.OnPassCodeValidationListener,
        ForgotPassCodeFragment.OnForgotPassCodeListener {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    /**
     * RESULT_FAILURE is 0, the same value as Activity.RESULT_CANCELED, so a caller comparing
     * against these reads a back-pressed exit as failure.
     */
    companion object {
        const val EXTRA_ACTION = "extra_action"
        const val PASSCODE_ON = "pass_turn_on"
        const val PASSCODE_OFF = "pass_turn_off"
        const val PASSCODE_CHECK = "pass_check"
        const val PASSCODE_CHANGE = "pass_change"

        const val RESULT_FAILURE = 0
        const val RESULT_SUCCESS = 1
    }

    /**
     * Stays empty if the intent has no EXTRA_ACTION; then no screen is opened, and onResetSuccess
     * would take the finish branch.
     */
    private var mAction: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit viewModelFactory is assigned before
        // the base class's onCreate executes.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pass_code)

        intent.getStringExtra(EXTRA_ACTION)?.let { action ->
            mAction = action

            val placeholderDirections =
                    FragmentDirections.actionPlaceholderToUpdatePasscode(action)

            navigate(placeholderDirections)
        }
    }

    override fun onForgotPassCodeClicked() {
        val dir = UpdatePasscodeFragmentDirections.actionChangePasscodeToForgotPasscode(mAction)
        navigate(dir)
    }

    override fun onResetSuccess() {
        if (mAction == PASSCODE_CHANGE) {
            // A change flow does not end after a reset; it goes on to the reset screen with
            // PASSCODE_CHANGE and true as navigation arguments.
            navigate(ForgotPassCodeFragmentDirections.actionForgotPasscodeToResetPasscode(PASSCODE_CHANGE, true))
        } else {
            setResult(RESULT_SUCCESS, Intent())
            finish()
        }
    }

    override fun onResetError(errorCode: String) {
        // Only the matched codes show a dedicated sheet and return early; an unmapped code, or a
        // null from getIBMResponseCode, falls through to showGenericErrors.
        WLUtilities.getIBMResponseCode(errorCode)?.let { ibmResponseCode ->
            when (ibmResponseCode) {
                ResponseCode.ACCOUNT_BLOCKED_OR_VALIDATION_BLOCKED -> {
                    // For a blocked account the OK button closes the whole activity, while the
                    // other sheets leave the user on the current screen.
                    showDefaultBottomSheetFragment(
                            R.drawable.ic_error_exclamation,
                            getString(R.string.add_card_error_3006_title),
                            description = getString(R.string.add_card_error_3006_description),
                            okClickListener = { finish() }
                    )
                    return
                }
                ResponseCode.PASSWORD_NOT_MATCHED_BLOCKED -> {
                    showDefaultBottomSheetFragment(
                            R.drawable.ic_error_exclamation,
                            getString(R.string.error_3011_title),
                            description = getString(R.string.error_3011_message)
                    )
                    return
                }
                ResponseCode.PASSWORD_INVALID,
                ResponseCode.EMAIL_NOT_FOUND -> {
                    showDefaultBottomSheetFragment(
                            R.drawable.ic_error_exclamation,
                            getString(R.string.your_password_is_incorrect),
                            description = getString(R.string.please_try_again)
                    )
                    return
                }
                else -> {
                }
            }
        }
        showGenericErrors(errorCode)
    }

    override fun onPassCodeSuccess() {
        setResult(RESULT_SUCCESS, Intent())
        finish()
    }

    /**
     * Moves the passcode graph hosted in nav_host_fragment along [directions].
     */
    private fun navigate(directions: NavDirections) {
        findNavController(R.id.nav_host_fragment).navigate(directions)
    }

}
