package com.belnevio.sse.core.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.toSha256Hex

/*
Probes the device ids in two concurrent batches; the first batch also stores the hashed DRM id
 */
internal class ProbeAllIds(
    val core: IMMECore,
    val boxes: ColorBoxes,
    val impl: ApiCoreImpl,
) : suspend (CoroutineScope) -> InMobileResult<Unit> {

    override suspend fun invoke(scope: CoroutineScope): InMobileResult<Unit> {
        val q1 = listOf(
            scope.launch { impl.probeAddress(boxes, core.ids.get(IDs.P2PAddressFromOS)) },
            scope.launch { impl.probeAddress(boxes, core.ids.get(IDs.P2PAddressFromIpCmd)) },
            scope.launch { impl.probeAddress(boxes, core.ids.get(IDs.P2PAddressFromNetInterface)) },
            scope.launch { impl.probeAddress(boxes, core.ids.get(IDs.P2PAddressFromFileLoc)) },
            scope.launch { impl.probeAddress(boxes, core.ids.get(IDs.Gdis)) },
            scope.launch {
                // Any exception from reading or storing the DRM id is caught here, so this entry
                // never throws and a storage failure leaves no trace.
                try {
                    val id = core.ids.get(IDs.Drm)
                    // Only the SHA-256 hex digest of the DRM id is written, under that id's
                    // storageKey.
                    core.storage.putString(boxes, id.storageKey, id.id().toSha256Hex())
                } catch (e: Exception) {
                    // a failure to store the DRM id is ignored
                }
            },
        )
        q1.joinAll()

        // This second list is built only after joinAll returns for the first, so the hardware and
        // anomaly probes always come later.
        val q2 = listOf(
            scope.launch { impl.probeAddress(boxes, core.ids.get(IDs.Hardware)) },
            scope.launch { impl.probeAddress(boxes, core.ids.get(IDs.Anomaly)) }
        )
        q2.joinAll()
        // Always true; individual probe outcomes are not reflected.
        return InMobileResult(true)
    }
}
