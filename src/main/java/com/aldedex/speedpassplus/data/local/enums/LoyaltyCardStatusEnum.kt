/*
 * Lists the loyalty card states, each paired with a lowercase string tag.
 */
package com.aldedex.speedpassplus.data.local.enums

enum class LoyaltyCardStatusEnum(first: String) {
    NONE("none"),
    GET("get"),
    ADD("add"),
    FINISH_ENROLLMENT("finish-enrollment");
}
