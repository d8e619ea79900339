/*
 * Carries the update passcode screen's arguments through a Bundle: toBundle writes both keys, and
 * fromBundle reads them back, requiring action and falling back to false for resetPasscode.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code

import android.os.Bundle

import androidx.navigation.NavArgs

data class UpdatePasscodeFragmentArgs(
  val action: String,
  val resetPasscode: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("action", this.action)
    result.putBoolean("resetPasscode", this.resetPasscode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdatePasscodeFragmentArgs {
      bundle.classLoader = UpdatePasscodeFragmentArgs::class.java.classLoader
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
        // A key that is present but holds null fails just like a missing key, because action
        // cannot be null.
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      var __resetPasscode : Boolean
      if (bundle.containsKey("resetPasscode")) {
        __resetPasscode = bundle.getBoolean("resetPasscode")
      } else {
        // A bundle holding only action therefore yields resetPasscode = false.
        __resetPasscode = false
      }
      return UpdatePasscodeFragmentArgs(__action, __resetPasscode)
    }
  }
}
