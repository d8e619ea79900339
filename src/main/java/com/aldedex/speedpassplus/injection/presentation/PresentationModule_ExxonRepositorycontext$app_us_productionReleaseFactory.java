/*
 * Supplies a Context to Dagger by passing the Activity from activityProvider to
 * PresentationModule.exxonRepositorycontext$app_us_productionRelease. get() asks the provider for
 * an Activity on every call. The static proxy then calls the module and rejects a null result, and
 * nothing is stored between calls.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ExxonRepositorycontext$app_us_productionReleaseFactory implements Factory<Context> {
  private final PresentationModule module;

  private final Provider<Activity> activityProvider;

  public PresentationModule_ExxonRepositorycontext$app_us_productionReleaseFactory(
      PresentationModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    // The Activity is requested at each get(), so the Context returned depends on what
    // activityProvider yields at that moment.
    return proxyExxonRepositorycontext$app_us_productionRelease(module, activityProvider.get());
  }

  public static PresentationModule_ExxonRepositorycontext$app_us_productionReleaseFactory create(
      PresentationModule module, Provider<Activity> activityProvider) {
    return new PresentationModule_ExxonRepositorycontext$app_us_productionReleaseFactory(module, activityProvider);
  }

  public static Context proxyExxonRepositorycontext$app_us_productionRelease(
      PresentationModule instance, Activity activity) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // Context.
    return Preconditions.checkNotNull(instance.exxonRepositorycontext$app_us_productionRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
