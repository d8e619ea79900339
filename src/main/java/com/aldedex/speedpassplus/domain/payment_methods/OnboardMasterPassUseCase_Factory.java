/*
 * Supplies onboarding use case objects to Dagger from a remote repository and user-specific
 * preferences. The constructor and create only keep the providers. get resolves both and forwards
 * them, repository first, to the static builder, which calls the use case constructor.
 */
package com.aldedex.speedpassplus.domain.payment_methods;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardMasterPassUseCase_Factory implements Factory<OnboardMasterPassUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public OnboardMasterPassUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public OnboardMasterPassUseCase get() {
    // The providers are consulted on each call, so the use case returned is always new, while its
    // two dependencies follow their own bindings.
    return newOnboardMasterPassUseCase(exxonRepositoryProvider.get(), userSpecificPreferencesProvider.get());
  }

  public static OnboardMasterPassUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new OnboardMasterPassUseCase_Factory(exxonRepositoryProvider, userSpecificPreferencesProvider);
  }

  /**
   * Lets a caller build the use case from dependencies it already has, with no providers involved.
   */
  public static OnboardMasterPassUseCase newOnboardMasterPassUseCase(
      ExxonRepository exxonRepository, UserSpecificPreferences userSpecificPreferences) {
    return new OnboardMasterPassUseCase(exxonRepository, userSpecificPreferences);
  }
}
