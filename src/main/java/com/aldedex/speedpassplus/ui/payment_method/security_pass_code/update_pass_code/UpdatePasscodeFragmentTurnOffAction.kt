/*
 * Turns the passcode off by saving a fixed marker string through the fragment's view model, after
 * resetting the shared entry step and hiding the keyboard.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code

import com.aldedex.speedpassplus.widget.PassCodeTextWatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdatePasscodeFragmentTurnOffAction(private val fragment: UpdatePasscodeFragment) : () -> Unit {

    override fun invoke() {
        // Each call creates its own scope on the IO dispatcher, so the work is not tied to the
        // fragment's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            // Resets the shared step so the next passcode entry starts again from the first step.
            PassCodeTextWatcher.currentStep = PassCodeTextWatcher.StepCompletedListener.FIRST_STEP
            fragment.baseActivity.hideSoftKeyboard()
            // Runs inside the IO-dispatched coroutine, after the keyboard is hidden.
            fragment.viewModel.savePassCode("NOT AVAILABLE")
        }
    }
}
