/*
 * Supplies LocalRatingStrategy instances through Dagger's Factory interface, with a single
 * dependency on user-specific preferences. create() wraps the preferences provider in a new
 * factory, and each get() resolves that provider and passes the result to newLocalRatingStrategy,
 * which calls the constructor. Every call therefore yields a fresh strategy.
 */
package com.aldedex.speedpassplus.util.apprating;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRatingStrategy_Factory implements Factory<LocalRatingStrategy> {
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public LocalRatingStrategy_Factory(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public LocalRatingStrategy get() {
    return newLocalRatingStrategy(userSpecificPreferencesProvider.get());
  }

  public static LocalRatingStrategy_Factory create(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new LocalRatingStrategy_Factory(userSpecificPreferencesProvider);
  }

  public static LocalRatingStrategy newLocalRatingStrategy(
      UserSpecificPreferences userSpecificPreferences) {
    return new LocalRatingStrategy(userSpecificPreferences);
  }
}
