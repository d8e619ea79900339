/*
 * Sets the viewModelFactory field of a PromotionFragment from one Dagger provider. injectMembers
 * reads the provider when injection runs and hands the value to the static injectViewModelFactory,
 * which writes the field directly. That setter can also be called without a provider.
 */
package com.aldedex.speedpassplus.ui.promotion;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionFragment_MembersInjector implements MembersInjector<PromotionFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public PromotionFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PromotionFragment> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new PromotionFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PromotionFragment instance) {
        // Each injection queries the provider again and replaces any value the field already held.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(PromotionFragment instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
