/*
 * Sets the viewModelFactory field of an OfferBottomSheet from one Dagger provider. injectMembers
 * reads the provider when injection runs and passes the value to the static
 * injectViewModelFactory, which assigns the field directly. A caller that already holds a factory
 * can call that setter on its own.
 */
package com.aldedex.speedpassplus.ui.promotion;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferBottomSheet_MembersInjector implements MembersInjector<OfferBottomSheet> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public OfferBottomSheet_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<OfferBottomSheet> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new OfferBottomSheet_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(OfferBottomSheet instance) {
        // The provider is queried on each injection rather than once, and the result replaces any
        // earlier field value.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(OfferBottomSheet instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
