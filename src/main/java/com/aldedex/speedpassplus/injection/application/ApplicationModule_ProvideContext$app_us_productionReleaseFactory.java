/*
 * Returns the Context produced by the module's context method, wrapped as a Dagger Factory with no
 * other inputs. Each get() calls the module method again.
 */
package com.aldedex.speedpassplus.injection.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContext$app_us_productionReleaseFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContext$app_us_productionReleaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext$app_us_productionRelease(module);
  }

  public static ApplicationModule_ProvideContext$app_us_productionReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideContext$app_us_productionReleaseFactory(module);
  }

  /**
   * Rejects a null Context with a NullPointerException holding the message below, so nothing
   * downstream receives null.
   */
  public static Context proxyProvideContext$app_us_productionRelease(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext$app_us_productionRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
