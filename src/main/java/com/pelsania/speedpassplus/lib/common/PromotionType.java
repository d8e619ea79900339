/*
 * Maps promotion identifier strings to enum constants; toString returns the identifier, and
 * setPromotionType looks one up.
 */
package com.pelsania.speedpassplus.lib.common;

public enum PromotionType {
    GooglePayPromotion("GOOGLE_PAY_PROMO"),
    ReadySetSavePromotion("READY_SET_SAVE_PROMO"),
    RewardPromotion("Q3_2018_POINT_PROMO"),
    AudiblePromotion("AMAZON_AUDIBLE"),
    NbaPromo("NBA_RETAIL_PROMO"),
    Plenti("Plenti"),
    SamsungPayDiscount("SAMSUNG_PAY_PROMO"),
    SamsungPayDiscountHistoryImplementation("SAMSUNGPAY_PROMO"),
    CPGPromotion("SPEEDPASSPLUS_PROMO"),
    SmartCard("SmartCard_Promo"),
    None("None");

    private String name;

    PromotionType(String name){
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Compares names ignoring case, so "plenti" gives Plenti. A null or unmatched name gives None;
     * the identifiers "SAMSUNG_PAY_PROMO" and "SAMSUNGPAY_PROMO" differ by an underscore, so they
     * map to separate constants.
     */
    public static PromotionType setPromotionType(String name){
        if(name != null) {
            for (PromotionType type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return None;
    }
}
