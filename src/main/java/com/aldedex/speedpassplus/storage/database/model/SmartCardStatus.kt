/*
 * Lists the states a smart card record can take, and turns a stored name back into one of them.
 */
package com.aldedex.speedpassplus.storage.database.model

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
         * Returns null for a null, empty or unknown name instead of throwing. The match is
         * case-sensitive, so "approved" gives null.
         */
        fun parseOrNull(name: String?): SmartCardStatus? {
            return try {
                if (name == null || name.isEmpty()) null else valueOf(name)
            } catch (iae: IllegalArgumentException) {
                null
            }
        }
    }
}
