/*
 * Converts a remote CarWashCodes record into the domain CarWash, turning each missing code, name
 * or expiration date into an empty string.
 */
package com.aldedex.speedpassplus.data.receipt.model.mappers

import com.aldedex.speedpassplus.data.common.model.Mapper
import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.domain.receipt.model.CarWash

class CarWashMapper : Mapper<CarWashCodes, CarWash> {
    fun toCarWash(input: CarWashCodes): CarWash {
        return CarWash(
            input.code ?: "",
            input.name ?: "",
            input.expirationDate ?: ""
        )
    }
}
