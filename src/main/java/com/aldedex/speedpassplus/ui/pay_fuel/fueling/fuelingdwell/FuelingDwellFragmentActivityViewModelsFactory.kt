/*
 * A factory supplier for activity-scoped view models: it keeps the fragment and asks its activity
 * for the default factory only when invoked, so building it while the fragment is constructed is
 * fine.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory to a lazily created view model provider.
 */
class FuelingDwellFragmentActivityViewModelsFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity at the moment the view model is
        // first resolved.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
