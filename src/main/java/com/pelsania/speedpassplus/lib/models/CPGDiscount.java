package com.pelsania.speedpassplus.lib.models;

/**
 * Holds a promotion's settings as boxed values, so every field starts as null and callers must
 * check for null before unboxing.
 */
public class CPGDiscount {

    // <editor-fold defaultstate="collapsed" desc="Private Variables">
    private Boolean promotionActive;
    private Integer offerValue;
    private Boolean showPromoAtHomeScreen;
    private Integer redemptionCount;
    private Integer maxRedemptionCount;
    private Boolean unlimitedDiscount;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public Methods">
    /**
     * Check the status of promotion
     * @return
     */
    public Boolean getPromotionActive() {
        return promotionActive;
    }

    /**
     * Set the status of Promotion
     * @param promotionActive
     */
    public void setPromotionActive(Boolean promotionActive) {
        this.promotionActive = promotionActive;
    }

    /**
     * To get the actual offer value
     * @return
     */
    public Integer getOfferValue() {
        return offerValue;
    }

    /**
     * To set the actual offer value
     * @param offerValue
     */
    public void setOfferValue(Integer offerValue) {
        this.offerValue = offerValue;
    }

    /**
     * To get the flag that weather the promotion is active on Home Screen or not
     * @return
     */
    public Boolean getShowPromoAtHomeScreen() {
        return showPromoAtHomeScreen;
    }

    public void setShowPromoAtHomeScreen(Boolean showPromoAtHomeScreen) {
        this.showPromoAtHomeScreen = showPromoAtHomeScreen;
    }

    public Integer getRedemptionCount() {
        return redemptionCount;
    }

    public void setRedemptionCount(Integer redemptionCount) {
        this.redemptionCount = redemptionCount;
    }

    public Integer getMaxRedemptionCount() {
        return maxRedemptionCount;
    }

    public void setMaxRedemptionCount(Integer maxRedemptionCount) {
        this.maxRedemptionCount = maxRedemptionCount;
    }

    public Boolean getUnlimitedDiscount() {
        return unlimitedDiscount;
    }

    public void setUnlimitedDiscount(Boolean unlimitedDiscount) {
        this.unlimitedDiscount = unlimitedDiscount;
    }

    /**
     * unlimitedDiscount is left out of this string, so two instances that differ only in that flag
     * print the same.
     */
    @Override
    public String toString() {
        return "CPGDiscount{" +
                "promotionActive=" + promotionActive +
                ", offerValue=" + offerValue +
                ", showPromoAtHomeScreen=" + showPromoAtHomeScreen +
                ", redemptionCount=" + redemptionCount +
                ", maxRedemptionCount=" + maxRedemptionCount +
                '}';
    }
    // </editor-fold>

}
