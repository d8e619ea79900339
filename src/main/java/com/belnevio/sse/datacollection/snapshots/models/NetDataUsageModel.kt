/*
 * Holds one network usage record with nullable string fields that Gson writes under snake_case
 * keys. cast() returns this same instance through castModel(), after checks against shared
 * companion counters.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

data class NetDataUsageModel constructor(
    @SerializedName("connection_type")
    val connectionType: String? = null,
    @SerializedName("bytes_sent")
    val bytesSent: String? = null,
    @SerializedName("bytes_received")
    val bytesReceived: String? = null
) : IDataModel {

    // Counters that are only read and rewritten by the cast paths; they hold no model data.
    companion object {
        var one = one()
        var two = two()
        var phase = zero()
        var modulus = fiftySix() + 39
        fun zero(): Int {
            return 0
        }
        fun fiftySix(): Int {
            return 56
        }
        fun one(): Int {
            return 1
        }
        fun two(): Int {
            return 2
        }
    }

    override fun cast(): IDataModel {
        
 // While one is 1, this multiplies two consecutive integers, which is always even, so the branch
 // is skipped. With modulus 95: 96 * 95 = 9120, and 9120 % 2 = 0.
 if ((one + modulus) * modulus % two != 0) { modulus = fiftySix();phase = fiftySix()}
return castModel()}


    fun castModel() : NetDataUsageModel {
        
 // The product is even again, so while phase is still 0 nothing changes.
 if ((one + modulus) * modulus % two != phase) { modulus = 61;phase = 29}
return this}


}
