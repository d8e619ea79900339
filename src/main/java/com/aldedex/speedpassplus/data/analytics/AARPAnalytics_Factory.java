/*
 * Dagger factory that builds a new AARPAnalytics with a Context taken from its provider on every
 * get call.
 */
package com.aldedex.speedpassplus.data.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AARPAnalytics; the context is the application context.
 */
public final class AARPAnalytics_Factory implements Factory<AARPAnalytics> {
  private final Provider<Context> contextProvider;

  public AARPAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No caching here: two get calls give two instances.
   */
  @Override
  public AARPAnalytics get() {
    return new AARPAnalytics(contextProvider.get());
  }

  public static AARPAnalytics_Factory create(Provider<Context> contextProvider) {
    return new AARPAnalytics_Factory(contextProvider);
  }

  /**
   * Direct construction from a ready Context, bypassing the provider.
   */
  public static AARPAnalytics newAARPAnalytics(Context context) {
    return new AARPAnalytics(context);
  }
}
