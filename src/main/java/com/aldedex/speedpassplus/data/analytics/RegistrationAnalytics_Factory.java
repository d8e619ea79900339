/*
 * Dagger factory that builds a new RegistrationAnalytics on every get, passing the Context its
 * provider returns at that moment.
 */
package com.aldedex.speedpassplus.data.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RegistrationAnalytics; the context is the application context.
 */
public final class RegistrationAnalytics_Factory implements Factory<RegistrationAnalytics> {
  /**
   * Held as a provider so the Context is resolved lazily, on get.
   */
  private final Provider<Context> contextProvider;

  public RegistrationAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationAnalytics get() {
    return new RegistrationAnalytics(contextProvider.get());
  }

  public static RegistrationAnalytics_Factory create(Provider<Context> contextProvider) {
    return new RegistrationAnalytics_Factory(contextProvider);
  }

  /**
   * Builds from a ready Context, without a provider; each call makes a new instance.
   */
  public static RegistrationAnalytics newRegistrationAnalytics(Context context) {
    return new RegistrationAnalytics(context);
  }
}
