/*
 * Supplies the Android Service by calling ServiceModule's service$app_us_productionRelease with no
 * other inputs and rejecting a null result.
 */
package com.aldedex.speedpassplus.injection.service;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_Service$app_us_productionReleaseFactory implements Factory<Service> {
  private final ServiceModule module;

  public ServiceModule_Service$app_us_productionReleaseFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Service get() {
    // No caching happens here, so each get asks the module again.
    return proxyService$app_us_productionRelease(module);
  }

  public static ServiceModule_Service$app_us_productionReleaseFactory create(ServiceModule module) {
    return new ServiceModule_Service$app_us_productionReleaseFactory(module);
  }

  public static Service proxyService$app_us_productionRelease(ServiceModule instance) {
    // A null Service fails fast with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.service$app_us_productionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
