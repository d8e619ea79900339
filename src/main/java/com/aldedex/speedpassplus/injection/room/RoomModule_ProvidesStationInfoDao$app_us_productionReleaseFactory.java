/*
 * Supplies the StationInfoDao for injection. Each get resolves the SpeedPassPlusDB through its
 * provider, then lets RoomModule's providesStationInfoDao$app_us_productionRelease build the DAO
 * from it. The static proxy checks that the DAO is not null before returning it.
 */
package com.aldedex.speedpassplus.injection.room;

import com.aldedex.speedpassplus.data.local.database.SpeedPassPlusDB;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesStationInfoDao$app_us_productionReleaseFactory implements Factory<StationInfoDao> {
  private final RoomModule module;

  private final Provider<SpeedPassPlusDB> speedPassPlusDBProvider;

  public RoomModule_ProvidesStationInfoDao$app_us_productionReleaseFactory(RoomModule module,
      Provider<SpeedPassPlusDB> speedPassPlusDBProvider) {
    this.module = module;
    this.speedPassPlusDBProvider = speedPassPlusDBProvider;
  }

  @Override
  public StationInfoDao get() {
    // The database provider is consulted on each call rather than once at construction, so this
    // factory never holds a database itself.
    return proxyProvidesStationInfoDao$app_us_productionRelease(module, speedPassPlusDBProvider.get());
  }

  public static RoomModule_ProvidesStationInfoDao$app_us_productionReleaseFactory create(
      RoomModule module, Provider<SpeedPassPlusDB> speedPassPlusDBProvider) {
    return new RoomModule_ProvidesStationInfoDao$app_us_productionReleaseFactory(module, speedPassPlusDBProvider);
  }

  public static StationInfoDao proxyProvidesStationInfoDao$app_us_productionRelease(
      RoomModule instance, SpeedPassPlusDB speedPassPlusDB) {
    // checkNotNull turns a null DAO from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesStationInfoDao$app_us_productionRelease(speedPassPlusDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
