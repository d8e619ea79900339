package com.aldedex.speedpassplus.data.pay_fuel

import com.aldedex.speedpassplus.data.remote.model.StationInfo

/**
 * Holds a single station record; reading returns it without taking any key, or null while none is
 * stored.
 */
interface StationInfoDao {

    suspend fun getStationInfo(): StationInfo?


    fun insertStationInfo(stationInfo: StationInfo)

}
