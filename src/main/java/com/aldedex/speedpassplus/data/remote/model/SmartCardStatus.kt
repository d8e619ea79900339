/*
 * Lists the states a smart card can be in and maps status strings onto them.
 */
package com.aldedex.speedpassplus.data.remote.model

enum class SmartCardStatus {
    NONE,
    ENDED,
    CREATED,
    PENDING,
    REFERRED,
    EXPIRED,
    DECLINED,
    C_APPROVED,
    APPROVED,
    AOK_VAULT_PENDING,
    AOK_VAULT_FAILED,
    AOK_VAULT_SUCCESS,
    IBM_ON_BOARD_FAILED;


    companion object {
        /**
         * Returns null for null, empty or unmatched input, since valueOf does exact,
         * case-sensitive matching.
         */
        fun getStatusIfPresent(string: String?): SmartCardStatus? {
            return try {
                if(!string.isNullOrEmpty())
                valueOf(string)
                else
                    null
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
