/*
 * Maps a state label to a version value wrapped in a successful result. Four labels read a
 * plain-text storage key, ROOT_SIG asks RootDetection and MW_SIG reads the malware data source.
 * Any other label yields error 1241, MISSING_SIGFILE.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.MalwareValues
import com.belnevio.sse.utilities.RootDetection

import kotlinx.coroutines.CoroutineScope

/**
 * The label is fixed at construction, but each invoke reads the value again, so repeated calls can
 * return different versions if storage changes.
 */
internal class StoredValueLookup(private val stateLabel: String) :
    suspend (CoroutineScope) -> InMobileResult<*> {
    /**
     * Labels match exactly and case-sensitively; the explicit Any? type argument lets a success
     * result hold whatever the read returns, null included.
     */
    override suspend fun invoke(scope: CoroutineScope): InMobileResult<*> = when (stateLabel) {
        "REMOTE_LOG_CONFIG" -> InMobileResult<Any?>(
            true,
            MMECore.instance.storage.getPlainText("remoteLogConfigVersion"),
        )

        "ROOT_SIG" -> InMobileResult(true, RootDetection.getSigFileVersion())
        "LOG_CONFIG" -> InMobileResult<Any?>(
            true,
            MMECore.instance.storage.getPlainText("logConfigListVersion"),
        )

        "REMOTE_MW_SIG" -> InMobileResult<Any?>(
            true,
            MMECore.instance.storage.getPlainText("remoteMwSigVersion"),
        )

        "REMOTE_ROOT_SIG" -> InMobileResult<Any?>(
            true,
            MMECore.instance.storage.getPlainText("remoteRootSigVersion"),
        )

        "MW_SIG" -> InMobileResult<Any?>(
            true,
            MMECore.instance.dataSources[DataSources.MALWARE]
                .get(MalwareValues.SIGFILE_VERSION),
        )

        else -> InMobileResult.errorResult<String>(
            "MISSING_SIGFILE",
            "1241",
            "Could not find a valid sigfile",
        )
    }
}
