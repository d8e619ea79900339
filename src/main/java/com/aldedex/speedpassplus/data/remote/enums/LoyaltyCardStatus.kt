/*
 * Maps loyalty card status strings from the server to enum constants. Each constant pairs a name
 * with a status string that can differ from it.
 */
package com.aldedex.speedpassplus.data.remote.enums

enum class LoyaltyCardStatus (val status: String) {

    NO_CARD("NO_CARD"),
    BLOCKED("BLOCKED"),
    ANONYMOUS("ANONYMOUS"),
    PENDING("PENDING"),
    PARTIAL("PARTIAL"),
    IN_ACTIVE("INACTIVE"),
    ACTIVE("ACTIVE"),
    REMOVED("CARD_REMOVED"),
    UNKNWON("UNKNOWN"),
    CANCELED("CANCELLED");

    /**
     * Returns the constant name, so IN_ACTIVE prints as "IN_ACTIVE", not "INACTIVE". Use status
     * for the server string.
     */
    override fun toString(): String {
        return this.name
    }

    companion object {

        /**
         * Delegates unchanged to setLoyaltyCardStatus.
         */
        fun getLoyaltyCardStatus(status: String) : LoyaltyCardStatus {
            return setLoyaltyCardStatus(status)
        }

        /**
         * Matches on the constant name or on status, so "INACTIVE", "CARD_REMOVED" and
         * "IN_ACTIVE" all match.
         */
        fun setLoyaltyCardStatus(cardStatus: String?): LoyaltyCardStatus {
             cardStatus?.let {
                // Checks constants in declaration order and returns the first match.
                LoyaltyCardStatus.values().forEach { paymentCard ->
                    if (paymentCard.name.equals(cardStatus, ignoreCase = true) ||
                        paymentCard.status.equals(cardStatus, ignoreCase = true)) {
                        return paymentCard
                    }
                }
            }
            // Null or unrecognised input, such as "EXPIRED", resolves to NO_CARD.
            return NO_CARD
        }
    }
}
