/*
 * Used as the factory producer for a view-model delegate. Each call returns the host activity's
 * default factory, and requireActivity throws if the fragment is not attached at that moment.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_pump

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default factory, so the view model it produces is shared by fragments of
 * that activity.
 */
class SelectPumpFragmentActivityViewModelsFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
