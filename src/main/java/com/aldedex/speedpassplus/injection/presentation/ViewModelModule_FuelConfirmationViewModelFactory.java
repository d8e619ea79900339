/*
 * Creates the fuel-confirmation ViewModel. On each get() it pulls a Context, an
 * UpdateFirstTimeRcUseCase, a UserAccountDao, a GetLoyaltyCardsUseCase and a
 * PaymentHistoryFullListUseCase from their providers. It hands them in that order to
 * ViewModelModule.fuelConfirmationViewModel via the static proxy. Construction and create only
 * keep the providers, so any error in resolving a dependency appears at get() time.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_FuelConfirmationViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Yields the Context passed as the first argument; which Context it is depends on how this
   * provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  private final Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider;

  public ViewModelModule_FuelConfirmationViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider,
      Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.updateFirstTimeRcUseCaseProvider = updateFirstTimeRcUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
    this.paymentHistoryFullListUseCaseProvider = paymentHistoryFullListUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves all five providers again and calls the module method again, so callers
    // that need one instance must keep the result themselves.
    return proxyFuelConfirmationViewModel(module, contextProvider.get(), updateFirstTimeRcUseCaseProvider.get(), userAccountDaoProvider.get(), getLoyaltyCardsUseCaseProvider.get(), paymentHistoryFullListUseCaseProvider.get());
  }

  public static ViewModelModule_FuelConfirmationViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider,
      Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<PaymentHistoryFullListUseCase> paymentHistoryFullListUseCaseProvider) {
    // Stores the providers unresolved, exactly as the constructor does.
    return new ViewModelModule_FuelConfirmationViewModelFactory(module, contextProvider, updateFirstTimeRcUseCaseProvider, userAccountDaoProvider, getLoyaltyCardsUseCaseProvider, paymentHistoryFullListUseCaseProvider);
  }

  /**
   * All five parameter types differ, so passing them in the wrong order would not compile.
   */
  public static ViewModel proxyFuelConfirmationViewModel(ViewModelModule instance, Context context,
      UpdateFirstTimeRcUseCase updateFirstTimeRcUseCase, UserAccountDao userAccountDao,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase,
      PaymentHistoryFullListUseCase paymentHistoryFullListUseCase) {
    // A null result from fuelConfirmationViewModel becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.fuelConfirmationViewModel(context, updateFirstTimeRcUseCase, userAccountDao, getLoyaltyCardsUseCase, paymentHistoryFullListUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
