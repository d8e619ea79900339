/*
 * Holds a success flag, a response id and an optional list of LoyaltyCard, with equality, hashing
 * and text output over those three fields. The fields are private with no accessors or constructor
 * parameters; the code here only reads them.
 */
package com.aldedex.speedpassplus.storage.database.model

class LoyaltyCardStatusResponse {
    private var isSuccessful = false
    private var responseID: String? = null
    private var data: ArrayList<LoyaltyCard>? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyCardStatusResponse) return false
        if (isSuccessful != other.isSuccessful) return false
        if (responseID != other.responseID) return false
        // data equality is element-wise, using LoyaltyCard.equals in list order; two null lists
        // count as equal.
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // Follows the same field order as equals, with a null responseID or data adding 0.
        var result = if (isSuccessful) 1 else 0
        result = 31 * result + (responseID?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoyaltyCardStatusResponse(" +
                "isSuccessful=$isSuccessful, " +
                "responseID=$responseID, " +
                "data=$data)"
    }
}
