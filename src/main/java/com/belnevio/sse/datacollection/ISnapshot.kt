/*
 * A snapshot type that reports its kind and captures its data as a model.
 */
package com.belnevio.sse.datacollection

import com.belnevio.sse.datacollection.snapshots.Snapshots

interface ISnapshot {
    val snapshotType: Snapshots
    fun capture(): IDataModel
}
