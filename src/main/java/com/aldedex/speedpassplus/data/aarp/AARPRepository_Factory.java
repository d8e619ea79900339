/*
 * Dagger factory that builds AARPRepository from a UserAccountDao, a WLAdapterService and
 * DeviceSpecificPreferences. It keeps one provider per dependency; get pulls a value from each and
 * passes them to the constructor in that order, while newAARPRepository takes ready values.
 */
package com.aldedex.speedpassplus.data.aarp;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AARPRepository; the component wraps it in DoubleCheck, so the repository is one per application.
 */
public final class AARPRepository_Factory implements Factory<AARPRepository> {
  /**
   * Providers are kept, not values, so dependencies are resolved only when get runs.
   */
  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  public AARPRepository_Factory(Provider<UserAccountDao> userAccountDaoProvider,
      Provider<WLAdapterService> wlAdapterServiceProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
  }

  @Override
  public AARPRepository get() {
    // Each call builds a new repository; it is shared only if whatever calls get keeps the result.
    return new AARPRepository(userAccountDaoProvider.get(), wlAdapterServiceProvider.get(), deviceSpecificPreferencesProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is fetched yet.
   */
  public static AARPRepository_Factory create(Provider<UserAccountDao> userAccountDaoProvider,
      Provider<WLAdapterService> wlAdapterServiceProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider) {
    return new AARPRepository_Factory(userAccountDaoProvider, wlAdapterServiceProvider, deviceSpecificPreferencesProvider);
  }

  /**
   * Skips the providers entirely; the arguments must already be in constructor order.
   */
  public static AARPRepository newAARPRepository(UserAccountDao userAccountDao,
      WLAdapterService wlAdapterService,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    return new AARPRepository(userAccountDao, wlAdapterService, deviceSpecificPreferences);
  }
}
