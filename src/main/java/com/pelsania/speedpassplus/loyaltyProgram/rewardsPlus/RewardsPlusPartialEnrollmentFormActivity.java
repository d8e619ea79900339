/*
 * Finishes enrolment for the session's PARTIAL card. buildFields looks up the card once. validate
 * then needs that card, a four-digit PIN typed the same way twice, and accepted terms. submit
 * sends a partial-card request whose result goes to the shared onCardDone or onCardFailed.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.text.InputType;
import android.widget.EditText;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddCardImplementation;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddPartialCardRequestObject;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;

/**
 * Finishing the enrolment of the user's partly registered Rewards+ card (state PARTIAL): a PIN, the ZIP code and the
 * consents.
 */
public class RewardsPlusPartialEnrollmentFormActivity extends RewardsPlusFormActivity {

    private EditText mPin;
    private EditText mConfirmPin;
    private EditText mPostalCode;
    private LoyaltyCard mCard;

    @Override
    protected CharSequence getFormTitle() {
        return getString(R.string.card_details_finish_enrollment);
    }

    @Override
    protected CharSequence getSubmitLabel() {
        return getString(R.string.card_details_finish_enrollment);
    }

    @Override
    protected void buildFields() {
        // Looked up once while the form is built. If no card is in that state, mCard stays null
        // and validate refuses every submit.
        mCard = cardInState(LoyaltyCardStatus.PARTIAL);
        mPin = addPinField(R.string.rewards_pin_hint);
        mConfirmPin = addPinField(R.string.rewards_confirm_pin_hint);
        mPostalCode = addField(R.string.rewards_postal_code_hint, InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected String validate() {
        if (mCard == null) {
            return getString(R.string.invalid_card_number);
        }
        // Exactly four digits after trimming: "1234" passes, while "123" and "12a4" fail.
        if (!text(mPin).matches("\\d{4}")) {
            return getString(R.string.pin_error);
        }
        if (!text(mPin).equals(text(mConfirmPin))) {
            return getString(R.string.confirm_pin_error);
        }
        return termsAccepted() ? null : getString(R.string.rewards_terms_required);
    }

    @Override
    protected void submit() {
        // mCard is non-null here because validate refuses null. The ZIP code is sent as entered
        // after trimming.
        new AddCardImplementation().addPartialCard(new AddPartialCardRequestObject("PARTIAL", text(mPin), mCard.getNumber(),
                termsAccepted(), communicationAccepted(), text(mPostalCode)), this, addCardResponse());
    }
}
