/*
 * Holds battery fields as strings, with a nullable technology that the SerializeNull annotation
 * marks, and satisfies IDataModel.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.serialization.annotations.SerializeNull

data class BatteryInfoModel(
    val health: String,
    val level: String,
    val plugged: String,
    val present: String,
    val scale: String,
    val status: String,
    @field:SerializeNull val technology: String? = null,
    val temperature: String,
    val voltage: String
): IDataModel {

    /**
     * Returns this same instance with the concrete type, not a copy.
     */
    override fun cast(): BatteryInfoModel {
        return this
    }
}
