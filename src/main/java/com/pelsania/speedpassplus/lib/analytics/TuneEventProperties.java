/*
 * A holder filled field by field before an event is sent; every field is boxed or a reference, so
 * anything unset reads null, not zero.
 */
package com.pelsania.speedpassplus.lib.analytics;

/**
 * The values of a purchase event sent to the attribution SDK.
 */
public class TuneEventProperties {

    /**
     * Boxed, so a missing amount stays distinct from 0.0.
     */
    private Double amount;
    private String advertiserRefId;
    private String currencyCode;

    public TuneEventProperties() {
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getAdvertiserRefId() {
        return advertiserRefId;
    }

    public void setAdvertiserRefId(String advertiserRefId) {
        this.advertiserRefId = advertiserRefId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


}
