/*
 * Provides DigitalWalletsUtility objects to Dagger, building each one from the Application
 * instance that a single provider supplies.
 */
package com.aldedex.speedpassplus.domain.payment_methods;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalWalletsUtility_Factory implements Factory<DigitalWalletsUtility> {
  private final Provider<Application> contextProvider;

  public DigitalWalletsUtility_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DigitalWalletsUtility get() {
    // The Application is fetched on every call and handed to newDigitalWalletsUtility, so each
    // call returns a new utility.
    return newDigitalWalletsUtility(contextProvider.get());
  }

  public static DigitalWalletsUtility_Factory create(Provider<Application> contextProvider) {
    return new DigitalWalletsUtility_Factory(contextProvider);
  }

  public static DigitalWalletsUtility newDigitalWalletsUtility(Application context) {
    return new DigitalWalletsUtility(context);
  }
}
