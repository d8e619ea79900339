/*
 * Holds a success flag, a response identifier and an optional Faq payload.
 */
package com.aldedex.speedpassplus.data.remote.model

data class FaqResponse(
        var isSuccessful:Boolean = false,
        var responseID:String? = null,
        var data:Faq? = null
)
