/*
 * Assembles a device metadata payload. Emulator detection starts as a child coroutine of the
 * caller's scope, and a stored SKU and the cached identifiers are read while it runs. The
 * identifiers, build details and emulator result then fill one of two payload shapes, chosen by
 * whether the SKU is usable. Both shapes carry the same device details, label, disabled logs,
 * extra list and stored API stats.
 */
package com.belnevio.sse.core.payload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import android.os.Build


import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.Metadata
import com.belnevio.sse.models.MetadataWithSku
import com.belnevio.sse.models.NameValuePair
import com.belnevio.sse.utilities.ApiStats
import com.belnevio.sse.utilities.OperatingSystemInfo

/** Builds [MetadataWithSku] when a usable SKU is stored, otherwise [Metadata], from cached IDs, build details and emulator data. */
internal class MetadataBuilder(
    private val label: String?,
    private val disabledLogs: DisabledLogs?,
    private val extraList: List<String>?
) : suspend (CoroutineScope) -> Metadata {

    /**
     * Because detection runs in the caller's scope through async, any exception it throws is
     * rethrown at the await below rather than here.
     */
    override suspend fun invoke(scope: CoroutineScope): Metadata {
        // Emulator detection runs concurrently while the IDs are collected
        val emulatorDeferred = scope.async { EmulatorDataLambda() }

        val skuRaw = MMECore.getInstance().storage.getPlainText("L0D4^32", null)
        // The literal text "null" and blank values count as absent; for example, a stored "  " or
        // "null" gives sku = null and so the plain Metadata branch.
        val sku = skuRaw?.takeUnless { it == "null" || it.isBlank() }

        val ids = MMECore.getInstance().ids

        // listOfNotNull drops each identifier whose cached value is null, so the list holds
        // between one and seven pairs; the resilientID pair is always included.
        val idList = listOfNotNull(
            ids.get(IDs.Android).idFromCacheOrNull()?.let { NameValuePair("androidID", it) },
            ids.get(IDs.Gsf).idFromCacheOrNull()?.let { NameValuePair("ia_id_3", it) },
            ids.get(IDs.Hardware).idFromCacheOrNull()?.let { NameValuePair("hardwareID", it) },
            ids.get(IDs.Advertising).idFromCacheOrNull()?.let { NameValuePair("ia_id_2", it) },
            ids.get(IDs.Anomaly).idFromCacheOrNull()?.let { NameValuePair("anomaly_id_1", it) },
            ids.get(IDs.Drm).idFromCacheOrNull()?.let { NameValuePair("device_id_1", it) },
            NameValuePair("resilientID", ids.get(IDs.Resilient).idFromCache())
        )

        // SUPPORTED_ABIS is ordered by preference, so index 0 is the device's preferred ABI.
        val architecture = Build.SUPPORTED_ABIS[0]

        // Awaiting only after the identifier work lets both overlap instead of running in
        // sequence.
        val emu = emulatorDeferred.await()

        // A usable SKU selects the camelCase payload, which also carries it as appId; the device
        // type field is filled from Build.ID.
        return if (sku != null) {
            MetadataWithSku(
                appId = sku,
                emulatorScore = emu.emulatorScore,
                emulatorName = emu.emulatorName,
                pid = idList.toTypedArray(),
                deviceInfo = arrayOf(
                    NameValuePair("api_level", Build.VERSION.SDK_INT.toString()),
                    NameValuePair("manufacturer", Build.MANUFACTURER),
                    NameValuePair("os_rom", OperatingSystemInfo.customRomScan()),
                    NameValuePair("model", Build.MODEL),
                    NameValuePair("device_type", Build.ID),
                    NameValuePair("architecture", architecture)
                ),
                transactionId = label,
                instructionSetImpact = disabledLogs,
                localLogConfig = extraList,
                apiStats = ApiStats.getStoredApiStats(),
            )
        } else {
            // The fallback uses snake_case names for the emulator and device fields and has no
            // appId.
            Metadata(
                emulator_score = emu.emulatorScore,
                emulator_name = emu.emulatorName,
                pid = idList.toTypedArray(),
                device_info = arrayOf(
                    NameValuePair("api_level", Build.VERSION.SDK_INT.toString()),
                    NameValuePair("manufacturer", Build.MANUFACTURER),
                    NameValuePair("os_rom", OperatingSystemInfo.customRomScan()),
                    NameValuePair("model", Build.MODEL),
                    NameValuePair("device_type", Build.ID),
                    NameValuePair("architecture", architecture)
                ),
                transactionId = label,
                instructionSetImpact = disabledLogs,
                localLogConfig = extraList,
                apiStats = ApiStats.getStoredApiStats(),
            )
        }
    }
}
