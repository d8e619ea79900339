/*
 * Captures the requested snapshot types in parallel and returns their models keyed by each type's
 * payload key, wrapped in a success result. Repository snapshots are filtered by the requested
 * list, each is captured in its own async child of the receiver scope, and all are awaited before
 * being mapped to key pairs. Any exception gives a logged error result instead.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.datacollection.snapshots.SnapshotRepository
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Gathers the requested snapshots and stores their models in a key value map
 */
internal suspend fun CoroutineScope.CollectionPayloadLambda(aSnapshotList: List<Snapshots>): InMobileResult<Map<String, ModelListWrapper<*>>> {
    val allTimeStart = System.currentTimeMillis()
    return try {
        // Requested types with no matching repository snapshot are skipped silently, and an empty
        // request yields an empty map that still counts as success.
        val createdSnapShots = SnapshotRepository.getAll().filter { snapshot ->
            aSnapshotList.contains(snapshot.snapshotType)
        }
        // If two snapshots share a payloadKey, toMap keeps the later one.
        val snapshotMap: Map<String, ModelListWrapper<*>> = createdSnapShots.map { iSnapshot ->
            async {
                val timeMark = System.currentTimeMillis()
                val basicPair = iSnapshot.snapshotType to iSnapshot.capture()
                Bio.log(3, "BOBLog", "Log ${basicPair.first.name} took: ${System.currentTimeMillis() - timeMark}ms")
                return@async basicPair
            }
        }.awaitAll().map { result ->
            result.first.payloadKey to result.second as ModelListWrapper<*>
        }.toMap()
        Bio.log(3, "BOBLog", "Log collection took: ${System.currentTimeMillis() - allTimeStart}ms")
        InMobileResult(isSuccess = true,snapshotMap)
    } catch (e: Exception) {
        e.bio()
        // A failed cast of a capture result to ModelListWrapper also ends up here.
        InMobileResult.errorResult("ERROR_GENERATING_OBJECT","25293","Failed to generate collection payload")
    }
}
