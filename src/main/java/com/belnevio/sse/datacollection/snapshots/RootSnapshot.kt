/*
 * Captures the device's root-check outcome as a one-item model list. capture reads the ROOT value
 * from the MMECore ROOT data source. A failed result goes to handleException, which turns two
 * specific error messages into a compromised model. A successful result is converted from its
 * RootLog by FlavorHelper.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.FlavorHelper
import com.belnevio.InMobileException
import com.belnevio.RootLog
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.RootModel
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.RootValues

object RootSnapshot : ISnapshot {
    override val snapshotType: Snapshots
        get() = Snapshots.ROOT

    // Maps known root-check failures to a compromised model; anything else yields an empty model
    private fun handleException(
        exception: InMobileException?,
        rootSource: IDataSource
    ): RootModel {
        // A null exception falls straight through to the empty model.
        exception?.let {
            // Matching uses the exact message text, so any other message ends at the empty model.
            // Both matched cases report the SDK, root and sigfile versions from the same source.
            when (exception.message) {
                "SIGFILE_CORRUPT" -> {
                    return RootModel(
                        "COMPROMISED",
                        "DECRYPTION_FAILURE",
                        rootSource.get(RootValues.SDK_VERSION) as String?,
                        rootSource.get(RootValues.ROOT_VERSION) as String?,
                        rootSource.getOrNull(RootValues.SIGFILE_VERSION) as String?
                    )
                }
                "MISSING_ROOT_SIGNATURES" -> {
                    return RootModel(
                        "COMPROMISED",
                        "MISSING_SIGFILE",
                        rootSource.get(RootValues.SDK_VERSION) as String?,
                        rootSource.get(RootValues.ROOT_VERSION) as String?,
                        rootSource.getOrNull(RootValues.SIGFILE_VERSION) as String?
                    )
                }
            }
        }

        return RootModel()
    }

    override fun capture(): ModelListWrapper<RootModel> {
        val dataSources = MMECore.instance.dataSources
        val rootSource = dataSources.get(DataSources.ROOT)

        // The ROOT value is expected to be an InMobileResult, and any other type makes this cast
        // throw.
        val rootInMobileResult = rootSource.get(RootValues.ROOT) as InMobileResult<*>
        val rootResult = if (!rootInMobileResult.isSuccess) {
            handleException(rootInMobileResult.error, rootSource)
        } else {
            // A successful result that carries no RootLog still yields an empty RootModel rather
            // than failing.
            val rootLog = rootInMobileResult.result as RootLog?
            rootLog?.let { nonNullRootResult ->
                FlavorHelper.getRootModel(nonNullRootResult)
            } ?: run {
                RootModel()
            }
        }

        // Every branch produces exactly one model, so the wrapper always holds a one-item list.
        return ModelListWrapper(listOf(rootResult))
    }
}
