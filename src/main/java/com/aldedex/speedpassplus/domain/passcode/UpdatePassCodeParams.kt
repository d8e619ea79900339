/*
 * Immutable input carrying the new passcode value for the update use case.
 */
package com.aldedex.speedpassplus.domain.passcode

data class UpdatePassCodeParams(val pinValue: String)
