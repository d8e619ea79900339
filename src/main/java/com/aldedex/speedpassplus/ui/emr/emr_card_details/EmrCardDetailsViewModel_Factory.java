/*
 * Creates EmrCardDetailsViewModel instances for Dagger, each built around the loyalty-cards use
 * case. get() resolves the stored provider on each call, while newEmrCardDetailsViewModel takes
 * the use case directly.
 */
package com.aldedex.speedpassplus.ui.emr.emr_card_details;

import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmrCardDetailsViewModel_Factory implements Factory<EmrCardDetailsViewModel> {
  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  public EmrCardDetailsViewModel_Factory(
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
  }

  @Override
  public EmrCardDetailsViewModel get() {
    // A new view model is built on every call; only the use case may be shared, depending on what
    // the provider returns.
    return new EmrCardDetailsViewModel(getLoyaltyCardsUseCaseProvider.get());
  }

  public static EmrCardDetailsViewModel_Factory create(
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    return new EmrCardDetailsViewModel_Factory(getLoyaltyCardsUseCaseProvider);
  }

  public static EmrCardDetailsViewModel newEmrCardDetailsViewModel(
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase) {
    return new EmrCardDetailsViewModel(getLoyaltyCardsUseCase);
  }
}
