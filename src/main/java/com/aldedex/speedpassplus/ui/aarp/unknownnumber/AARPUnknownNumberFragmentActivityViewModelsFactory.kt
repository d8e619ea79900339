package com.aldedex.speedpassplus.ui.aarp.unknownnumber

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** class for getting the activity's default factory for the shared view model in main page for AARP flow  */
class AARPUnknownNumberFragmentActivityViewModelsFactory(private val fragment: Fragment): () -> ViewModelProvider.Factory {

    /**
     * Resolved on each call, so it needs the fragment to be attached to an activity, or
     * requireActivity throws.
     */
    override fun invoke(): ViewModelProvider.Factory =
        // return the factory for ViewModel instance
        fragment.requireActivity().defaultViewModelProviderFactory
}
