/*
 * Resolves snapshot types from client names and returns one snapshot or all of them.
 */
package com.belnevio.sse.datacollection

import com.belnevio.sse.datacollection.snapshots.Snapshots

interface ISnapshotRepository {
    fun snapshotFromClientName(clientName: String): Snapshots?
    fun get(snapshot: Snapshots): ISnapshot
    fun getAll(): List<ISnapshot>
}
