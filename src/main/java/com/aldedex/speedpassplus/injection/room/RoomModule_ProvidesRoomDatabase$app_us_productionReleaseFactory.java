/*
 * Supplies the SpeedPassPlusDB by delegating to RoomModule's
 * providesRoomDatabase$app_us_productionRelease, which takes no arguments, so the factory holds
 * only the module.
 */
package com.aldedex.speedpassplus.injection.room;

import com.aldedex.speedpassplus.data.local.database.SpeedPassPlusDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidesRoomDatabase$app_us_productionReleaseFactory implements Factory<SpeedPassPlusDB> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabase$app_us_productionReleaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SpeedPassPlusDB get() {
    // Nothing is cached here; every get calls the module method again, so reuse of a single
    // database instance has to come from the module or from scoping.
    return proxyProvidesRoomDatabase$app_us_productionRelease(module);
  }

  public static RoomModule_ProvidesRoomDatabase$app_us_productionReleaseFactory create(
      RoomModule module) {
    return new RoomModule_ProvidesRoomDatabase$app_us_productionReleaseFactory(module);
  }

  public static SpeedPassPlusDB proxyProvidesRoomDatabase$app_us_productionRelease(
      RoomModule instance) {
    // A null database from the module fails at once with a NullPointerException instead of
    // surfacing later in a DAO factory.
    return Preconditions.checkNotNull(instance.providesRoomDatabase$app_us_productionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
