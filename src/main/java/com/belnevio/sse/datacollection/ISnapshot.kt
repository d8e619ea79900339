package com.belnevio.sse.datacollection

import com.belnevio.sse.datacollection.snapshots.Snapshots

/**
 * T refers to itself, so capture returns the concrete model type.
 */
interface ISnapshot<out T: IDataModel<T>> {
    fun getSnapshotType(): Snapshots
    fun capture(): T
}
