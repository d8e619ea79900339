/*
 * Wraps StationInfoDao so that reads and inserts of the single stored station record run on the IO
 * dispatcher.
 */
package com.aldedex.speedpassplus.data.pay_fuel

import com.aldedex.speedpassplus.data.remote.model.StationInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationInfoRepository @Inject constructor(var stationInfoDao: StationInfoDao) {

    suspend fun getStationInfo(): StationInfo? {
        return withContext(Dispatchers.IO) {
            stationInfoDao.getStationInfo()
        }
    }

    suspend fun insertStationInfo(stationInfo: StationInfo) {
        withContext(Dispatchers.IO) {
            // The DAO's insert is not suspending, so withContext is what moves this blocking write
            // off the caller's thread.
            stationInfoDao.insertStationInfo(stationInfo)
        }
    }

}
