package com.belnevio.sse.core.api

import bd.e0_2
import bd.g_2
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.toSha256Hex
import w.j_2

/*
Probes the device ids in two concurrent batches; the first batch also stores the hashed DRM id
 */
internal class ProbeAllIds(
    val core: IMMECore,
    val boxes: ColorBoxes,
    val impl: ApiCoreImpl,
) : suspend (e0_2) -> InMobileResult<Unit> {

    override suspend fun invoke(scope: e0_2): InMobileResult<Unit> {
        val q1 = listOf(
            g_2.a(scope, null, { impl.probeAddress(boxes, core.ids.get(IDs.P2PAddressFromOS)) }, 3),
            g_2.a(scope, null, { impl.probeAddress(boxes, core.ids.get(IDs.P2PAddressFromIpCmd)) }, 3),
            g_2.a(scope, null, { impl.probeAddress(boxes, core.ids.get(IDs.P2PAddressFromNetInterface)) }, 3),
            g_2.a(scope, null, { impl.probeAddress(boxes, core.ids.get(IDs.P2PAddressFromFileLoc)) }, 3),
            g_2.a(scope, null, { impl.probeAddress(boxes, core.ids.get(IDs.Gdis)) }, 3),
            g_2.a(scope, null, {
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
            }, 3),
        )
        j_2.f(q1)

        // This second list is built only after j_2.f returns for the first, so the hardware and
        // anomaly probes always come later.
        val q2 = listOf(
            g_2.a(scope, null, { impl.probeAddress(boxes, core.ids.get(IDs.Hardware)) }, 3),
            g_2.a(scope, null, { impl.probeAddress(boxes, core.ids.get(IDs.Anomaly)) }, 3)
        )
        j_2.f(q2)
        // Always true; individual probe outcomes are not reflected.
        return InMobileResult(true)
    }
}
