/*
 * Supplies the UserAccountDao for injection. get asks its provider for the SpeedPassPlusDB and
 * passes it to RoomModule's providesUserAccountDao$app_us_productionRelease via the static proxy.
 * The proxy refuses a null DAO by throwing.
 */
package com.aldedex.speedpassplus.injection.room;

import com.aldedex.speedpassplus.data.local.database.SpeedPassPlusDB;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesUserAccountDao$app_us_productionReleaseFactory implements Factory<UserAccountDao> {
  private final RoomModule module;

  private final Provider<SpeedPassPlusDB> speedPassPlusDBProvider;

  public RoomModule_ProvidesUserAccountDao$app_us_productionReleaseFactory(RoomModule module,
      Provider<SpeedPassPlusDB> speedPassPlusDBProvider) {
    this.module = module;
    this.speedPassPlusDBProvider = speedPassPlusDBProvider;
  }

  @Override
  public UserAccountDao get() {
    // Resolving the database here, not in the constructor, means creating the factory never
    // touches the database provider.
    return proxyProvidesUserAccountDao$app_us_productionRelease(module, speedPassPlusDBProvider.get());
  }

  public static RoomModule_ProvidesUserAccountDao$app_us_productionReleaseFactory create(
      RoomModule module, Provider<SpeedPassPlusDB> speedPassPlusDBProvider) {
    return new RoomModule_ProvidesUserAccountDao$app_us_productionReleaseFactory(module, speedPassPlusDBProvider);
  }

  public static UserAccountDao proxyProvidesUserAccountDao$app_us_productionRelease(
      RoomModule instance, SpeedPassPlusDB speedPassPlusDB) {
    // If the module returns null, this throws a NullPointerException with the given message rather
    // than returning it.
    return Preconditions.checkNotNull(instance.providesUserAccountDao$app_us_productionRelease(speedPassPlusDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
