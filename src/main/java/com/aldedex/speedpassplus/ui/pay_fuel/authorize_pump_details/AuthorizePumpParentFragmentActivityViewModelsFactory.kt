/*
 * Resolves the factory through requireActivity each time it is invoked, so it must only be called
 * while the fragment is attached.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view model factory, so view models obtained through it are
 * shared at activity scope and outlive this fragment.
 */
class AuthorizePumpParentFragmentActivityViewModelsFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Returns the activity's default factory, not one built for this fragment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
