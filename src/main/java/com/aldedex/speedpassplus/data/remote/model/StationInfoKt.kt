/*
 * Treats a station as lacking rewards when emrStatus is null, Disabled or NotAvailable.
 */
@file:JvmName("StationInfoKt")

package com.aldedex.speedpassplus.data.remote.model

fun StationInfo.isRewardsNotAvailable() = (this.emrStatus == null ||
        this.emrStatus == StationInfo.EMRStatus.DISABLED.value || this.emrStatus == StationInfo.EMRStatus.NOT_AVAILABLE.value)
