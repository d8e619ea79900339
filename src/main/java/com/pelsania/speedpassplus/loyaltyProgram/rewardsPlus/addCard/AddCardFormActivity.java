/*
 * Adds a card the user holds, from its number and an optional PIN. validate and submit strip
 * spaces from the number in the same way, so the value checked is the value sent. In submit, an
 * empty PIN chooses an anonymous-card request and a filled one a pin-not-verified request. Both
 * are answered through addCardResponse.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.addCard;

import android.text.InputType;
import android.widget.EditText;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddCardAnonymousRequestObject;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddCardImplementation;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddCardPinNotVerifiedRequestObject;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusFormActivity;

/**
 * Adding a Rewards+ card the user already holds: its number, and its PIN when the user has set one (otherwise the
 * card is added as picked up, anonymous, to be registered later).
 */
public class AddCardFormActivity extends RewardsPlusFormActivity {

    private EditText mCardNumber;
    private EditText mPin;

    @Override
    protected CharSequence getFormTitle() {
        return getString(R.string.add_card);
    }

    @Override
    protected CharSequence getSubmitLabel() {
        return getString(R.string.add_card);
    }

    @Override
    protected void buildFields() {
        mCardNumber = addField(R.string.rewards_card_number_hint, InputType.TYPE_CLASS_NUMBER);
        mPin = addPinField(R.string.rewards_pin_hint);
    }

    @Override
    protected String validate() {
        String number = text(mCardNumber).replace(" ", "");
        // The number needs at least 12 digits once spaces are removed. "6011 2345 6789" becomes
        // "601123456789", which has 12 digits and passes. Any dash or letter fails.
        if (number.length() < 12 || !number.matches("\\d+")) {
            return getString(R.string.invalid_card_number);
        }
        String pin = text(mPin);
        // An empty PIN is allowed, but a non-empty one must be exactly four digits.
        if (!pin.isEmpty() && !pin.matches("\\d{4}")) {
            return getString(R.string.pin_error);
        }
        return termsAccepted() ? null : getString(R.string.rewards_terms_required);
    }

    @Override
    protected void submit() {
        String number = text(mCardNumber).replace(" ", "");
        String pin = text(mPin);
        // An empty PIN sends the ANONYMOUS request. Otherwise the card is sent as PENDING together
        // with the PIN.
        if (pin.isEmpty()) {
            new AddCardImplementation().addAnonymousCard(new AddCardAnonymousRequestObject("ANONYMOUS", number,
                    termsAccepted(), communicationAccepted()), this, addCardResponse());
        } else {
            new AddCardImplementation().addCardPinNotVerified(new AddCardPinNotVerifiedRequestObject("PENDING", pin,
                    number, termsAccepted(), communicationAccepted()), this, addCardResponse());
        }
    }
}
