/*
 * Verifies the PIN of the session's PENDING card. The form asks only for the PIN because
 * asksConsents is off. submit sends a pin-not-verified request whose result goes to onCardDone or
 * onCardFailed.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.widget.EditText;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddCardImplementation;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddCardPinNotVerifiedRequestObject;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;

/**
 * Verifying the PIN of the user's Rewards+ card that is waiting for it (state PENDING).
 */
public class RewardsPlusPinNotVerifiedActivity extends RewardsPlusFormActivity {

    private EditText mPin;
    private LoyaltyCard mCard;

    @Override
    protected CharSequence getFormTitle() {
        return getString(R.string.card_details_verify_your_pin);
    }

    @Override
    protected CharSequence getSubmitLabel() {
        return getString(R.string.card_details_verify_your_pin);
    }

    @Override
    protected boolean asksConsents() {
        // Without the boxes, termsAccepted is always true and communicationAccepted always false
        // for this form.
        return false;
    }

    @Override
    protected void buildFields() {
        // A null result makes validate refuse every submit with the invalid-card message.
        mCard = cardInState(LoyaltyCardStatus.PENDING);
        mPin = addPinField(R.string.rewards_pin_hint);
    }

    @Override
    protected String validate() {
        if (mCard == null) {
            return getString(R.string.invalid_card_number);
        }
        return text(mPin).matches("\\d{4}") ? null : getString(R.string.pin_error);
    }

    @Override
    protected void submit() {
        // The consents are passed as fixed true and false, the same values the absent boxes would
        // give.
        new AddCardImplementation().addCardPinNotVerified(new AddCardPinNotVerifiedRequestObject("PENDING", text(mPin),
                mCard.getNumber(), true, false), this, addCardResponse());
    }
}
