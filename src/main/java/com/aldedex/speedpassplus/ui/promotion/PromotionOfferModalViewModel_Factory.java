/*
 * Builds PromotionOfferModalViewModel instances for Dagger from a TCsUseCase provider. get() reads
 * the provider and passes the use case to the static newPromotionOfferModalViewModel, which calls
 * the constructor. create wraps the constructor.
 */
package com.aldedex.speedpassplus.ui.promotion;

import com.aldedex.speedpassplus.domain.promotion.TCsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionOfferModalViewModel_Factory implements Factory<PromotionOfferModalViewModel> {
    private final Provider<TCsUseCase> useCaseProvider;

    public PromotionOfferModalViewModel_Factory(Provider<TCsUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public PromotionOfferModalViewModel get() {
        // A fresh view model is made on every call. The use case is fetched anew each time, though
        // the provider may still return a shared instance.
        return newPromotionOfferModalViewModel(useCaseProvider.get());
    }

    public static PromotionOfferModalViewModel_Factory create(
            Provider<TCsUseCase> useCaseProvider) {
        return new PromotionOfferModalViewModel_Factory(useCaseProvider);
    }

    public static PromotionOfferModalViewModel newPromotionOfferModalViewModel(TCsUseCase useCase) {
        return new PromotionOfferModalViewModel(useCase);
    }
}
