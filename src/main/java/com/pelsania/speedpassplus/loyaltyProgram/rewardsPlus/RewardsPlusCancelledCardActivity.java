/*
 * Shows a card's formatted alias, taken from the add-existing-card response held by
 * AddExistingCardRepository, and offers two ways on: adding another card or enrolling for a new
 * one. Both ways clear the stored response, start the next screen with NEW_TASK and CLEAR_TOP, and
 * finish this activity.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.SppBaseActivity;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardRepository;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.addCard.AddCardFormActivity;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.getCard.enrollmentForm.RewardsPlusEnrollmentFormActivity;

public class RewardsPlusCancelledCardActivity extends SppBaseActivity {

    private TextView txtTitle, txtWeFound, txt4Digits, txtWeSee, txtNotYourCard, txtTryAgain;
    private Button btnAddAnotherCard, btnGetANewCard, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_plus_cancelled_card);
        buildUI();
        // applyFonts uses the views found in buildUI, so it must run after it; otherwise the
        // fields would still be null.
        applyFonts();
    }

    @Override
    public void onBackPressed() {
        // This only delegates to the default back behaviour; backButtonClick routes through it.
        super.onBackPressed();
    }

    public void backButtonClick(View view) {
        onBackPressed();
    }

    private void buildUI() {
        txtWeFound = findViewById(R.id.canceled_card_we_found_text);
        txt4Digits = findViewById(R.id.canceled_card_4_digits_text);
        txtWeSee = findViewById(R.id.canceled_card_we_see_text);
        txtNotYourCard = findViewById(R.id.canceled_card_not_your_card_text);
        txtTryAgain = findViewById(R.id.canceled_card_try_again_text);
        txtTitle = findViewById(R.id.canceledCardTitle);

        btnAddAnotherCard = findViewById(R.id.canceled_card_add_another_card_btn);
        btnGetANewCard = findViewById(R.id.canceled_card_get_a_new_card_btn);

        backButton = findViewById(R.id.btnBackCanceledCard);

        // Reads the stored response from the repository. If it has been cleared to null, the
        // digits are left empty.
        if (AddExistingCardRepository.getInstance().getAddExistingCardResponseModel() != null) {
            txt4Digits.setText(AddExistingCardRepository.getInstance().getAddExistingCardResponseModel().getData().getFormatedAlias());
        }

    }

    private void applyFonts() {

        // Every view uses the content font; the card digits, the try-again text and both action
        // buttons are bold.
        txtTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtWeFound.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txt4Digits.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        txtWeSee.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtNotYourCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtTryAgain.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        btnAddAnotherCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        btnGetANewCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        backButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

    }

    public void addAnotherCard(View view) {
        // Adding another card follows exactly the same path as trying again.
        tryAgainOnClick(view);
    }

    public void getNewCardOnClick(View view) {
        // Clearing the shared response first means screens opened afterwards find it null.
        AddExistingCardRepository.getInstance().setAddExistingCardResponseModel(null);
        Intent intent = new Intent(this, RewardsPlusEnrollmentFormActivity.class);
        // CLEAR_TOP closes any activities above an existing instance of the target in the task,
        // and finish then removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void tryAgainOnClick(View view) {
        AddExistingCardRepository.getInstance().setAddExistingCardResponseModel(null);
        Intent intent = new Intent(this, AddCardFormActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
