/*
 * Holds one application record with nullable text fields, a promo flag and an integer id. Equality
 * and copy still come from the data class, over the same six fields that this hashCode combines.
 */
package com.aldedex.speedpassplus.storage.database.model

data class Application(
    val auid: String?,
    val status: String?,
    val startDate: String?,
    val showPromoRowAtHomeScreen: Boolean,
    val aId: Int,
    val endDate: String?
) {

    // Lists aId first, not in constructor order.
    override fun toString(): String {
        return "Application(aId=$aId, auid=$auid, status=$status, showPromoRowAtHomeScreen=$showPromoRowAtHomeScreen, startDate=$startDate, endDate=$endDate)"
    }

    // Combines aId first, not in constructor order.
    override fun hashCode(): Int {
        // Null fields and false add 0, so aId = 1 with every other field null or false hashes to
        // 31^5 = 28629151.
        var result = aId
        result = 31 * result + (auid?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + if (showPromoRowAtHomeScreen) 1 else 0
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }
}
