/*
 * Supplies WLAdapterService to Dagger by combining a Context with the UserSpecificPreferences.
 * Most of the other repository factories here take a WLAdapterService provider, so this is the
 * service type they depend on. get() resolves both providers per call, and the static helpers
 * mirror the other factories.
 */
package com.aldedex.speedpassplus.data.remote.worklight;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WLAdapterService_Factory implements Factory<WLAdapterService> {
  /**
   * Supplies the Context that is passed as the service's first constructor argument.
   */
  private final Provider<Context> activityProvider;

  private final Provider<UserSpecificPreferences> userSharedPreferencesProvider;

  public WLAdapterService_Factory(Provider<Context> activityProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  /**
   * Resolves both providers on each call and builds a new service. The Context goes first and the
   * preferences second.
   */
  @Override
  public WLAdapterService get() {
    return new WLAdapterService(activityProvider.get(), userSharedPreferencesProvider.get());
  }

  public static WLAdapterService_Factory create(Provider<Context> activityProvider,
      Provider<UserSpecificPreferences> userSharedPreferencesProvider) {
    return new WLAdapterService_Factory(activityProvider, userSharedPreferencesProvider);
  }

  public static WLAdapterService newWLAdapterService(Context activity,
      UserSpecificPreferences userSharedPreferences) {
    return new WLAdapterService(activity, userSharedPreferences);
  }
}
