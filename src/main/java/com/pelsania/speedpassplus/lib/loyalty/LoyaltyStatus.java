package com.pelsania.speedpassplus.lib.loyalty;

/**
 * This enum is used to identify the loyalty status in the application.
 */
public enum LoyaltyStatus {

    ACTIVE("active"),
    BLOCKED("blocked"),
    PARTIAL("partial"),
    /**
     * The enum constant is spelled CANCELED, but the server string it matches is "cancelled".
     */
    CANCELED("cancelled"),
    ANONYMOUS("anonymous"),
    PENDING("pending"),
    INACTIVE("inactive"),
    /**
     * The server strings differ from the constant names: NOCARD matches "no_card" and REMOVED
     * matches "card_removed".
     */
    NOCARD("no_card"),
    REMOVED("card_removed"),
    UNKNOWN("unknown");


    private String name;

    LoyaltyStatus(String name) {
        this.name = name;
    }

    /**
     * Returns the loyalty status based on the loyalty status string
     * obtained from the server.
     */
    public static LoyaltyStatus getLoyaltyStatus(String loyaltyStatusString) {
        /* loyaltyStatusString must be nullable */
        if (loyaltyStatusString != null) {
            // Matching ignores case. Unlike CaLoyaltyType, an unknown string returns null, not
            // UNKNOWN, so callers must handle null.
            for (LoyaltyStatus loyaltyStatus:LoyaltyStatus.values()) {
                if (loyaltyStatus.name.equalsIgnoreCase(loyaltyStatusString)) {
                    return loyaltyStatus;
                }
            }
        }

        /* loyaltyStatusString is null or matches no status */
        return null;
    }
}
