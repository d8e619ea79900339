package com.belnevio.sse.core.providers

import android.content.ComponentCallbacks2
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ACHelper

/**
 * Provider that allows the Core SDK to initialize upon the creation of the Application
 */
class CoreProvider : ContentProvider() {
    /**
     * Deleting items in this provider is unsupported
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /**
     * No MIME type is provided
     */
    override fun getType(uri: Uri): String? = null

    /**
     * Inserting items in this provider is unsupported
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * Initialize Core
     */
    override fun onCreate(): Boolean {
        var appContext = context?.applicationContext
        if (appContext == null) {
            Bio.i("InMobile failed to initialize. Application Context cannot be null.")
        } else {
            try {
                //on SDK 30 and above set the process context
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ACHelper.setContext(requireContext())
                    MMECore.initializeCore(requireContext())
                } else {
                    ACHelper.setContext(context!!)
                    MMECore.initializeCore(appContext)
                }
            } catch(ex: Exception) {
                // Initialization errors are logged and swallowed so provider creation, and with it
                // app startup, is not aborted.
                Bio.e("initializeCore error", ex)
            }
            // check metadata to see if rsa keys should be generated or not
            val preemptFlag:Any? = try {
                // Any failure here, including missing metaData, yields null and therefore still
                // leads to key generation.
                appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData.get("inmobile_preempt")
            } catch (ex: Exception) {
                null
            }
            // Keys are generated when the flag is absent, unreadable or any value other than
            // Boolean false, so only an explicit false metadata entry skips generation.
            if(preemptFlag != false) {
                try {
                    // Runs even if core initialization above threw; such an error then surfaces
                    // here and is only logged.
                    MMECore.getInstance().crypto.generateRsaKeyPair("SDK_RSA_KEYS")
                } catch (ex: Exception) {
                    Bio.e("generateRsaKeyPair error", ex)
                }
            }
        }
        // Always reports success, even when the context was missing or initialization failed.
        return true
    }

    /**
     * Querying items in this provider is unsupported
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    /**
     * Updating items in this provider is unsupported.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the running-critical and complete trim levels request memory clearing; other levels
        // only reach the superclass.
        when(level){
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                MemoryUsageEvents.onClearMemoryRequest(level)
            }
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                MemoryUsageEvents.onClearMemoryRequest(level)
            }
        }
    }
}
