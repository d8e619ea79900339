/*
 * Supplies the analytics object from the module's analytics method through Dagger's Factory
 * interface, calling that method on each get() with nothing cached.
 */
package com.aldedex.speedpassplus.injection.application;

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetMixPanelFactory implements Factory<MixPanelAnalytics> {
  private final ApplicationModule module;

  public ApplicationModule_GetMixPanelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MixPanelAnalytics get() {
    return proxyGetMixPanel(module);
  }

  public static ApplicationModule_GetMixPanelFactory create(ApplicationModule module) {
    return new ApplicationModule_GetMixPanelFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below, which stops
   * injection at that point.
   */
  public static MixPanelAnalytics proxyGetMixPanel(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.getMixPanel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
