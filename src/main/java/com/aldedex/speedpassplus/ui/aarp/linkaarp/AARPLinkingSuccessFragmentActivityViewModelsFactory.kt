/*
 * Adapts a fragment into a no-argument supplier of its host activity's default
 * ViewModelProvider.Factory, so a view model requested through it is built with the activity's
 * factory.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default view model factory.
class AARPLinkingSuccessFragmentActivityViewModelsFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * Runs lazily, so the fragment must be attached when the view model is first requested, or
     * requireActivity throws.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
