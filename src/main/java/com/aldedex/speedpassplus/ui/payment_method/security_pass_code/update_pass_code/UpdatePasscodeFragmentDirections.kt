/*
 * Builds the navigation step from the passcode change screen to the forgot passcode screen,
 * wrapping the action string in a private NavDirections that puts it under the key action.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code

import android.os.Bundle

import androidx.navigation.NavDirections

import com.aldedex.speedpassplus.R

/**
 * The private constructor means callers can only use the companion factory.
 */
class UpdatePasscodeFragmentDirections private constructor() {
  private data class ActionChangePasscodeToForgotPasscode(
    val action: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_changePasscode_to_forgotPasscode

    override val arguments: Bundle
      get() {
      // Each read of arguments builds a new Bundle.
      val result = Bundle()
      result.putString("action", this.action)
      return result
    }
  }

  companion object {
    fun actionChangePasscodeToForgotPasscode(action: String): NavDirections =
        ActionChangePasscodeToForgotPasscode(action)
  }
}
