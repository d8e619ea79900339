/*
 * Five no-argument navigation callbacks, one for each button or action the screen can raise.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.getCard.enrollmentResponse.contract;

public interface NavigationInteractionListener {

    void onAddCardButtonClicked();

    void onCallCustomerServiceClicked();

    void onHomeButtonClicked();

    void onContinueButtonClicked();

    void onBackButtonClicked();
}
