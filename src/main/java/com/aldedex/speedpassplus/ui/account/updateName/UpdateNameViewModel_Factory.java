/*
 * Builds UpdateNameViewModel objects from four providers: the Application, a UserAccountDao, an
 * UpdateNameUseCase and UserSpecificPreferences. get draws one value from each per call and passes
 * them to the constructor in that fixed order. create and newUpdateNameViewModel offer the same
 * construction, from providers or from ready values.
 */
package com.aldedex.speedpassplus.ui.account.updateName;

import android.app.Application;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNameViewModel_Factory implements Factory<UpdateNameViewModel> {
  /**
   * Named context but typed Application, so the view model receives the application-wide object
   * rather than one tied to a single screen.
   */
  private final Provider<Application> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UpdateNameUseCase> useCaseProvider;

  private final Provider<UserSpecificPreferences> userSharedPreferencesProvider;

  public UpdateNameViewModel_Factory(Provider<Application> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider, Provider<UpdateNameUseCase> useCaseProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.useCaseProvider = useCaseProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public UpdateNameViewModel get() {
    // Order is application, dao, use case, preferences, as in the constructor; since all four
    // types differ, a swap here would fail to compile rather than pass the wrong object.
    return new UpdateNameViewModel(contextProvider.get(), userAccountDaoProvider.get(), useCaseProvider.get(), userSharedPreferencesProvider.get());
  }

  public static UpdateNameViewModel_Factory create(Provider<Application> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider, Provider<UpdateNameUseCase> useCaseProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    return new UpdateNameViewModel_Factory(contextProvider, userAccountDaoProvider, useCaseProvider, userSharedPreferencesProvider);
  }

  public static UpdateNameViewModel newUpdateNameViewModel(Application context,
      UserAccountDao userAccountDao, UpdateNameUseCase useCase,
      UserSpecificPreferences userSharedPreferences) {
    return new UpdateNameViewModel(context, userAccountDao, useCase, userSharedPreferences);
  }
}
