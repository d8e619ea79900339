/*
 * Hands out the ViewModel from ViewModelModule.emrCardDetailsViewModel, which needs only a
 * GetLoyaltyCardsUseCase. get resolves that use case and calls the module through the static
 * proxy, which throws instead of returning null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_EmrCardDetailsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  public ViewModelModule_EmrCardDetailsViewModelFactory(ViewModelModule module,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    this.module = module;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Resolved on every call, so which use case instance is used depends on its provider's scope.
    return proxyEmrCardDetailsViewModel(module, getLoyaltyCardsUseCaseProvider.get());
  }

  public static ViewModelModule_EmrCardDetailsViewModelFactory create(ViewModelModule module,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    return new ViewModelModule_EmrCardDetailsViewModelFactory(module, getLoyaltyCardsUseCaseProvider);
  }

  public static ViewModel proxyEmrCardDetailsViewModel(ViewModelModule instance,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase) {
    // checkNotNull raises a NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.emrCardDetailsViewModel(getLoyaltyCardsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
