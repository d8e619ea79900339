/*
 * Mutable bean filled through setters. The three shouldDisplay methods derive what to show from
 * active, the date window and userQualified, and they read the device clock on every call. While
 * the promotion runs, exactly one of the two entry methods is true.
 */
package com.pelsania.speedpassplus.lib.models;

import java.util.Date;

/**
 * The basketball sweepstakes promotion: who qualifies, from which fill-up amount, and when it runs.
 */
public class NBAPromotion {

    private boolean active;
    private Date startDate;
    private Date endDate;
    private String promoCode;
    private boolean userQualified;
    private int amountThreshold;

    public NBAPromotion() {
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public boolean getUserQualified() {
        return userQualified;
    }

    public void setUserQualified(boolean userQualified) {
        this.userQualified = userQualified;
    }

    public int getAmountThreshold() {
        return amountThreshold;
    }

    public void setAmountThreshold(int amountThreshold) {
        this.amountThreshold = amountThreshold;
    }

    /** The promotion runs now. */
    public boolean shouldDisplayPromo() {
        Date now = new Date();
        // Both ends are inclusive, and a null date leaves that side open. For example, with
        // startDate null and endDate set, the promotion shows from any time up to and including
        // the end instant, provided active is true.
        return active && (startDate == null || !now.before(startDate)) && (endDate == null || !now.after(endDate));
    }

    /** The user can still earn an entry with a qualifying fill-up. */
    public boolean shouldDisplayEntryAvailable() {
        // Built on shouldDisplayPromo, so outside the window or when inactive, both this and
        // shouldDisplayEntryEarned are false whatever userQualified holds.
        return shouldDisplayPromo() && !userQualified;
    }

    /** The user has earned an entry. */
    public boolean shouldDisplayEntryEarned() {
        return shouldDisplayPromo() && userQualified;
    }

}
