/*
 * Holds one fuel transaction from the history: its station address, amounts, loyalty and payment
 * details, promotions and an optional car wash code. Records order newest first by creation date,
 * so a sorted list puts the most recent transaction at index 0, which history code reads as the
 * recent transaction.
 */
package com.pelsania.speedpassplus.lib.history;

import android.content.Context;

import com.pelsania.speedpassplus.lib.common.PromotionType;
import com.pelsania.speedpassplus.lib.common.StationPlentiStatus;
import com.pelsania.speedpassplus.lib.models.AppliedPromotion;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.utilities.Utilities;

import java.util.Date;

public class TransactionData implements Comparable<TransactionData> {

    private String name;
    /**
     * Drives both the sort order in compareTo and the text from getFormattedDate(Context).
     */
    private Date createdDate;
    /**
     * Text set from outside and independent of createdDate. getFormattedDate() returns it
     * unchanged, while the Context overload formats createdDate instead.
     */
    private String formattedDate;
    private String formattedTime;
    private Address address;
    /**
     * Boxed, so it stays null until an amount is set.
     */
    private Double fuelAmount;
    private String transactionID;
    private String locationID;
    /**
     * This value and the point counts are kept as the text they were set with, and nothing here
     * parses or checks them.
     */
    private String gallonsPumped;
    private String plentiPointsEarned;
    private String plentiPointsAvailable;
    private String plentiPointsUsed;
    private String loyaltyPointsEarned;
    /**
     * Key that links a transaction to a car wash record, which callers compare ignoring case.
     */
    private String globalTransactionID;
    private LoyaltyCard.CardType loyaltyCardType;
    private String loyaltyCardNumber;
    private PaymentCard paymentCard;
    /**
     * Wash code copied from a car wash whose global ID matches this record, otherwise null.
     */
    private String carWash;
    private PromotionType promotionApplied;
    /**
     * The setter keeps the passed array itself, so later changes to that array show through the
     * getter.
     */
    private AppliedPromotion[] appliedPromotions;
    private String brandDescription;
    private StationPlentiStatus stationPlentiStatus;

    public StationPlentiStatus getStationPlentiStatus() {
        return stationPlentiStatus;
    }

    public void setStationPlentiStatus(StationPlentiStatus stationPlentiStatus) {
        this.stationPlentiStatus = stationPlentiStatus;
    }

    /**
     * Starts with an empty Address, so getAddress returns non-null unless setAddress is given
     * null.
     */
    public TransactionData() {
        address = new Address();
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getCarWash() {
        return carWash;
    }

    public void setCarWash(String carWash) {
        this.carWash = carWash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Formats createdDate through Utilities with the created_date_format and locale keys and the
     * given context.
     */
    public String getFormattedDate(Context context) {
        return Utilities.convertDateToString(createdDate, context, "created_date_format","locale");
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public void setFormattedTime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public Double getFuelAmount() {
        return fuelAmount;
    }

    public void setFuelAmount(Double fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getGallonsPumped() {return gallonsPumped;}

    public void setGallonsPumped(String gallonsPumped) {this.gallonsPumped = gallonsPumped;}

    public String getPlentiPointsAvailable() {
        return plentiPointsAvailable;
    }

    public void setPlentiPointsAvailable(String plentiPointsAvailable) {
        this.plentiPointsAvailable = plentiPointsAvailable;
    }

    public String getPlentiPointsEarned() {
        return plentiPointsEarned;
    }

    public void setPlentiPointsEarned(String plentiPointsEarned) {
        this.plentiPointsEarned = plentiPointsEarned;
    }

    public String getPlentiPointsUsed() {
        return plentiPointsUsed;
    }

    public void setPlentiPointsUsed(String plentiPointsUsed) {
        this.plentiPointsUsed = plentiPointsUsed;
    }

    public String getGlobalTransactionID() {
        return globalTransactionID;
    }

    public void setGlobalTransactionID(String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }

    /**
     * These accessors read and write the loyaltyCardType field despite their shorter names.
     */
    public LoyaltyCard.CardType getLoyaltyCard() {
        return loyaltyCardType;
    }

    public void setLoyaltyCard(LoyaltyCard.CardType loyaltyCardType) {
        this.loyaltyCardType = loyaltyCardType;
    }

    public String getLoyaltyCardNumber() {
       return loyaltyCardNumber ;
    }

    public void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    public String getLoyaltyPointsEarned() {
        return loyaltyPointsEarned;
    }

    public void setLoyaltyPointsEarned(String loyaltyPoints) { loyaltyPointsEarned = loyaltyPoints; }

    public String getBrandDescription() {
        return brandDescription;
    }

    public void setBrandDescription(String brandDescription) { this.brandDescription = brandDescription; }

    public PromotionType getPromotionApplied() {
        return promotionApplied;
    }

    public void setPromotionApplied(PromotionType promotionApplied) {
        this.promotionApplied = promotionApplied;
    }

    public AppliedPromotion[] getAppliedPromotions() {
        return appliedPromotions;
    }

    public void setAppliedPromotions(AppliedPromotion[] appliedPromotions) {
        this.appliedPromotions = appliedPromotions;
    }

    /**
     * Sorts in descending order of date. Records with a null date sort after all dated records,
     * and two undated records count as equal.
     */
    @Override
    public int compareTo( TransactionData compareData ) {

        // Stays 0 when both dates are null, so two undated records compare equal and a stable sort
        // such as Collections.sort keeps their input order.
        int compareQuantity = 0;

        // For example, with this at time 100 and the other at 300, comparing 300 to 100 gives a
        // positive result, so this record sorts after the newer one.
        if ( this.getCreatedDate() != null && compareData.getCreatedDate() != null ) {

            //descending order
            compareQuantity = compareData.getCreatedDate().compareTo(this.getCreatedDate());

        } else if ( this.getCreatedDate() != null ) {
            // Only this record has a date, so it goes first.
            compareQuantity = -1;
        } else if ( compareData.getCreatedDate() != null ) {
            // Only the other record has a date, so this one goes after it.
            compareQuantity = 1;
        }

        return compareQuantity;
    }
}
