/*
 * Resolves a requested view model class to an injected provider and returns whatever that provider
 * gives.
 */
package com.aldedex.speedpassplus.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the view models from the Dagger multibinding map (ViewModelModule): each entry is keyed
 * by the view model class and holds its provider, so a view model is built only when a screen
 * asks for it.
 */
class ViewModelFactory @Inject constructor(
    private val mProviderMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * Lookup tries the exact class first, then the first entry whose key is the requested class or
     * a subtype of it. Asking for a base class therefore gets the first bound subclass, and no
     * match throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A subclass of a bound class is served by the provider of its bound superclass.
        val provider = mProviderMap[modelClass]
            ?: mProviderMap.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        return provider.get() as T
    }
}
