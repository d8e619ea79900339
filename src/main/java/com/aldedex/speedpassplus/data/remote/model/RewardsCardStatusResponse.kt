/*
 * Wraps a rewards card lookup result with a success flag and response ID.
 */
package com.aldedex.speedpassplus.data.remote.model

data class RewardsCardStatusResponse(var isSuccessful: Boolean = false, var responseID:String? = null, var data: RewardsCard? = null)
