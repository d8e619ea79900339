/*
 * Reads this device's Wi-Fi P2P address from the OS and remembers the last non-null result. Every
 * read registers a broadcast receiver for the this-device-changed action on a short-lived
 * background thread. It then blocks the caller for up to one second until the receiver reports the
 * address. On Android 10 and above, or without the required permissions, the read yields null. The
 * cache-first accessors return the remembered address when there is one and fall back to a fresh
 * read otherwise.
 */
package com.belnevio.sse.core.ids

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionsGranted
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * P2PAddress
 * It is not possible to obtain this ID on Android 10+
 */
internal object P2PAddressFromOsImpl : IDeviceId {

    override val storageKey: String = "a_p2pOS"

    /**
     * Holds the last non-null address read from the OS. It stays null until a read succeeds, and
     * nothing here clears it.
     */
    private var cachedId: String? = null

    override fun id(): String {
        // Queries the OS on every call, so it may block for about a second. An unavailable address
        // becomes an empty string.
        return valueOrNullBlocking ?: ""
    }

    override fun idFromCache(): String {
        // Does a blocking OS query only when no address has been read yet.
        return cachedId ?: id()
    }

    override fun idFromCacheOrNull(): String? {
        return cachedId ?: idOrNull()
    }

    override fun idOrNull(): String? {
        return valueOrNullBlocking
    }

    private fun getManagerP2PAddress(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Will always be null on Android 10+
            return null
        }
        // If any one of these three permissions is missing, the lookup is skipped and null is
        // returned.
        if (!context.permissionsGranted(
                listOf(
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        ) {
            return null
        }
        var p2pAddress: String? = null
        // A dedicated thread with a random name runs the receiver callbacks, so the latch wait on
        // the calling thread does not hold up their delivery.
        val handlerThread =
            HandlerThread(UUID.randomUUID().toString())
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        try {
            try {
                // The receiver counts this down exactly once, in its finally block, so the wait
                // ends early even when reading the device throws.
                val latch = CountDownLatch(1)
                val manager = context.getSystemService(
                    Context.WIFI_P2P_SERVICE
                ) as? WifiP2pManager
                manager?.also {
                    val channel = manager.initialize(context, context.mainLooper, null)
                    val filter = IntentFilter()
                    filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
                    filter.addAction(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE)
                    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent?) {
                            if (intent?.action == WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION) {
                                try {
                                    val device = intent?.getParcelableExtra<WifiP2pDevice>(
                                        WifiP2pManager.EXTRA_WIFI_P2P_DEVICE
                                    )
                                    // Set on the handler thread and read by the caller after the
                                    // latch wait.
                                    p2pAddress = device?.deviceAddress

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                                        channel.close()
                                } catch (e: Exception) {
                                    bio(e)
                                } finally {
                                    latch.countDown()
                                }
                            }
                        }
                    }
                    context.registerReceiver(receiver, filter, null, handler)
                    try {
                        // Waits at most one second. On timeout the address stays null, and the
                        // receiver is still unregistered afterwards.
                        latch.await(1, TimeUnit.SECONDS)
                    } catch (e: Exception) {
                        bio(e)
                    }
                    context.unregisterReceiver(receiver)
                }
            } catch (e: Exception) {
                bio(e)
            }
        } finally {
            try {
                // Stops the looper thread in every case, including when the P2P manager is
                // unavailable or registration fails.
                handlerThread.quit()
            } catch (e: Exception) {
                bio(e)
            }
        }
        return p2pAddress
    }

    private val valueOrNullBlocking: String?
        get() {
            val address = getManagerP2PAddress(MMECore.instance.appContext)
            // A failed read leaves the previously cached address in place rather than clearing it.
            if (address != null) {
                cachedId = address
            }
            return address
        }
}
