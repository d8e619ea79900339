/*
 * Callback contract for a card onboarding request: success carries the resulting PaymentCard,
 * failure a response text.
 */
package com.pelsania.speedpassplus.lib.payment;

import com.pelsania.speedpassplus.lib.models.PaymentCard;

public abstract class MasterPassOnboardingResponse 
{
    public abstract void onSuccess(PaymentCard spayCard);
    public abstract void onFailure(String responseText);
}
