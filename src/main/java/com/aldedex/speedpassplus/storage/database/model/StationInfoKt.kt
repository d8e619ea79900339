/*
 * Returns true when emrStatus is null, Disabled or NotAvailable. Enabled, CorporateEarn and
 * unknown strings give false.
 */
@file:JvmName("StationInfoKt")

package com.aldedex.speedpassplus.storage.database.model

fun StationInfo.isEmrDisabledOrUnavailable() =
	emrStatus == null
			|| emrStatus == StationInfo.EMRStatus.DISABLED.value
			|| emrStatus == StationInfo.EMRStatus.NOT_AVAILABLE.value
