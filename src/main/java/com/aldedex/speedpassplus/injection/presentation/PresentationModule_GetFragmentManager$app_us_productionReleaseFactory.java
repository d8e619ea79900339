/*
 * Supplies a FragmentManager to Dagger by calling
 * PresentationModule.getFragmentManager$app_us_productionRelease through the static proxy. The
 * factory depends only on the module instance and holds no result, so it asks the module anew on
 * each get(). The proxy throws a NullPointerException if the module returns null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_GetFragmentManager$app_us_productionReleaseFactory implements Factory<FragmentManager> {
  private final PresentationModule module;

  public PresentationModule_GetFragmentManager$app_us_productionReleaseFactory(
      PresentationModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return proxyGetFragmentManager$app_us_productionRelease(module);
  }

  public static PresentationModule_GetFragmentManager$app_us_productionReleaseFactory create(
      PresentationModule module) {
    return new PresentationModule_GetFragmentManager$app_us_productionReleaseFactory(module);
  }

  public static FragmentManager proxyGetFragmentManager$app_us_productionRelease(
      PresentationModule instance) {
    // Callers that already hold a module can use this proxy directly and still get the null check.
    return Preconditions.checkNotNull(instance.getFragmentManager$app_us_productionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
