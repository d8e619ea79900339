/*
 * Gives a StationDetailsErrorFragment its UserSpecificPreferences. injectMembers pulls one value
 * from the stored provider and hands it to the static setter, which writes the fragment's field.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.station_details_error;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationDetailsErrorFragment_MembersInjector implements MembersInjector<StationDetailsErrorFragment> {
  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public StationDetailsErrorFragment_MembersInjector(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  public static MembersInjector<StationDetailsErrorFragment> create(
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new StationDetailsErrorFragment_MembersInjector(userSpecificPreferencesProvider);
  }

  @Override
  public void injectMembers(StationDetailsErrorFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice can store a
    // different preferences object if the binding is unscoped.
    injectUserSpecificPreferences(instance, userSpecificPreferencesProvider.get());
  }

  public static void injectUserSpecificPreferences(StationDetailsErrorFragment instance,
      UserSpecificPreferences userSpecificPreferences) {
    // Plain field assignment with no null check, so a null argument leaves the field null.
    instance.userSpecificPreferences = userSpecificPreferences;
  }
}
