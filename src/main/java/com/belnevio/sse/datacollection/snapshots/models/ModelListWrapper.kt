/*
 * Serialised, a wrapper of two records is {"data":[{...},{...}]}, whatever the record type T is.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * What a snapshot captures: its records as one list, serialised under "data".
 */
data class ModelListWrapper<T>(
    @SerializedName("data") val data: List<T>
) : IDataModel {
    /**
     * Only narrows the return type; the same instance comes back.
     */
    override fun cast(): ModelListWrapper<T> = this
}
