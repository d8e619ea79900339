/*
 * Wraps a fragment as a function that returns the host activity's default view model factory, for
 * view model delegates that take a factory supplier.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LinkAARPMembershipFragmentActivityViewModelsFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Supplies the host activity's default factory, so the view model is scoped to the
        // activity rather than to this fragment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
