/*
 * Supplies UpdateUserWCAUseCase instances to Dagger from three providers held as fields. The
 * constructor or create stores them, and get resolves all three in a fixed order (Context,
 * ExxonRepository, UserSpecificPreferences). It then hands them to newUpdateUserWCAUseCase, which
 * calls the constructor with the same order.
 */
package com.aldedex.speedpassplus.domain.login;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserWCAUseCase_Factory implements Factory<UpdateUserWCAUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public UpdateUserWCAUseCase_Factory(
      Provider<Context> contextProvider,
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public UpdateUserWCAUseCase get() {
    // Each call builds a new use case, and all three providers are queried again every time, so
    // the objects received depend on how each binding supplies them.
    return newUpdateUserWCAUseCase(contextProvider.get(), exxonRepositoryProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static UpdateUserWCAUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new UpdateUserWCAUseCase_Factory(contextProvider, exxonRepositoryProvider, userSpecificPreferencesProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case without any
   * providers.
   */
  public static UpdateUserWCAUseCase newUpdateUserWCAUseCase(Context ctx,
      ExxonRepository exxonRepository, UserSpecificPreferences userSpecificPreferences) {
    return new UpdateUserWCAUseCase(ctx, exxonRepository, userSpecificPreferences);
  }
}
