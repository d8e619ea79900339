/*
 * Supplies PremiumViewModel instances to Dagger, built from a PremiumStatusRepository provider.
 * get() reads the provider and hands the repository to the static newPremiumViewModel, which calls
 * the constructor. create is a static alternative to the constructor that takes the same provider.
 */
package com.aldedex.speedpassplus.ui.premium;

import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
    private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

    public PremiumViewModel_Factory(
            Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
        this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
    }

    @Override
    public PremiumViewModel get() {
        // Each call creates a new view model. Only the repository can be shared between view
        // models, and whether it is depends on the provider.
        return newPremiumViewModel(premiumStatusRepositoryProvider.get());
    }

    public static PremiumViewModel_Factory create(
            Provider<PremiumStatusRepository> premiumStatusRepositoryProvider) {
        return new PremiumViewModel_Factory(premiumStatusRepositoryProvider);
    }

    public static PremiumViewModel newPremiumViewModel(PremiumStatusRepository premiumStatusRepository) {
        return new PremiumViewModel(premiumStatusRepository);
    }
}
