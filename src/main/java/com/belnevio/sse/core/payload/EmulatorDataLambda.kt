/*
 * Returns emulator detection data computed from the application context held by the core singleton
 * instance.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.utilities.EmulatorDetection
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.EmulatorDataLambda(): EmulatorDetection.EmulatorData {
    return EmulatorDetection.getEmulatorData(MMECore.instance.appContext)
}
