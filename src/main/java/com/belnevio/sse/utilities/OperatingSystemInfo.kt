/*
 * Its one check asks the app context for a custom ROM name. Any exception is logged and gives "",
 * the same answer as a stock build.
 */
package com.belnevio.sse.utilities

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.detectCustomRom

/**
 * Facts about the operating system build for the payload metadata.
 */
object OperatingSystemInfo {

    /** The custom ROM the device runs ("lineage", "cyanogen"...), or "" for a stock build. */
    @JvmStatic
    fun customRomScan(): String = try {
        MMECore.instance.appContext.detectCustomRom()
    } catch (e: Exception) {
        e.bio()
        ""
    }
}
