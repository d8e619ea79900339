/*
 * Supplies the fragment's argument bundle as a function, for code that needs it on demand.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The bundle is read on each call, not at construction, so the provider can be built before the
 * arguments are set.
 */
class UpdatePasscodeFragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // A missing bundle throws here instead of yielding an empty one, so required-argument
        // parsing never runs on absent arguments.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
