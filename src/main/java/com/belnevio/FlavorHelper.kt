/*
 * Holds helpers used by the core. One filters a list of log kinds against the host's disclosure
 * map. The other copies the fields of a root log into the root model one to one.
 */
package com.belnevio

import com.belnevio.sse.core.api.ApiCoreImpl
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.snapshots.models.RootModel

/**
 * What differs between the SDK's build flavors: which logs the host app's disclosure choices let
 * through, and how a root log becomes the payload's root model.
 */
internal object FlavorHelper {

    /**
     * Leaves out the logs whose data the host app withheld: location logs when LOCATION is false,
     * telephony when PHONE_STATE is false. Everything else passes.
     */
    @JvmStatic
    fun handleDisclosures(snapshots: List<Snapshots>): List<Snapshots> {
        // Without a disclosure map, every log kind is kept.
        val disclosures = ApiCoreImpl.disclosureMap ?: return snapshots
        return snapshots.filter { snapshot ->
            when (snapshot) {
                Snapshots.GPS, Snapshots.GPS_POLLING ->
                    disclosures[MMEConstants.DISCLOSURES.LOCATION] != false
                Snapshots.TELEPHONY_INFO ->
                    disclosures[MMEConstants.DISCLOSURES.PHONE_STATE] != false
                else -> true
            }
        }
    }

    @JvmStatic
    fun getRootModel(rootLog: RootLog): RootModel = RootModel(
        rootStatus = rootLog.rootStatus,
        rootReasonCode = rootLog.rootReasonCode,
        sdkVersion = rootLog.sdkVersion,
        rootVersion = rootLog.rootVersion,
        sigFileVersion = rootLog.sigFileVersion,
        rootList = rootLog.rootList,
    )
}
