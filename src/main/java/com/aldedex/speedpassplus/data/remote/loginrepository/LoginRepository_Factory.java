/*
 * Builds LoginRepository for Dagger, with WLAdapterService as its only constructor dependency.
 */
package com.aldedex.speedpassplus.data.remote.loginrepository;

import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<WLAdapterService> wlAdapterServiceProvider;

  public LoginRepository_Factory(Provider<WLAdapterService> wlAdapterServiceProvider) {
    this.wlAdapterServiceProvider = wlAdapterServiceProvider;
  }

  /**
   * Reads the provider when get() is called, not when the factory is constructed. Each new
   * repository therefore gets whatever service instance the provider yields at that moment.
   */
  @Override
  public LoginRepository get() {
    return new LoginRepository(wlAdapterServiceProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<WLAdapterService> wlAdapterServiceProvider) {
    return new LoginRepository_Factory(wlAdapterServiceProvider);
  }

  public static LoginRepository newLoginRepository(WLAdapterService wlAdapterService) {
    return new LoginRepository(wlAdapterService);
  }
}
