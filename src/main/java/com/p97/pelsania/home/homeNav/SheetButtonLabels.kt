/*
 * Provides the two localized text labels for the filter sheet's buttons.
 */
package com.p97.pelsania.home.homeNav

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.p97.pelsania.auth.R
import com.p97.pelsania.ui.utils.localizedString

/** Label of the filter sheet's first button, which resets the filters. */
@Composable
fun SheetResetButtonLabel() {
    // The text is looked up through localizedString with a string resource id from the auth
    // module's R.
    Text(text = localizedString(R.string.pzv5_station_list_filter_reset))
}

/** Label of the filter sheet's second button, which applies the filters and hides the sheet. */
@Composable
fun SheetApplyButtonLabel() {
    Text(text = localizedString(R.string.pzv5_station_list_filter_apply))
}
