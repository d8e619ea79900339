/*
 * Builds StationInfoRepository for Dagger from a StationInfoDao provider. create() stores the
 * provider, and get() resolves the DAO and passes it to newStationInfoRepository(), which calls
 * the constructor.
 */
package com.aldedex.speedpassplus.data.pay_fuel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StationInfoRepository_Factory implements Factory<StationInfoRepository> {
    private final Provider<StationInfoDao> stationInfoDaoProvider;

    public StationInfoRepository_Factory(
            Provider<StationInfoDao> stationInfoDaoProvider) {
        this.stationInfoDaoProvider = stationInfoDaoProvider;
    }

    @Override
    public StationInfoRepository get() {
        // The DAO is resolved on each get() call, and the provider's binding decides whether
        // repositories share it.
        return newStationInfoRepository(stationInfoDaoProvider.get());
    }

    public static StationInfoRepository_Factory create(
            Provider<StationInfoDao> stationInfoDaoProvider) {
        return new StationInfoRepository_Factory(stationInfoDaoProvider);
    }

    // Static path for building the repository directly, for example around a StationInfoDao_Impl
    // made from a RoomDatabase.
    public static StationInfoRepository newStationInfoRepository(StationInfoDao stationInfoDao) {
        return new StationInfoRepository(stationInfoDao);
    }
}
