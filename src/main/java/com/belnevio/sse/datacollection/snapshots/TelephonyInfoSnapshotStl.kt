package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager

import com.belnevio.MMEConstants
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.ApiCoreImpl
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.TelephonyInfoModel
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionsGranted

internal object TelephonyInfoSnapshotStl : ISnapshot {
    @SuppressLint("MissingPermission")
    private fun getLatLon(): Pair<String?, String?> {
        try {
            // Location is allowed unless the disclosure is explicitly set to false
            val locationsAllow =
                ApiCoreImpl.disclosureMap?.get(MMEConstants.DISCLOSURES.LOCATION) ?: true
            val legalLocations =
                permissionsGranted(MMECore.instance.appContext, locationPermissions) && locationsAllow

            return if (legalLocations)
                return getCdmaLocation()
            else
                Pair(null, null)
        } catch (e: Exception) {
            // Exceptions are rethrown unchanged, so captureModels' outer handler decides how they
            // are reported.
            throw e
        }
    }

    @SuppressLint("MissingPermission")
    private fun getCdmaLocation(): Pair<String?, String?> {
        val telephonyManager =
            (MMECore.instance.appContext.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as? TelephonyManager)
                ?: return Pair(null, null)

        var pair: Pair<String?, String?> = Pair(null, null)
        // Coordinates are only read on CDMA phones; GSM and other types always give a null pair
        // here.
        if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            val cellInfo = telephonyManager.allCellInfo
            // The last matching cell wins
            for (info in cellInfo) {
                if (info is CellInfoCdma) {
                    pair = Pair(
                        info.cellIdentity.latitude.toString(),
                        info.cellIdentity.longitude.toString()
                    )
                }
            }
        }

        return pair
    }

    @SuppressLint("MissingPermission")
    private fun getCellAndAreaCode(telephonyManager: TelephonyManager): Pair<String?, String?> {
        // Same gate as getLatLon: a location permission must be granted and the disclosure must
        // not be explicitly false.
        val locationsAllow =
            ApiCoreImpl.disclosureMap?.get(MMEConstants.DISCLOSURES.LOCATION) ?: true
        val legalLocations =
            permissionsGranted(MMECore.instance.appContext, locationPermissions) && locationsAllow

        if (!legalLocations) return Pair(null, null)

        val phoneType = telephonyManager.phoneType

        // GSM devices report cell ID and LAC, CDMA devices report base station ID and system ID;
        // other phone types give no codes.
        if (phoneType == TelephonyManager.PHONE_TYPE_GSM)
            return getGsmInfo()

        if (phoneType == TelephonyManager.PHONE_TYPE_CDMA)
            return getCdmaInfo()

        return Pair(null, null)
    }

    @SuppressLint("MissingPermission")
    private fun getGsmInfo(): Pair<String?, String?> {
        val telephonyManager =
            (MMECore.instance.appContext.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as? TelephonyManager)
                ?: return Pair(null, null)

        var pair: Pair<String?, String?> = Pair(null, null)
        if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
            val cellInfo = telephonyManager.allCellInfo
            // With several GSM cells, the last one in allCellInfo wins; with none, both values
            // stay null.
            for (info in cellInfo) {
                if (info is CellInfoGsm) {
                    pair = Pair(
                        info.cellIdentity.cid.toString(),
                        info.cellIdentity.lac.toString()
                    )
                }
            }
        }

        return pair
    }

    @SuppressLint("MissingPermission")
    private fun getCdmaInfo(): Pair<String?, String?> {
        val telephonyManager =
            (MMECore.instance.appContext.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as? TelephonyManager)
                ?: return Pair(null, null)

        var pair: Pair<String?, String?> = Pair(null, null)
        if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            val cellInfo = telephonyManager.allCellInfo
            // As with GSM, the last CDMA cell wins and an empty list leaves both values null.
            for (info in cellInfo) {
                if (info is CellInfoCdma) {
                    pair = Pair(
                        info.cellIdentity.basestationId.toString(),
                        info.cellIdentity.systemId.toString()
                    )
                }
            }
        }

        return pair
    }

    override fun capture(): IDataModel =
        captureModels()

    @SuppressLint("PrivateApi", "MissingPermission", "HardwareIds")
    fun captureModels(): ModelListWrapper<TelephonyInfoModel> {
        // Fields not overridden below come from the first TelephonyInfoSnapshot model; if that
        // snapshot yields none, the result is an empty list.
        val model = TelephonyInfoSnapshot.capture().data.firstOrNull()
        val appContext = MMECore.instance.appContext

        val updated = try {
            val phoneManager =
                appContext.getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as? TelephonyManager
                    ?: return ModelListWrapper(emptyList())

            val (cell, area) = getCellAndAreaCode(phoneManager)
            val (lat, lon) = getLatLon()

            // Only an explicit false disclosure suppresses the subscriber ID; an absent map or key
            // allows it.
            val phoneState = ApiCoreImpl.disclosureMap?.get(MMEConstants.DISCLOSURES.PHONE_STATE) == false

            // A missing permission or other error while reading subscriberId leaves imsi null
            // without discarding the rest of the update.
            val phoneNumber = try {
                if (phoneState)
                    null
                else
                    phoneManager.subscriberId
            } catch (e: Exception) {
                null
            }

            // With no base model this yields null, which becomes an empty wrapper rather than a
            // partially filled model.
            model?.copy(cellTowerId = cell, localAreaCode = area, cellTowerLatitude = lat, cellTowerLongitude = lon, subscriberId = phoneNumber)
        } catch (e: Exception) {
            bio(e)
            null
        }

        return ModelListWrapper(updated?.let { listOf(it) } ?: emptyList())
    }

    /**
     * Either fine or coarse location is listed; whether one or both must be granted depends on
     * permissionsGranted.
     */
    private val locationPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override val snapshotType: Snapshots
        get() = Snapshots.TELEPHONY_INFO
}
