/*
 * Handles taps on the sign-out control by showing a confirmation bottom sheet. Only its sign-out
 * button calls the activity's logout, passing the view model's updateNotification as the function
 * that logout receives.
 */
package com.aldedex.speedpassplus.ui.account

import android.view.View
import com.aldedex.speedpassplus.R

/**
 * Asks the user to confirm before signing out.
 */
internal class AccountActivitySignOutClickListener(
    private val activity: AccountActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val title = activity.getString(R.string.sign_out)
        val description = activity.getString(
            R.string.sign_out_message
        )
        val negative = activity.getString(R.string.cancel)
        val positive = activity.getString(R.string.sign_out)
        // The cancel button only closes the sheet, so no logout happens.
        activity.showDefaultBottomSheetFragment(
            title = title, description = description,
            noText = negative, yesText = positive,
            onPositiveBtnClick = {
                activity.logout(
                    activity.viewModel::updateNotification
                )
            }
        )
    }
}
