/*
 * Plain bean with a no-argument constructor and setters. active is false and promoCode is null
 * until they are set, and nothing here checks the code.
 */
package com.pelsania.speedpassplus.lib.models;

/**
 * The rewards promotion: its code and whether it runs for the user.
 */
public class RewardPromotion {

    private String promoCode;
    private boolean active;

    public RewardPromotion() {
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


}
