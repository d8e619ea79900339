package com.pelsania.speedpassplus.lib.loyalty;

/**
 * This enum is used to identify the loyalty type for canada market.
 */
public enum CaLoyaltyType {

    /**
     * Two codes map to MOBIL: "M" and "Mobil". Callers have to check both constants.
     */
    MOBIL("M"),
    MOBIL_2("Mobil"),
    ESSO_AND_UNBRANDED("E"),
    OTHER("O"),
    /**
     * The empty code is the fallback for unrecognised strings. An empty input also matches it.
     */
    UNSUPPORTED("");

    private String name;

    CaLoyaltyType(String name) {
        this.name = name;
    }

    /**
     * Returns the loyalty type based on the loyalty type string obtained from
     * server.
     */
    public static CaLoyaltyType getCaLoyaltyType(String programType) {
        // Matching ignores case, so "m" and "MOBIL" resolve to MOBIL and MOBIL_2. Any other
        // non-null string returns UNSUPPORTED; null returns null.
        if (programType != null) {
            /* Get the mapped value of loyalty type if it exists */
            for (CaLoyaltyType loyaltyType : CaLoyaltyType.values()) {
                if (loyaltyType.name.equalsIgnoreCase(programType)) {
                    return loyaltyType;
                }
            }

            /* else return unsupported loyalty type */
            return UNSUPPORTED;
        }

        /* If programType is null */
        return null;
    }
}
