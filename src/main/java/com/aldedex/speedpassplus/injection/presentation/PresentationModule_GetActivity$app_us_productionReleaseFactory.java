/*
 * Supplies an Activity to Dagger by calling
 * PresentationModule.getActivity$app_us_productionRelease through the static proxy, which throws
 * instead of returning null. Only the module is needed and nothing is cached, so every get() asks
 * the module again.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_GetActivity$app_us_productionReleaseFactory implements Factory<Activity> {
  private final PresentationModule module;

  public PresentationModule_GetActivity$app_us_productionReleaseFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return proxyGetActivity$app_us_productionRelease(module);
  }

  public static PresentationModule_GetActivity$app_us_productionReleaseFactory create(
      PresentationModule module) {
    return new PresentationModule_GetActivity$app_us_productionReleaseFactory(module);
  }

  public static Activity proxyGetActivity$app_us_productionRelease(PresentationModule instance) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getActivity$app_us_productionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
