/*
 * Declares one contract that hands out shared infrastructure (context, IO scope, API, crypto,
 * secure storage, serialization, network), data repositories and the mme pair from a single
 * object. It also carries two mutable status flags for initialization and registration.
 */
package com.belnevio.sse.core

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import com.belnevio.sse.core.api.IApiCore
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.ids.IDeviceIdRepository
import com.belnevio.sse.core.storage.ISecureStorage
import com.belnevio.sse.datacollection.IDataSourceRepository
import com.belnevio.sse.datacollection.ISnapshotRepository
import com.belnevio.sse.mme.IMME
import com.belnevio.sse.mmecontroller.IMMEController
import com.belnevio.sse.networking.INetwork
import com.belnevio.sse.serialization.IJsonSerializer

interface IMMECore {
    /**
     * Both flags have setters, so implementers must allow callers to set them as well as read them.
     */
    fun isInitialized(): Boolean
    fun isRegistered(): Boolean
    fun setInitialized(value: Boolean)
    fun setRegistered(value: Boolean)
    /**
     * Only the scope itself is exposed; the interface says nothing about who creates, dispatches
     * or cancels it.
     */
    val scopeIO: CoroutineScope

    val appContext: Context
    val api: IApiCore
    val crypto: ICrypto
    val storage: ISecureStorage
    val serializer: IJsonSerializer
    val network: INetwork

    val ids: IDeviceIdRepository
    val dataSources: IDataSourceRepository
    val snapshots: ISnapshotRepository

    val mme: IMME
    val mmeController: IMMEController
}
