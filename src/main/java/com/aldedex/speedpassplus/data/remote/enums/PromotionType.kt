/*
 * Promotion identifiers. Each constant carries a value string, while conversion from text uses the
 * constant name.
 */
package com.aldedex.speedpassplus.data.remote.enums

enum class PromotionType(val value: String) {
    //make promotions enum as None as default value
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

    /**
     * Returns the constant name, not value.
     */
    override fun toString(): String {
        return this.name
    }

    companion object {

        /**
         * Matches only constant names, ignoring case. For example, "googlepaypromotion" gives
         * GooglePayPromotion, while the value string "GOOGLE_PAY_PROMO" gives None.
         */
        fun setPromotionType(type: String?): PromotionType {
            type?.let {
                PromotionType.values().forEach { promo ->
                    if (promo.name.equals(type, ignoreCase = true)) {
                        return promo
                    }
                }
            }
            //Null or unknown types fall back to None
            return None
        }
    }
}
