package com.pelsania.speedpassplus.lib.models;

/**
 * The primitive int fields default to 0 when they are not set, so 0 cannot be told apart from "not
 * provided".
 */
public class GooglePayPromotion {

    // <editor-fold defaultstate="collapsed" desc="Private Variables">
    private GooglePayPromotionType promotionType;
    /**
     * Starts false, but the setter accepts null, so callers that unbox it may still hit null.
     */
    private Boolean isActive = false;
    /**
     * No default is given, so this stays null until it is set.
     */
    private Boolean gPayUnlimitedEnabled;
    private int offerValue;
    private int maxRedemptionCount;
    private int fuelThresholdValue;
    private String endDate;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public Methods">
    /**
     * Sets the promotion type depending on whether a loyalty card is present.
     */
    public void updateGooglePayPromotionStatus() {
        // The type depends on the current session state at call time, so it must be called again
        // after a loyalty card is added or removed.
        if (TransactionSession.hasLoyaltyCard()) {
            promotionType = GooglePayPromotionType.UseGooglePay;
        } else {
            promotionType = GooglePayPromotionType.AddGooglePay;
        }
    }

    /**
     * To get the Promotion Type
     * @return
     */
    public GooglePayPromotionType getPromotionType() {
        return promotionType;
    }

    /**
     * To set the Promotion Type
     * @param promotionType
     */
    public void setPromotionType(GooglePayPromotionType promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * To check the status of Promotion as per Gpay
     * @return
     */
    public Boolean getActive() {
        return isActive;
    }

    /**
     * To set the status of Promotion as per Gpay
     * @param active
     */
    public void setActive(Boolean active) {
        isActive = active;
    }

    /**
     * Check Unlimited option Enabled or not for Gpay
     * @return
     */
    public Boolean getgPayUnlimitedEnabled() {
        return gPayUnlimitedEnabled;
    }

    /**
     * To set the Unlimited option Enabled or not for Gpay
     * @param gPayUnlimitedEnabled
     */
    public void setgPayUnlimitedEnabled(Boolean gPayUnlimitedEnabled) {
        this.gPayUnlimitedEnabled = gPayUnlimitedEnabled;
    }

    /**
     * To get the Offer Value
     * @return
     */
    public int getOfferValue() {
        return offerValue;
    }

    /**
     * To set the Offer Value
     * @param offerValue
     */
    public void setOfferValue(int offerValue) {
        this.offerValue = offerValue;
    }

    /**
     * To get the Max Redemption count
     * @return
     */
    public int getMaxRedemptionCount() {
        return maxRedemptionCount;
    }

    /**
     * To set the Max Redemption count
     * @param maxRedemptionCount
     */
    public void setMaxRedemptionCount(int maxRedemptionCount) {
        this.maxRedemptionCount = maxRedemptionCount;
    }

    /**
     * To get Fuel Threshold Value
     * @return
     */
    public int getFuelThresholdValue() {
        return fuelThresholdValue;
    }

    /**
     * To set Fuel Threshold Value
     * @param fuelThresholdValue
     */
    public void setFuelThresholdValue(int fuelThresholdValue) {
        this.fuelThresholdValue = fuelThresholdValue;
    }

    /**
     * To get the end date of the promotion
     * @return
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * To set the end date of the promotion
     * @param endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Types of the Google Pay promotion
     */
    public enum GooglePayPromotionType{
        AddGooglePay,
        UseGooglePay
    }
    // </editor-fold>
}
