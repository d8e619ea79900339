/*
 * Turns one StationInfo into the display values the station details screen observes, and forwards
 * the screen's two user actions. init must be called before anything is read; it fills the title,
 * the formatted address and a parsed map position in one pass. A pay click is raised as a one-shot
 * event for the fragment, while a map click only reports to analytics.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.station_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import javax.inject.Inject

/**
 * State of the station the user checked in at: its name, street address and map position, shown
 * above the pay-for-fuel button.
 */
class StationDetailsViewModel @Inject constructor(
    private val mixPanelAnalytics: MixPanelAnalytics
) : ViewModel() {

    /**
     * Holds the raw station so the fragment can check in onResume whether the check-in is still
     * recent.
     */
    val stationInfo = MutableLiveData<StationInfo>()
    val stationTitle = MutableLiveData<String>()
    val stationAddress = MutableLiveData<String>()

    /**
     * Latitude and longitude of the station; null when the site sent no usable coordinates, in
     * which case no pin is placed.
     */
    val stationPosition = MutableLiveData<Pair<Double, Double>?>()

    val payForFuelClicked = SingleLiveEvent<Unit>()

    fun init(station: StationInfo) {
        stationInfo.value = station
        // The site's welcome message names the station; the street line stands in when it is
        // missing.
        stationTitle.value = station.welcomeMessage?.takeIf { it.isNotBlank() }
            ?: station.address?.address1.orEmpty()
        stationAddress.value = formatAddress(station)
        // Coordinates arrive as strings; text that is not a number, such as "abc", parses to null.
        val latitude = station.address?.latitude?.toDoubleOrNull()
        val longitude = station.address?.longitude?.toDoubleOrNull()
        // Both values must parse; if only one does, no position is set at all.
        stationPosition.value = if (latitude != null && longitude != null) Pair(latitude, longitude) else null
    }

    /**
     * "address1, city, state zip", leaving out the parts the site did not send.
     */
    private fun formatAddress(station: StationInfo): String {
        val address = station.address ?: return ""
        // For example, with city "Springfield", state "TX" and no zip this part is "TX". With
        // address1 "1 Main St" the result is "1 Main St, Springfield, TX".
        val stateZip = listOfNotNull(address.state, address.zip)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        return listOfNotNull(address.address1, address.city, stateZip)
            .filter { it.isNotBlank() }
            .joinToString(", ")
    }

    fun onPayForFuelClick() {
        payForFuelClicked.value = Unit
    }

    fun onStationMapClick() {
        mixPanelAnalytics.trackStationDetailsClicked()
    }
}
