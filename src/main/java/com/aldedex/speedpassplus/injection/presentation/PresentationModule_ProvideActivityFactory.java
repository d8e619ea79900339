/*
 * Supplies the FragmentActivity returned by PresentationModule.provideActivity. It needs no
 * providers, only the module.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final PresentationModule module;

  public PresentationModule_ProvideActivityFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    // Calls the module each time rather than caching, so whatever provideActivity returns at that
    // moment is what is injected.
    return proxyProvideActivity(module);
  }

  public static PresentationModule_ProvideActivityFactory create(PresentationModule module) {
    return new PresentationModule_ProvideActivityFactory(module);
  }

  public static FragmentActivity proxyProvideActivity(PresentationModule instance) {
    // A null activity from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
