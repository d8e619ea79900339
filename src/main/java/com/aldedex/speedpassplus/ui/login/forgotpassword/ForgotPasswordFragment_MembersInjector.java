/*
 * Sets the three injectable fields of an existing ForgotPasswordFragment: its view model factory,
 * a DeviceSpecificPreferences store and a UserSpecificPreferences store. The injector keeps a
 * provider for each, and injectMembers reads all three and passes each value to a static setter.
 * Each setter writes straight into the fragment's field, so that field must be visible within this
 * package. The static setters can also be called alone to set one field with a ready value.
 */
package com.aldedex.speedpassplus.ui.login.forgotpassword;

import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new ForgotPasswordFragment_MembersInjector(
        viewModelFactoryProvider, deviceSpecificPreferencesProvider,
        userSpecificPreferencesProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Fields are set in a fixed order, the factory first and the two preference stores after. Each
    // provider is asked afresh on every call, so injecting the same fragment twice overwrites the
    // fields with whatever the providers then return.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceSpecificPreferences(instance, deviceSpecificPreferencesProvider.get());
    injectUserSpecificPreferences(instance, userSpecificPreferencesProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceSpecificPreferences(ForgotPasswordFragment instance,
      DeviceSpecificPreferences deviceSpecificPreferences) {
    instance.deviceSpecificPreferences = deviceSpecificPreferences;
  }

  public static void injectUserSpecificPreferences(ForgotPasswordFragment instance,
      UserSpecificPreferences userSpecificPreferences) {
    instance.userSpecificPreferences = userSpecificPreferences;
  }
}
