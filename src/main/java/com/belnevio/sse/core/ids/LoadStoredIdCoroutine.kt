/*
 * Reads the stored advertising ID from the grey storage box, returning null on a missing package
 * and reporting other failures through bio before returning null.
 */
package com.belnevio.sse.core.ids

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.bio

internal suspend fun loadStoredIdCoroutine() =
    try {
        MMECore.getInstance().storage.getString(ColorBoxes.COLORBOX_GREY, AdvertisingIdImpl.storageKey, null)
    }
    catch (e: PackageManager.NameNotFoundException) {
        null
    }
    catch (e: Exception) {
        bio(e)
        null
    }
