/*
 * Holds a required offer type and optional text, compared by value.
 */
package com.aldedex.speedpassplus.domain.promotion

data class TCObject (var offerType: String, var text: String?)
