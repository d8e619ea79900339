/*
 * Enrols a new member. validate checks the phone, the PIN pair and the terms. submit builds a
 * get-card request and passes its own GetCardResponse callback, because that response type differs
 * from the add-card one. Both outcomes still go to onCardDone and onCardFailed in the base form.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.getCard.enrollmentForm;

import android.text.InputType;
import android.widget.EditText;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.loyalty.enrollUser.GetCardImplementation;
import com.pelsania.speedpassplus.lib.loyalty.enrollUser.GetCardRequestObject;
import com.pelsania.speedpassplus.lib.loyalty.enrollUser.GetCardResponse;
import com.pelsania.speedpassplus.lib.loyalty.enrollUser.GetCardResponseObject;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusFormActivity;

/**
 * Joining Rewards+: the phone number that identifies the user at the pump, a PIN (twice), the ZIP code and the
 * consents; the new card is given to the account (enrollUser).
 */
public class RewardsPlusEnrollmentFormActivity extends RewardsPlusFormActivity {

    private EditText mPhone;
    private EditText mPin;
    private EditText mConfirmPin;
    private EditText mPostalCode;

    @Override
    protected CharSequence getFormTitle() {
        return getString(R.string.enroll_rewards_msg);
    }

    @Override
    protected CharSequence getSubmitLabel() {
        return getString(R.string.join_now);
    }

    @Override
    protected void buildFields() {
        mPhone = addField(R.string.rewards_phone_hint, InputType.TYPE_CLASS_PHONE);
        mPin = addPinField(R.string.rewards_pin_hint);
        mConfirmPin = addPinField(R.string.rewards_confirm_pin_hint);
        mPostalCode = addField(R.string.rewards_postal_code_hint, InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected String validate() {
        // Every non-digit is dropped before counting. "(555) 123-4567" becomes 10 digits and
        // passes, while "1 555 123 4567" gives 11 and fails.
        if (text(mPhone).replaceAll("\\D", "").length() != 10) {
            return getString(R.string.phone_number_error);
        }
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
        // The phone is stripped the same way as in validate, so the request carries exactly the
        // digits that were checked. The PIN and the ZIP code are sent trimmed.
        GetCardRequestObject request = new GetCardRequestObject(text(mPhone).replaceAll("\\D", ""), text(mPin),
                text(mPostalCode), termsAccepted(), communicationAccepted());
        // The response body is ignored. Success opens the card details and failure the card error
        // screen, both through the base class.
        new GetCardImplementation().getCard(request, this, new GetCardResponse() {
            @Override
            public void onSuccess(GetCardResponseObject responseData) {
                onCardDone();
            }

            @Override
            public void onFailure(ResponseCode responseCode) {
                onCardFailed(responseCode);
            }
        });
    }
}
