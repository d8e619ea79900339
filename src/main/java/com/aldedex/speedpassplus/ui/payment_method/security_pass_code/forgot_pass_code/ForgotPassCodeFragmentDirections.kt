/*
 * Builds the navigation action from the forgot-passcode screen to the reset-passcode screen,
 * carrying the action string and a resetPasscode flag that defaults to false. The constructor is
 * private, so callers get directions only from the companion factory.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code

import android.os.Bundle
import androidx.navigation.NavDirections
import com.aldedex.speedpassplus.R

class ForgotPassCodeFragmentDirections private constructor() {
    private data class ActionForgotPasscodeToResetPasscode(
        val action: String,
        val resetPasscode: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_forgotPasscode_to_resetPasscode

        override val arguments: Bundle
      get() {
            // A new Bundle is built on each access, holding the "action" and "resetPasscode" keys.
            val result = Bundle()
            result.putString("action", this.action)
            result.putBoolean("resetPasscode", this.resetPasscode)
            return result
        }
    }

    companion object {
        fun actionForgotPasscodeToResetPasscode(action: String, resetPasscode: Boolean =
                false): NavDirections = ActionForgotPasscodeToResetPasscode(action, resetPasscode)
    }
}
