/*
 * Builds one scrolling vertical form in code and runs its submit cycle. The form is built in this
 * order: the title, the subclass fields from buildFields, the optional consent boxes, an error
 * line and the submit button. Subclass fields therefore always sit above the consents. A click
 * clears the error and asks validate for a problem, then either shows that problem or shows the
 * spinner and calls submit. Each request's callback ends in onCardDone or onCardFailed, which
 * dismiss the spinner on the UI thread before opening the next screen.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.SppBaseActivity;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddCardResponse;
import com.pelsania.speedpassplus.lib.loyalty.addCard.AddCardResponseObject;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;

/**
 * The shape of the Rewards+ card forms (add a card, join, finish a partial enrolment, verify a PIN): a title, the
 * fields, the consents and a submit button; success opens the card's details, a refusal the card error screen.
 */
public abstract class RewardsPlusFormActivity extends SppBaseActivity {

    public static final String EXTRAS_KEY = "EXTRAS_KEY";
    public static final String FROM_ADD_CARD_FLOW = "FROM_ADD_CARD_FLOW";

    protected LinearLayout mForm;
    protected CheckBox mTerms;
    protected CheckBox mCommunication;
    protected TextView mError;
    private int mPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sixteen density-independent pixels are converted to pixels. At a density of 2.0 this
        // gives 32 px of padding on every side of the form.
        mPadding = (int) (16 * getResources().getDisplayMetrics().density);
        ScrollView scroll = new ScrollView(this);
        mForm = new LinearLayout(this);
        mForm.setOrientation(LinearLayout.VERTICAL);
        mForm.setPadding(mPadding, mPadding, mPadding, mPadding);
        scroll.addView(mForm);
        setContentView(scroll);
        TextView title = new TextView(this);
        title.setText(getFormTitle());
        title.setTextSize(22);
        title.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));
        mForm.addView(title);
        // Runs inside onCreate, so the subclass fields exist before any click can reach validate
        // or submit.
        buildFields();
        // When asksConsents returns false, both boxes stay null. termsAccepted then reads as
        // accepted and communicationAccepted as refused.
        if (asksConsents()) {
            mTerms = new CheckBox(this);
            mTerms.setText(R.string.create_account_terms_checkbox);
            mForm.addView(mTerms);
            mCommunication = new CheckBox(this);
            mCommunication.setText(R.string.create_account_emailpromotions_checkbox);
            mForm.addView(mCommunication);
        }
        mError = new TextView(this);
        mError.setTextColor(0xFFD32F2F);
        mForm.addView(mError);
        Button submit = new Button(this);
        submit.setText(getSubmitLabel());
        submit.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        submit.setOnClickListener(v -> {
            // Cleared first so that a message from an earlier attempt does not stay up after a
            // valid submit.
            mError.setText(null);
            String problem = validate();
            if (problem != null) {
                mError.setText(problem);
            } else {
                // In this code the spinner is dismissed only by onCardDone or onCardFailed, so
                // every submit has to end in one of them.
                Spinner.showSpinner(this);
                submit();
            }
        });
        mForm.addView(submit);
    }

    protected EditText addField(int hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT));
        mForm.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    protected EditText addPinField(int hint) {
        return addField(hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    protected static String text(EditText field) {
        // Null text reads as empty and surrounding whitespace is dropped, so " 1234 " gives
        // "1234". Callers can match and compare the result without null checks.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    protected boolean termsAccepted() {
        return mTerms == null || mTerms.isChecked();
    }

    protected boolean communicationAccepted() {
        return mCommunication != null && mCommunication.isChecked();
    }

    /** The first Rewards+ card of the session in that state, or null. */
    protected static LoyaltyCard cardInState(LoyaltyCardStatus status) {
        // The selected card is checked first, then the session list in order. A null list simply
        // leads to null.
        if (TransactionSession.selectedLoyaltyCard != null
                && TransactionSession.selectedLoyaltyCard.getLoyaltyCardStatus() == status) {
            return TransactionSession.selectedLoyaltyCard;
        }
        if (TransactionSession.lstLoyaltyCards != null) {
            for (LoyaltyCard card : TransactionSession.lstLoyaltyCards) {
                if (card.getLoyaltyCardStatus() == status) {
                    return card;
                }
            }
        }
        return null;
    }

    /** Told the outcome of an add-card request. */
    protected AddCardResponse addCardResponse() {
        // One callback object serves every add-card request. It ignores the response body and only
        // routes the outcome to onCardDone or onCardFailed.
        return new AddCardResponse() {
            @Override
            public void onSuccess(AddCardResponseObject responseModel) {
                onCardDone();
            }

            @Override
            public void onFailure(ResponseCode responseCode) {
                onCardFailed(responseCode);
            }
        };
    }

    protected void onCardDone() {
        // Wrapped in runOnUiThread so the callback can be delivered from any thread while the
        // spinner and navigation are still handled on the UI thread.
        runOnUiThread(() -> {
            Spinner.dismissSpinner();
            Intent intent = new Intent(this, RewardsPlusLoyaltyDetails.class);
            // CLEAR_TOP removes any activities above an existing details screen in the task. The
            // finish below also closes this form, so Back does not return to a form that was
            // already submitted.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    protected void onCardFailed(ResponseCode responseCode) {
        // Unlike success, this form is not finished, so the user comes back to the filled fields
        // after leaving the error screen.
        runOnUiThread(() -> {
            Spinner.dismissSpinner();
            Intent intent = new Intent(this, RewardsPlusCardErrorActivity.class);
            intent.putExtra(EXTRAS_KEY, FROM_ADD_CARD_FLOW);
            // The code is sent in its string form, or as null when the callback received none.
            intent.putExtra("responseCode", responseCode == null ? null : responseCode.toString());
            startActivity(intent);
        });
    }

    protected abstract CharSequence getFormTitle();

    protected abstract CharSequence getSubmitLabel();

    protected abstract void buildFields();

    /**
     * Returning false leaves both consent boxes out of the form (see termsAccepted).
     */
    protected boolean asksConsents() {
        return true;
    }

    /** The problem with what was entered, or null when it can be sent. */
    protected abstract String validate();

    /**
     * Called only after validate returned null and the spinner is showing. It has to end in
     * onCardDone or onCardFailed.
     */
    protected abstract void submit();
}
