/*
 * Carries the one required "action" string for the forgot-passcode screen and converts it to and
 * from a Bundle. fromBundle throws IllegalArgumentException when the key is missing or its value
 * is null, so a built instance always holds a non-null action.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPassCodeFragmentArgs constructor(
    val action: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPassCodeFragmentArgs {
            // Sets the class loader before any values are read from the bundle.
            bundle.setClassLoader(ForgotPassCodeFragmentArgs::class.java.classLoader)
            val __action : String?
            if (bundle.containsKey("action")) {
                __action = bundle.getString("action")
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            return ForgotPassCodeFragmentArgs(__action)
        }
    }
    /**
     * Writes the same "action" key that fromBundle reads, so fromBundle(args.toBundle()) gives
     * back an equal instance.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("action", this.action)
        return __result
    }
}
