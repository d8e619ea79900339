/*
 * Turns a loaded StationDetails into LiveData state for a station detail screen. Callers set
 * stationDetails first, because every helper reads its current value and does nothing, or returns
 * an empty list, while it or the needed part is null. getFuelHours builds one row of opening hours
 * per day, handleStationFeatures and getCStoreOffers copy features and offers out, and
 * onShowMoreClicked toggles showMore and fires scrollEvent. initMap sets retrieveMap after a
 * delay.
 */
package com.aldedex.speedpassplus.ui.stationFinder.station_full_details

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.remote.model.StationDetails
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.util.DateUtils

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StationFullDetailsViewModel @Inject constructor(context: Context) : ViewModel() {

    /**
     * Keeps the application context, which outlives any screen, so the ViewModel never holds an
     * activity.
     */
    val context: Context = context.applicationContext

    var stationDetails = MutableLiveData<StationDetails>()

    var hoursListIsVisible = MutableLiveData<Boolean>(false)

    var hoursListIsAvailable = MutableLiveData<Boolean>(false)

    var showMoreOptionIsVisible = MutableLiveData<Boolean>(false)

    var featuresListIsVisible = MutableLiveData<Boolean>(false)

    var stationFeaturesList = MutableLiveData<List<String>>(null)

    var retrieveMap = MutableLiveData<Unit?>(null)

    var cStoreOffers = MutableLiveData<List<Offer>>(emptyList())

    val showMore = MutableLiveData<Boolean>(false)

    val scrollEvent = SingleLiveEvent<Unit>()

    /**
     * Pairs day name i from R.array.days_of_week with gas[i], so gas needs at least as many
     * entries as there are day names or the lookup throws; a null gas returns an empty list.
     */
    fun getFuelHours(): ArrayList<FuelHours> {
        val fuelHours: ArrayList<FuelHours> = ArrayList()
        val daysOfWeek: Array<String> = context.resources.getStringArray(R.array.days_of_week)

        stationDetails.value?.gas?.let { gas ->
            daysOfWeek.forEachIndexed { index, dayOfWeek ->
                val hour: String = getHourByGasValue(gas[index])
                val isCurrentDay: Boolean = DateUtils.isToday(index)

                fuelHours.add(FuelHours(dayOfWeek, hour, isCurrentDay))
                // Set inside the loop, so both flags turn true only once a row has been added.
                hoursListIsAvailable.value = true
                hoursListIsVisible.value = true
            }
        }
        return fuelHours
    }

    /**
     * "Y" maps to the 24-hours text. A 12-character value is read as two 6-character times,
     * opening from 0 to 6 and closing from 6 to 12. Empty input or any other length gives "".
     */
    private fun getHourByGasValue(data: String): String {

        return when {
            data.isNotEmpty() -> {
                if (data == "Y")
                    context.getString(R.string.text_24_hours)
                else {
                    if (data.length == 12) {
                        val openingHour = DateUtils.parseTime(data.substring(0, 6))
                        val closingHour = DateUtils.parseTime(data.substring(6, 12))
                        "${DateUtils.getFormattedTime(openingHour)} - " +
                                DateUtils.getFormattedTime(closingHour)
                    } else
                        ""
                }
            } else -> ""
        }
    }

    fun initMap() {
        // Signal the view to load the map after a short delay
        viewModelScope.launch{
            // Runs in viewModelScope, so clearing the ViewModel cancels the delay before
            // retrieveMap is set.
            delay(500)
            retrieveMap.value = Unit
        }
    }

    fun handleStationFeatures(){
        stationDetails.value?.features?.let {
            stationFeaturesList.value = it
            featuresListIsVisible.value = true

            // With 5 features the option shows, but with 4 or fewer it is left as it was, not
            // reset to false.
            if(it.size > 4){
                showMoreOptionIsVisible.value = true
            }
        }
    }

    // The property cStoreOffers already has the JVM getter getCStoreOffers(); the data binding calls it from Java.
    @JvmName("loadCStoreOffers")
    fun getCStoreOffers(){
        // A null offers list stores null here, not the empty list the field starts with.
        cStoreOffers.value = stationDetails.value?.offers
        showMore.value = false
    }

    fun onShowMoreClicked(){
        // A null value stays null, because not() is only applied through the safe call.
        showMore.value = showMore.value?.not()
        scrollEvent.value = Unit
    }

}
