/*
 * Single-field Dagger members injector: create wraps the factory provider, and injectMembers
 * writes one value from it into the activity.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model factory on a InstantSavingsBenefitsActivity instance after it has been created.
 */
public final class InstantSavingsBenefitsActivity_MembersInjector implements MembersInjector<InstantSavingsBenefitsActivity> {
    /**
     * Kept as a provider, so each injectMembers call asks the binding for a value.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The provider is stored as given, without a null check.
     */
    public InstantSavingsBenefitsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<InstantSavingsBenefitsActivity> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new InstantSavingsBenefitsActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(InstantSavingsBenefitsActivity instance) {
        // A second call on the same activity replaces the field with whatever the provider returns
        // at that time.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns straight to the field, which therefore cannot be private; a null factory is stored
     * as given.
     */
    public static void injectViewModelFactory(InstantSavingsBenefitsActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
