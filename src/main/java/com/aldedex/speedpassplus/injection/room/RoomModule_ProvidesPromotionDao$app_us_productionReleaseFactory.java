/*
 * Supplies the PromotionDao for injection. On each get it fetches the SpeedPassPlusDB from its
 * provider and hands it to RoomModule's providesPromotionDao$app_us_productionRelease through the
 * static proxy, which rejects a null DAO.
 */
package com.aldedex.speedpassplus.injection.room;

import com.aldedex.speedpassplus.data.local.database.SpeedPassPlusDB;
import com.aldedex.speedpassplus.data.promotion.PromotionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesPromotionDao$app_us_productionReleaseFactory implements Factory<PromotionDao> {
  private final RoomModule module;

  private final Provider<SpeedPassPlusDB> speedPassPlusDBProvider;

  public RoomModule_ProvidesPromotionDao$app_us_productionReleaseFactory(RoomModule module,
      Provider<SpeedPassPlusDB> speedPassPlusDBProvider) {
    this.module = module;
    this.speedPassPlusDBProvider = speedPassPlusDBProvider;
  }

  @Override
  public PromotionDao get() {
    // The database is requested again on every get, so whether DAOs share one database depends on
    // how that provider is scoped.
    return proxyProvidesPromotionDao$app_us_productionRelease(module, speedPassPlusDBProvider.get());
  }

  public static RoomModule_ProvidesPromotionDao$app_us_productionReleaseFactory create(
      RoomModule module, Provider<SpeedPassPlusDB> speedPassPlusDBProvider) {
    return new RoomModule_ProvidesPromotionDao$app_us_productionReleaseFactory(module, speedPassPlusDBProvider);
  }

  public static PromotionDao proxyProvidesPromotionDao$app_us_productionRelease(RoomModule instance,
      SpeedPassPlusDB speedPassPlusDB) {
    // A null return from the module becomes a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.providesPromotionDao$app_us_productionRelease(speedPassPlusDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
