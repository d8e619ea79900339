/*
 * Lets a loyalty programme write to the pump authorisation screen without knowing its views; the
 * text methods come in a plain String and a styled Spanned form.
 */
package com.pelsania.speedpassplus.common;

import android.text.Spanned;

/**
 * The pump authorisation screen as a loyalty programme sees it: the loyalty line (with or without a choice to make,
 * or with the reason it can't be used) and the car-wash discount note.
 */
public interface IAuthorizeLoyalty {

    void setLoyaltyText(String loyaltyText, Boolean showRightArrow);

    void setLoyaltyText(Spanned loyaltyText, Boolean hasLoyaltySelection);

    /**
     * tooltipMessage carries the reason to show with the line.
     */
    void setLoyaltyTextWithErrorMessage(String loyaltyText, Boolean hasLoyaltySelection, String tooltipMessage);

    /** The loyalty line with nothing to choose. */
    void setSingleLoyaltyText(Spanned loyaltyText);

    void setSingleLoyaltyText(String loyaltyText);

    void setCarWashDiscountAvailability(int resourceId);

    void hideCarWashDiscountAvailability();
}
