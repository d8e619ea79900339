/*
 * Builds the process-wide core that holds the SDK's shared services. Most services are created
 * lazily on first access, while the network and the IO scope are created with the core.
 * initializeCore must run before getInstance, because instance is lateinit and reading it earlier
 * throws. It replaces the instance, reports the application context, then launches every preempted
 * source on the new core's IO scope. The initialized and registered flags share the instance
 * monitor, and registered can only become true while initialized is true.
 */
package com.belnevio.sse.core

import android.content.Context
import android.os.Build
import com.belnevio.sse.core.api.ApiCoreImpl
import com.belnevio.sse.core.api.IApiCore
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.crypto.SseKeystoreCryptoImpl
import com.belnevio.sse.core.crypto.SseLegacyCryptoImpl
import com.belnevio.sse.core.events.SdkLifecycleEvents
import com.belnevio.sse.core.ids.DeviceIdRepository
import com.belnevio.sse.core.ids.IDeviceIdRepository
import com.belnevio.sse.core.storage.ISecureStorage
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.IDataSourceRepository
import com.belnevio.sse.datacollection.ISnapshotRepository
import com.belnevio.sse.datacollection.snapshots.SnapshotRepository
import com.belnevio.sse.datacollection.sources.DataSourceRepository
import com.belnevio.sse.datacollection.sources.PreemptedSources
import com.belnevio.sse.mme.IMME
import com.belnevio.sse.mme.MMEImpl
import com.belnevio.sse.mmecontroller.IMMEController
import com.belnevio.sse.mmecontroller.MMEControllerImpl
import com.belnevio.sse.networking.INetwork
import com.belnevio.sse.networking.MultipartRequestNetworkImpl
import com.belnevio.sse.serialization.GsonSerializerImpl
import com.belnevio.sse.serialization.IJsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class MMECore private constructor(override val appContext: Context) : IMMECore {

    companion object {
        /**
         * A second initializeCore call replaces this with a fresh core that has its own IO scope,
         * lazy services and flags cleared to false.
         */
        internal lateinit var instance: IMMECore

        /** Whether initializeCore has run in this process. */
        internal fun isCoreInitialized(): Boolean = ::instance.isInitialized

        /** The core made by the last initializeCore call. */
        @JvmStatic
        fun getInstance(): IMMECore = instance

        internal fun initializeCore(context: Context) {
            // Falls back to the given context when applicationContext returns null.
            val appContext = context.applicationContext ?: context
            instance = MMECore(appContext)
            SdkLifecycleEvents.onAppContextSet(appContext)
            // Each preempted source is started on the shared IO scope.
            PreemptedSources.sources.forEach {
                // Each source runs in its own coroutine, and the launched CoroutineScope is passed
                // to the PreemptCoroutine invocation.
                instance.scopeIO.launch { PreemptCoroutine(it).invoke(this) }
            }
        }
    }

    private val apiLazy = lazy { ApiCoreImpl() }
    override val api: IApiCore by apiLazy
    override val network: INetwork = MultipartRequestNetworkImpl()

    private val controllerLazy = lazy { MMEControllerImpl() }
    override val mmeController: IMMEController by controllerLazy

    private val mmeLazy = lazy { MMEImpl() }
    override val mme: IMME by mmeLazy

    private val serializerLazy = lazy { GsonSerializerImpl() }
    override val serializer: IJsonSerializer by serializerLazy

    private val storageLazy = lazy {
        // initialize runs inside the lazy block, so the first caller of storage already gets an
        // initialized instance.
        SecurePreferencesImpl().apply { initialize() }
    }
    override val storage: ISecureStorage by storageLazy

    // Keystore-backed crypto is only used above API 23.
    private val cryptoLazy = lazy {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            SseLegacyCryptoImpl(appContext)
        } else {
            SseKeystoreCryptoImpl()
        }
    }
    override val crypto: ICrypto by cryptoLazy

    private val idsLazy = lazy { DeviceIdRepository }
    override val ids: IDeviceIdRepository by idsLazy

    private val dataSourcesLazy = lazy { DataSourceRepository }
    override val dataSources: IDataSourceRepository by dataSourcesLazy

    private val snapshotsLazy = lazy { SnapshotRepository }
    override val snapshots: ISnapshotRepository by snapshotsLazy

    /**
     * The SupervisorJob keeps one failed child coroutine, such as a preempted source, from
     * cancelling the others or the scope.
     */
    override val scopeIO: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

    private var initialized: Boolean = false

    private var registered: Boolean = false

    /**
     * Reads take the same monitor as writes, so any thread sees the latest stored value.
     */
    override fun isInitialized(): Boolean = synchronized(this) {
        initialized
    }

    override fun isRegistered(): Boolean = synchronized(this) {
        registered
    }

    /**
     * Clearing initialized also clears registered, and the nested synchronized calls re-enter the
     * monitor this thread already holds.
     */
    override fun setInitialized(value: Boolean) = synchronized(this) {
        initialized = value
        if (!value) {
            setRegistered(false)
        }
    }

    override fun setRegistered(value: Boolean) = synchronized(this) {
        // Setting registered before initialization stores false: setRegistered(true) while
        // initialized is false leaves registered false.
        registered = value && isInitialized()
    }
}
