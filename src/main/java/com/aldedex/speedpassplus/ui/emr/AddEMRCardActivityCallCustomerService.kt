/*
 * A no-argument callback that dials the customer service number from the activity's string
 * resources, after the activity's permission check grants CALL_PHONE.
 */
package com.aldedex.speedpassplus.ui.emr

import android.Manifest
import com.aldedex.speedpassplus.R

internal class AddEMRCardActivityCallCustomerService(val activity: AddEMRCardActivity): () -> Unit {
    override fun invoke() {
        // The call is placed only when CALL_PHONE is granted; a denial does nothing.
        activity.checkPermission(Manifest.permission.CALL_PHONE) { granted: Boolean ->
            if (granted) {
                activity.callPhoneNumber(activity.getString(R.string.reward_plus_costumer_service))
            }
        }
    }
}
