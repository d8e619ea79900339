/*
 * Supplies an Android Context for injection. It takes the Service from its provider at each get
 * and lets ServiceModule's context$app_us_productionRelease method derive the Context from it. A
 * null Context is rejected with a NullPointerException.
 */
package com.aldedex.speedpassplus.injection.service;

import android.app.Service;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_Context$app_us_productionReleaseFactory implements Factory<Context> {
  private final ServiceModule module;

  private final Provider<Service> serviceProvider;

  public ServiceModule_Context$app_us_productionReleaseFactory(ServiceModule module,
      Provider<Service> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Context get() {
    // Fetching the Service only here means building the factory never calls the Service provider;
    // each get fetches it again.
    return proxyContext$app_us_productionRelease(module, serviceProvider.get());
  }

  public static ServiceModule_Context$app_us_productionReleaseFactory create(ServiceModule module,
      Provider<Service> serviceProvider) {
    return new ServiceModule_Context$app_us_productionReleaseFactory(module, serviceProvider);
  }

  public static Context proxyContext$app_us_productionRelease(ServiceModule instance,
      Service service) {
    // checkNotNull makes a null Context from the module fail immediately with this message.
    return Preconditions.checkNotNull(instance.context$app_us_productionRelease(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
