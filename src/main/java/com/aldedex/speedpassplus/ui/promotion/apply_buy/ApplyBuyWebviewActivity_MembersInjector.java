/*
 * Sets the viewModelFactory field of an ApplyBuyWebviewActivity from one Dagger provider.
 * injectMembers reads the provider when injection runs and passes the value to the static
 * injectViewModelFactory, which assigns the field directly and can also be used on its own.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyBuyWebviewActivity_MembersInjector implements MembersInjector<ApplyBuyWebviewActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public ApplyBuyWebviewActivity_MembersInjector(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ApplyBuyWebviewActivity> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new ApplyBuyWebviewActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ApplyBuyWebviewActivity instance) {
        // The provider is asked again on every injection, and its result overwrites any value the
        // field already holds.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ApplyBuyWebviewActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
