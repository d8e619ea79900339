/*
 * Supplies a LayoutInflater to Dagger from
 * PresentationModule.getLayoutInflater$app_us_productionRelease. The factory holds only the module
 * and keeps no result, so it calls the module on each get(). The static proxy rejects a null
 * inflater by throwing a NullPointerException.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_GetLayoutInflater$app_us_productionReleaseFactory implements Factory<LayoutInflater> {
  private final PresentationModule module;

  public PresentationModule_GetLayoutInflater$app_us_productionReleaseFactory(
      PresentationModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return proxyGetLayoutInflater$app_us_productionRelease(module);
  }

  public static PresentationModule_GetLayoutInflater$app_us_productionReleaseFactory create(
      PresentationModule module) {
    return new PresentationModule_GetLayoutInflater$app_us_productionReleaseFactory(module);
  }

  public static LayoutInflater proxyGetLayoutInflater$app_us_productionRelease(
      PresentationModule instance) {
    // A null inflater from the module surfaces here as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.getLayoutInflater$app_us_productionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
