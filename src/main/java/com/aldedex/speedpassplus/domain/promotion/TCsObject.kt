/*
 * One cached TCs entry; TCsCache sets only the field it keys on.
 */
package com.aldedex.speedpassplus.domain.promotion

data class TCsObject(
    var promoCode: String? = null,
    var offerType: String? = null,
    var text: String?
)
