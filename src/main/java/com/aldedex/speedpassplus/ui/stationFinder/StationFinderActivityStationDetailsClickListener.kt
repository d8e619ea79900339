/*
 * Handles clicks on the station details action of the station finder. It logs the click and hides
 * the station bottom sheet at once. After a short pause, it asks the activity's view model to open
 * the full station details.
 */
package com.aldedex.speedpassplus.ui.stationFinder

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class StationFinderActivityStationDetailsClickListener(private val activity: StationFinderActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.mixPanelAnalytics.trackStationDetailsClicked()
        activity.hideStationBottomSheet()
        // The coroutine runs on IO and is not tied to any lifecycle, so it outlives a destroyed
        // activity.
        CoroutineScope(Dispatchers.IO).launch {
            // Opens full details only after the 200 ms pause following the sheet hide.
            delay(200)
            activity.viewModel.redirectToFullStationDetails()
        }
    }
}
