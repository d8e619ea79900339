/*
 * Holds the bindable state of the pump selection screen, which is the pump number, its
 * availability and whether a click is enabled. It also emits a one-shot event when an available
 * pump is confirmed. init and onPumpSelected set the same fields, and onScroll disables clicks
 * until the next selection.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_pump

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.model.Pump
import javax.inject.Inject

class SelectPumpViewModel @Inject constructor(var mixPanelAnalytics: MixPanelAnalytics) : ViewModel() {

    var selectedPump = ObservableField<String>()
    var isAvailable = ObservableBoolean()
    var clickEnabled = ObservableBoolean()
    var openAuthorizeBottomSheet = SingleLiveEvent<Boolean>()


    fun init(pump: Pump) {
        selectedPump.set(pump.pumpNumber.toString())
        isAvailable.set(pump.available)
        clickEnabled.set(true)
    }

    fun onScroll() {
        // Stays false until onPumpSelected or init sets it back to true.
        clickEnabled.set(false)
    }

    fun onPumpSelected(pump: Pump) {
        selectedPump.set(pump.pumpNumber.toString())
        isAvailable.set(pump.available)
        clickEnabled.set(true)
    }

    fun onSelectPumpClick() {
        mixPanelAnalytics.trackPumpSelection()
        // Analytics is recorded before the availability check, so clicks on unavailable pumps are
        // tracked too.
        if (isAvailable.get().not()) {return}
        // postValue delivers the event on the main thread, even when this is called from another
        // thread.
        openAuthorizeBottomSheet.postValue(true)
    }

}
