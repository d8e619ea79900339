/*
 * Shows the error screen after a failed attempt to add an existing rewards card. It reads the last
 * add-card response held by the AddExistingCardRepository singleton, maps its response code, and
 * makes one group of messages and buttons from the layout visible. Two intent extras, read before
 * the screen is built, change the title and choose between the add-card and migration variants for
 * two of the codes. The retry and new-card handlers clear the stored response before opening the
 * next form and finishing this screen.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.HomeActivity;
import com.pelsania.speedpassplus.activities.SppBaseActivity;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardRepository;
import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardResponseModel;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.addCard.AddCardFormActivity;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.getCard.enrollmentForm.RewardsPlusEnrollmentFormActivity;

/**
 * All state is the view references plus two flags; everything shown is decided once in onCreate
 * from the shared repository response.
 */
public class RewardsPlusCardErrorActivity extends SppBaseActivity {

    private TextView txtErrorText3002;
    private TextView txtErrorTitle3002;
    private TextView txtErrorText3003;
    private Button btnAddAnotherCard;
    private Button btnGetANewCard;
    private Button btnAddACard;
    private Button backButton;
    private Button homeButtonLeftSide;
    private TextView txtTitle;
    private TextView txtTryAgain;
    private Button bottomHomeButton;

    private TextView txtErrorTitle8005;
    private TextView txtErrorText8005;
    private TextView txtErrorTitle3001;
    private TextView txtErrorText3001;
    private TextView txtErrorText3008;
    private TextView txtErrorTitle3008;
    private Button homeButtonRightSide;
    private Button callCustomerServiceButton;
    private TextView txtErrorTitle3006;
    private TextView txtErrorText3006;
    private TextView txtTechnicalDifficultiesTitle;
    private TextView txtMigrateErrorText1050;
    private TextView txtDefaultError;
    /**
     * Set when EXTRAS_KEY equals "FROM_ADD_CARD_FLOW"; it also switches the title to the add-card
     * string and picks the add-card variant in two switch branches.
     */
    private boolean fromAddCardFlow = false;
    /**
     * Set when EXTRAS_PARTIAL_ENROLLMENT equals the same marker; buildUI reads it only for the
     * zip/validation-blocked code, where it forces the 3006 layout even inside the add-card flow.
     */
    private boolean fromPartialAddCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findUI must run before applyFonts and buildUI, because both dereference the fields it
        // assigns and those are null until then.
        setContentView(R.layout.activity_rewards_plus_add_card_error);
        findUI();
        applyFonts();

        // With no extras both flags stay false, which selects the non-add-card variants in
        // buildUI.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // getString returns null for a missing key, so the null check comes before equals.
            String extrasVal = extras.getString("EXTRAS_KEY");
            if(extrasVal != null) {
                if (extrasVal.equals("FROM_ADD_CARD_FLOW")) {
                    txtTitle.setText(R.string.add_card);
                    fromAddCardFlow = true;
                }
            }
            String partialEnrollment = extras.getString("EXTRAS_PARTIAL_ENROLLMENT");
            if(partialEnrollment != null) {
                if (partialEnrollment.equals("FROM_ADD_CARD_FLOW")) {
                    fromPartialAddCard = true;
                }
            }

        }

        // Runs last so both flags already hold their final values when the switch reads them.
        buildUI();
    }

    /**
     * findViewById returns null for an id absent from this layout, and applyFonts would then throw
     * on that field.
     */
    public void findUI(){
        txtErrorText3002 = findViewById(R.id.add_card_error_3002_text);
        txtErrorTitle3002 = findViewById(R.id.add_card_error_3002_title);
        txtErrorText3003 = findViewById(R.id.add_card_error_3003_text);
        btnAddAnotherCard = findViewById(R.id.error_add_different_card);
        btnGetANewCard = findViewById(R.id.error_button_get_new_card);
        btnAddACard = findViewById(R.id.error_button_add_card);
        backButton = findViewById(R.id.back_button);
        homeButtonLeftSide = findViewById(R.id.home_button_left_side);
        txtTitle = findViewById(R.id.title);
        txtTryAgain = findViewById(R.id.add_card_error_try_again_text);
        bottomHomeButton = findViewById(R.id.error_button_home_bottom);

        txtErrorTitle8005 = findViewById(R.id.add_card_error_8005_title);
        txtErrorText8005 = findViewById(R.id.add_card_error_8005_text);
        txtErrorTitle3001 = findViewById(R.id.add_card_error_3001_title);
        txtErrorText3001 = findViewById(R.id.add_card_error_3001_text);

        txtErrorText3008 = findViewById(R.id.add_card_error_3008_text);
        txtErrorTitle3008 = findViewById(R.id.add_card_error_3008_title);
        homeButtonRightSide = findViewById(R.id.home_button_right_side);

        callCustomerServiceButton = findViewById(R.id.error_button_call_customer_service);
        txtErrorTitle3006 = findViewById(R.id.add_card_error_3006_title);
        txtErrorText3006 = findViewById(R.id.add_card_error_3006_text);
        txtTechnicalDifficultiesTitle = findViewById(R.id.error_technical_difficulties_title);
        txtMigrateErrorText1050 = findViewById(R.id.migrate_card_error_1050_text);
        txtDefaultError = findViewById(R.id.migrate_get_default_error_text);
    }

    /**
     * Titles, the try-again text and the action buttons get the bold style; body texts and
     * navigation buttons get the plain content font.
     */
    public void applyFonts(){
        txtErrorText3001.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtErrorText3002.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtErrorText3003.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtErrorText3008.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtErrorText3006.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtDefaultError.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtMigrateErrorText1050.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

        txtErrorTitle3001.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        txtErrorTitle3002.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        txtErrorTitle3008.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        txtErrorTitle3006.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        txtTechnicalDifficultiesTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        txtTryAgain.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);


        btnAddAnotherCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        btnGetANewCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        bottomHomeButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);

        txtTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        backButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        homeButtonLeftSide.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        homeButtonRightSide.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        callCustomerServiceButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
    }

    public void buildUI(){
        // Null when no response was stored or after a handler here cleared it, and that case shows
        // the default error.
        AddExistingCardResponseModel model = AddExistingCardRepository.getInstance().getAddExistingCardResponseModel();
        if(model != null){
            // The raw code string is mapped to the ResponseCode enum; a null result, meaning no
            // mapping, also falls back to the default error.
            ResponseCode responseCode = Utilities.getIBMResponseCode(model.getData().getResponseCode());
            if(responseCode != null){
                // Every branch only makes views visible and none hides any, so the screen shows
                // exactly one group as long as this runs once.
                switch (responseCode) {
                    case COMARCH_ERROR:
                        buildForError3001();
                        break;
                    case COMARCH_SERVER_ERROR:
                        buildForError3002And1050();
                        break;
                    case COMARCH_UNKNOWN_ERROR:
                        buildForError3003();
                        break;
                    case FDC_CARD_VAULT_ERROR:
                        buildForError8005();
                        break;
                    case INCORRECT_PIN_CARD_BLOCKED:
                        buildForError3008();
                        break;
                    case INCORRECT_ZIP_CARD_BLOCKED_OR_VALIDATION_BLOCKED:
                        // Example: add-card flow without the partial marker gives the 3008 layout;
                        // add-card flow with the partial marker, or no add-card flow at all, gives
                        // the 3006 layout.
                        if(fromAddCardFlow && !fromPartialAddCard){
                            buildForError3008();
                        }
                        else{
                            buildForError3006();
                        }
                        break;
                    case FDC_UNKNOWN_ERROR:
                        // Inside the add-card flow this shows the layout with the add-card button
                        // and left home button; otherwise it shows the migration text under the
                        // technical-difficulties title.
                        if(fromAddCardFlow){
                            buildForError3002And1050();
                        }
                        else{
                            buildForMigrationFlow1050();
                        }
                        break;
                    // Any mapped code not listed above lands here, as do the null cases below.
                    default:
                        defaultError();
                }
            }
            else{
                defaultError();
            }
        }
        else{
            defaultError();
        }
    }

    /**
     * Shared by the server-error code and by the unknown code when it comes from the add-card
     * flow.
     */
    private void buildForError3002And1050() {
        homeButtonLeftSide.setVisibility(View.VISIBLE);
        txtErrorTitle3002.setVisibility(View.VISIBLE);
        txtErrorText3002.setVisibility(View.VISIBLE);
        btnAddACard.setVisibility(View.VISIBLE);
    }

    /**
     * The only layout with both retry paths: add another card and get a new card.
     */
    private void buildForError3003() {
        txtErrorText3003.setVisibility(View.VISIBLE);
        btnAddAnotherCard.setVisibility(View.VISIBLE);
        btnGetANewCard.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        txtTryAgain.setVisibility(View.VISIBLE);
    }

    private void buildForError8005() {
        bottomHomeButton.setVisibility(View.VISIBLE);
        txtErrorTitle8005.setVisibility(View.VISIBLE);
        txtErrorText8005.setVisibility(View.VISIBLE);
    }

    private void buildForError3001() {
        btnAddACard.setVisibility(View.VISIBLE);
        homeButtonRightSide.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        txtErrorTitle3001.setVisibility(View.VISIBLE);
        txtErrorText3001.setVisibility(View.VISIBLE);
    }

    private void buildForError3008() {
        homeButtonLeftSide.setVisibility(View.VISIBLE);
        txtErrorTitle3008.setVisibility(View.VISIBLE);
        txtErrorText3008.setVisibility(View.VISIBLE);
        callCustomerServiceButton.setVisibility(View.VISIBLE);
    }

    private void buildForError3006() {
        homeButtonLeftSide.setVisibility(View.VISIBLE);
        callCustomerServiceButton.setVisibility(View.VISIBLE);
        txtErrorTitle3006.setVisibility(View.VISIBLE);
        txtErrorText3006.setVisibility(View.VISIBLE);
    }

    /**
     * Shares the bottom home button and technical-difficulties title with defaultError and differs
     * only in its body text.
     */
    private void buildForMigrationFlow1050(){
        bottomHomeButton.setVisibility(View.VISIBLE);
        txtTechnicalDifficultiesTitle.setVisibility(View.VISIBLE);
        txtMigrateErrorText1050.setVisibility(View.VISIBLE);
    }

    private void defaultError(){
        bottomHomeButton.setVisibility(View.VISIBLE);
        txtTechnicalDifficultiesTitle.setVisibility(View.VISIBLE);
        txtDefaultError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //onClick methods
    public void backButtonOnClick(View v){
        // Goes through onBackPressed, which just defers to the base class, so back and the
        // on-screen button act alike.
        onBackPressed();
    }

    public void homeButtonOnClick(View v){
        // With CLEAR_TOP and NEW_TASK, an existing HomeActivity in the task is brought forward and
        // the activities above it are cleared; this handler does not call finish itself.
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    public void addAnotherCardOnClick(View v){
        // Delegates, so "add another card" performs the same reset and navigation as try again.
        tryAgainOnClick(v);
    }

    public void getNewCardOnClick(View v){
        // The shared response is cleared first so the repository no longer holds this failure when
        // the enrollment form starts; finish then removes this screen from the back stack.
        AddExistingCardRepository.getInstance().setAddExistingCardResponseModel(null);
        Intent getCardIntent = new Intent(this, RewardsPlusEnrollmentFormActivity.class);
        getCardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(getCardIntent);
        finish();
    }

    public void tryAgainOnClick(View v){
        // Same reset as getNewCardOnClick, but the target is the add-card form, so the user can
        // enter card details again.
        AddExistingCardRepository.getInstance().setAddExistingCardResponseModel(null);
        Intent tryAgainIntent = new Intent(this, AddCardFormActivity.class);
        tryAgainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(tryAgainIntent);
        finish();
    }

    public void callCustomerServiceOnClick(View v){
        // Delegates to a helper inherited from the base activity; nothing on this screen changes
        // before the call.
        callExxonCostumerService();
    }
}
