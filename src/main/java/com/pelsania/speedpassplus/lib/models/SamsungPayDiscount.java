/*
 * Holds the terms of a discount offer: the offer value, the redemptions used and allowed, and
 * whether the promotion is active and whether the discount is unlimited.
 */
package com.pelsania.speedpassplus.lib.models;

public class SamsungPayDiscount {

    /**
     * The three Integer counts stay null until set, unlike the two flags, which default to false,
     * so callers unboxing them must check first.
     */
    private Integer maxRedemptionCount;

    private Integer offerValue;

    private Integer redemptionCount;

    private boolean promotionActive;

    private boolean unlimitedDiscount;

    public void setOfferValue(Integer offerValue) {
        this.offerValue = offerValue;
    }

    public Integer getOfferValue() {
        return offerValue;
    }

    public void setMaxRedemptionCount(Integer maxRedemptionCount) {
        this.maxRedemptionCount = maxRedemptionCount;
    }

    public Integer getMaxRedemptionCount() {
        return maxRedemptionCount;
    }

    public void setRedemptionCount(Integer redemptionCount) {
        this.redemptionCount = redemptionCount;
    }

    public Integer getRedemptionCount() {
        return redemptionCount;
    }

    public void setPromotionActive(boolean promotionActive) {
        this.promotionActive = promotionActive;
    }

    public boolean getPromotionActive() {
        return promotionActive;
    }

    public boolean isUnlimitedDiscount() {
        return unlimitedDiscount;
    }

    public void setUnlimitedDiscount(boolean unlimitedDiscount) {
        this.unlimitedDiscount = unlimitedDiscount;
    }
}
