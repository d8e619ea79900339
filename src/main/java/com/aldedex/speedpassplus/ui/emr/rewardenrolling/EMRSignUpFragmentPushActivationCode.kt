/*
 * A no-argument callback that forwards each call to the AddEMRCardActivity it was built with, so
 * whoever holds the callback keeps that activity reachable.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity

// Bound reference to AddEMRCardActivity.pushActivationCodeFragment()
internal class EMRSignUpFragmentPushActivationCode(private val activity: AddEMRCardActivity) : () -> Unit {

    /**
     * Invoking opens the activation code screen on the activity.
     */
    override fun invoke() {
        activity.pushActivationCodeFragment()
    }

}
