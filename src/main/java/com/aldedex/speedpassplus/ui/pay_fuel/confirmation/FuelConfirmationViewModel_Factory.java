/*
 * Supplies FuelConfirmationViewModel instances to Dagger from five providers: context,
 * first-time-RC update use case, user account DAO, loyalty card use case and payment history use
 * case. Construction only keeps the providers. get() resolves all five and builds a new view
 * model, and newFuelConfirmationViewModel builds one from values passed in without using any
 * provider.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.confirmation;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelConfirmationViewModel_Factory implements Factory<FuelConfirmationViewModel> {
  /**
   * Typed as plain Context, so whatever Context the graph binds is passed through unchanged to the
   * view model.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  /**
   * Holds a PaymentHistoryFullListUseCase, and this same object is passed as the view model's last
   * argument.
   */
  private final Provider<PaymentHistoryFullListUseCase> paymentHistoryUseCaseProvider;

  /**
   * Saves the providers without invoking them, which keeps resolving the DAO and use cases lazy
   * until get().
   */
  public FuelConfirmationViewModel_Factory(Provider<Context> contextProvider,
      Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<PaymentHistoryFullListUseCase> paymentHistoryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.updateFirstTimeRcUseCaseProvider = updateFirstTimeRcUseCaseProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
    this.paymentHistoryUseCaseProvider = paymentHistoryUseCaseProvider;
  }

  /**
   * Builds a new view model on each call. The providers are asked left to right in constructor
   * order, so a failure in an earlier provider stops the later ones from being called. Whether
   * instances are shared across calls is decided by each provider's binding.
   */
  @Override
  public FuelConfirmationViewModel get() {
    return new FuelConfirmationViewModel(contextProvider.get(), updateFirstTimeRcUseCaseProvider.get(), userAccountDaoProvider.get(), getLoyaltyCardsUseCaseProvider.get(), paymentHistoryUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same five providers in the same order.
   */
  public static FuelConfirmationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UpdateFirstTimeRcUseCase> updateFirstTimeRcUseCaseProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider,
      Provider<PaymentHistoryFullListUseCase> paymentHistoryUseCaseProvider) {
    return new FuelConfirmationViewModel_Factory(contextProvider, updateFirstTimeRcUseCaseProvider, userAccountDaoProvider, getLoyaltyCardsUseCaseProvider, paymentHistoryUseCaseProvider);
  }

  /**
   * Wires a view model from dependencies the caller already holds; no provider is called, so
   * nothing is resolved here.
   */
  public static FuelConfirmationViewModel newFuelConfirmationViewModel(Context context,
      UpdateFirstTimeRcUseCase updateFirstTimeRcUseCase, UserAccountDao userAccountDao,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase,
      PaymentHistoryFullListUseCase paymentHistoryUseCase) {
    return new FuelConfirmationViewModel(context, updateFirstTimeRcUseCase, userAccountDao, getLoyaltyCardsUseCase, paymentHistoryUseCase);
  }
}
