/*
 * Sets the viewModelFactory field of a PremiumStatusActivity from a single Dagger provider.
 * injectMembers pulls a value from the provider at injection time and passes it to the static
 * injectViewModelFactory. That method assigns the field directly and can also be called on its
 * own.
 */
package com.aldedex.speedpassplus.ui.premium;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumStatusActivity_MembersInjector implements MembersInjector<PremiumStatusActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public PremiumStatusActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PremiumStatusActivity> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new PremiumStatusActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PremiumStatusActivity instance) {
        // Injecting again overwrites whatever value the field already holds.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(PremiumStatusActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
