/*
 * Supplies a FragmentActivity from PresentationModule.providesContext, without taking any
 * providers.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvidesContextFactory implements Factory<FragmentActivity> {
  private final PresentationModule module;

  public PresentationModule_ProvidesContextFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    // Asks the module on every call. The activity returned depends entirely on the module's
    // current state.
    return proxyProvidesContext(module);
  }

  public static PresentationModule_ProvidesContextFactory create(PresentationModule module) {
    return new PresentationModule_ProvidesContextFactory(module);
  }

  public static FragmentActivity proxyProvidesContext(PresentationModule instance) {
    // A null result from providesContext becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
