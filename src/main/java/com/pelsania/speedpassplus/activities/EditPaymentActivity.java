/*
 * Shows one saved payment card and lets the user make it the default, delete it, verify a checking
 * account or open the screen that updates its billing address or expiry date. The card comes from
 * TransactionSession's shared card list, either by the index passed in the Intent or from the
 * "card" parcel extra when that index is negative. Make-default and delete both send the JSON body
 * built by createMakeDefaultRequest and then edit the shared list in place. On success they may
 * chain a further call, such as clearing a wallet app's default setting or refreshing the card or
 * loyalty lists, before closing the screen. A spinner is shown when a request starts and is
 * dismissed in the callbacks that end the flow, just before finish().
 */
package com.pelsania.speedpassplus.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.business.Payment;
import com.pelsania.speedpassplus.business.UIUtility;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.GetCardListResponse;
import com.pelsania.speedpassplus.lib.payment.PaymentCardType;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.pelsania.speedpassplus.ui.updateCard.CardInformationUpdatingActivity;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPaymentActivity extends  SppBaseActivity {
    private Button backButton;
    private Button mDeleteCard;
    private TextView titlePage;
    TextView makeDefaultText;
    TextView expiringSoonText;
    View updateZipCode;
    View updateExpiryDate;
    TextView expiredText;
    TextView verifyACHText;
    View makeDeafaultstate;
    View verifyACHState;
    /**
     * Request code for the account-verification screen; onActivityResult acts only on results
     * carrying this code.
     */
    private static final int VERIFY_ACH_CARD = 3;
    PaymentCard mCard;
    View cardLayout;
    /**
     * Index of mCard in TransactionSession's card list, or -1 when the card came from the parcel
     * extra; passed on unchanged to the update screen.
     */
    int position;
    boolean isGiftCard;
    /**
     * Registration status that isCardVerified treats as not yet verified; any other status counts
     * as verified.
     */
    private static final String REGISTRATION_STATUS_KO = "PENDING";
    ImageView makeDefaultRightIcon;
    ImageView verifyACHRightIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_payment);
        setBackground();
        // A missing extra gives -1, which selects the parcel-extra path below.
        position = this.getIntent().getIntExtra("wallet_activity_selected_card_key", -1);
       isGiftCard =  this.getIntent().getBooleanExtra("wallet_activity_is_gift_card_key",false);
        try {
            // With no shared list, mCard stays null and no view is set up; onResume then skips its
            // work because it checks mCard first.
            if(TransactionSession.getPaymentCardList()!=null) {
                if(position<0){
                    mCard = this.getIntent().getParcelableExtra("card");
                }else {
                    mCard = TransactionSession.getPaymentCardList().get(position);
                }
                initView();
                applyFonts();
            }
        }catch (Exception ex){
            LogUtility.error("Edit Payment Activity onCreate",ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The expiry labels are recomputed on every resume, including when returning from the
        // update screen this activity opens.
        if(mCard!=null) {
            // Set card expiry date
            String expirationDate = mCard.getExpiryDate();
            // Blank values and the literal text "null" are skipped, so the expiry line keeps
            // whatever it showed before.
            if (expirationDate != null && !expirationDate.trim().isEmpty() && !expirationDate.trim().equalsIgnoreCase("null")) {
                expirationDate = Utilities.displayExpiryDate(mCard.getExpiryDate(),"/", false);
                setTextValueOrHide(R.id.edit_payment_card_expiry_date, getString(R.string.edit_payment_card_expiry_prefix) + "<b>" + expirationDate + "</b>");
            }
            // The expired check runs first, so a card that is past its date shows only the expired
            // label and never the expiring-soon one.
            if(Utilities.isDateExpired(mCard.getExpiryDate())){
                expiredText.setVisibility(View.VISIBLE);
                expiringSoonText.setVisibility(View.GONE);
            }else if(Utilities.isCardExpiringSoon(mCard.getExpiryDate())){
                expiredText.setVisibility(View.GONE);
                expiringSoonText.setVisibility(View.VISIBLE);
            }else{
                expiredText.setVisibility(View.GONE);
                expiringSoonText.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        mDeleteCard = findViewById(R.id.edit_payment_delete_card);
        titlePage = findViewById(R.id.page_header);
        makeDefaultText = findViewById(R.id.edit_payment_make_default_text);
        verifyACHText = findViewById(R.id.edit_payment_ach_text);
        expiredText = findViewById(R.id.edit_payment_expired);
        expiringSoonText = findViewById(R.id.edit_payment_expiring_soon);
        backButton = findViewById(R.id.back_button);

        makeDeafaultstate =  findViewById(R.id.edit_payment_make_default_state);
        verifyACHState =  findViewById(R.id.edit_payment_verify_ach_state);

        makeDefaultRightIcon = findViewById(R.id.edit_payment_make_default_right_icon);
        verifyACHRightIcon = findViewById(R.id.edit_payment_ach_right_icon);

        updateZipCode = findViewById(R.id.edit_payment_update_billing_address);
        updateExpiryDate = findViewById(R.id.edit_payment_update_expiry_date);
        // The last four digits are wrapped in bold tags that setTextValueOrHide renders through
        // Html.fromHtml.
        setTextValueOrHide(R.id.edit_payment_card_number, "<b>**** **** **** " + mCard.getLast4digit() + "</b>");

        if (mCard != null) {
            // Gift cards hide the regular card block and the update options, and show a card view
            // built by UIUtility inside the gift-card container.
            if(isGiftCard) {
                findViewById(R.id.edit_payment_update_card_options_layout).setVisibility(View.GONE);
                findViewById(R.id.edit_payment_card_layout).setVisibility(View.GONE);
                FrameLayout cardViewContainer = findViewById(R.id.gift_card_view);
                cardViewContainer.setVisibility(View.VISIBLE);
                cardViewContainer.addView(UIUtility.getCardViewWithoutInfo(this, mCard, cardViewContainer, false));
            } else {
                findViewById(R.id.gift_card_view).setVisibility(View.GONE);
                // The literal "null" is read as no value by setTextValueOrHide, so the amount
                // field becomes invisible for every non-gift card.
                setTextValueOrHide(R.id.edit_payment_card_amount, "null");
            }
            PaymentCardType type = PaymentCardType.getPaymentCardType(mCard.getAccountType());

            if (PaymentCardType.Checking.equals(type)) {
                String value = getResources().getString(R.string.payment_card_checking);
                setTextValueOrHide(R.id.edit_payment_card_type, value);
                verifyACHState.setVisibility(View.VISIBLE);
                // While the account is pending, the make-default row stays hidden until
                // onActivityResult reports a successful verification.
                if(!isCardVerified())
                {
                    makeDeafaultstate.setVisibility(View.GONE);
                    verifyACHState.setOnClickListener(v->{
                        Payment payment = new Payment(getApplicationContext());
                        // Only the class of the returned Activity is used to build the Intent,
                        // which carries no extras.
                        Activity webview  = payment.getWebview(mCard.getMuid());
                        LogUtility.debug("Verify ACH Card");
                        startActivityForResult(new Intent(getApplication(), webview.getClass()),VERIFY_ACH_CARD);
                    });
                }
                else
                {
                    verifyACHText.setText(R.string.edit_payment_ach_account_verified);
                    verifyACHRightIcon.setImageResource(R.drawable.icon_blue_checkmark);
                }
                mDeleteCard.setText(getString(R.string.edit_payment_delete));
                // Checking accounts hide the expiry line with INVISIBLE, so it keeps its space,
                // and they have no update options.
                findViewById(R.id.edit_payment_card_expiry_date).setVisibility(View.INVISIBLE);
                findViewById(R.id.edit_payment_update_card_options_layout).setVisibility(View.GONE);

            } else {
                verifyACHState.setVisibility(View.GONE);
                // The subtype wins over the card type when both are set.
                String cardSubtype = (mCard.getCardSubType() != null) ? mCard.getCardSubType() : mCard.getCardType();
                String paymentName = Utilities.getPaymentString(this, cardSubtype);
                // Names with the tested substring go through the Spanned overload, which keeps
                // their HTML formatting and uses the subtitle font; other names use the String
                // overload and the content font.
                if (paymentName!= null && paymentName.contains("RBC")) {
                    setTextValueOrHide(R.id.edit_payment_card_type, Html.fromHtml(paymentName));
                } else {
                    setTextValueOrHide(R.id.edit_payment_card_type, paymentName);
                }
                // A card with a subtype cannot be edited here; its update options are replaced by
                // a message.
                if(mCard.getCardSubType()!=null) {
                    findViewById(R.id.edit_payment_update_card_options_layout).setVisibility(View.GONE);
                    findViewById(R.id.masterpass_message).setVisibility(View.VISIBLE);
                }

            }
            cardLayout=findViewById(R.id.edit_payment_card_layout);
            if(mCard.getIsDefault()){

                // A default card shows the done state unless a wallet app holds the default.
                // Example: CheckSamsungPay is true, SamsungPayStatus is Ready and the Samsung
                // default flag is set, so neither branch runs and the row keeps its normal label,
                // letting the user tap it to take the default back.
                if(!Configuration.CheckSamsungPay && TransactionSession.getGooglePayStatus()!= GooglePayStatus.READY) {
                    makeDefaultText.setText(R.string.edit_payment_made_default_success_message);
                    makeDefaultRightIcon.setImageResource(R.drawable.icon_blue_checkmark);
                }else if((TransactionSession.getSamsungPayStatus()!= SamsungPayStatus.Ready || !TransactionSession.getSPayDefaultPaymentMethod()) &&
                        !TransactionSession.isGooglePayDefaultPaymentMethod()) {
                    makeDefaultText.setText(R.string.edit_payment_made_default_success_message);
                    makeDefaultRightIcon.setImageResource(R.drawable.icon_blue_checkmark);
                }
                }
            makeDeafaultstate.setOnClickListener(v->{
                // The tap sends a request only when the card is not the default, or when a ready
                // wallet app currently holds the default; otherwise it does nothing.
                if(!mCard.getIsDefault() || ((
                        TransactionSession.getSamsungPayStatus()== SamsungPayStatus.Ready && TransactionSession.getSPayDefaultPaymentMethod()) ||
                        (TransactionSession.getGooglePayStatus()== GooglePayStatus.READY && TransactionSession.isGooglePayDefaultPaymentMethod()))) {
                    EditPaymentActivity.this.makeDefault();
                }});
                mDeleteCard.setOnClickListener(v -> EditPaymentActivity.this.deleteCard());
                updateZipCode.setOnClickListener(v->{
                    Intent intent = new Intent(EditPaymentActivity.this, CardInformationUpdatingActivity.class);
                    // Action code 2 opens the billing-address update; position may be -1 for a
                    // card that came from the parcel extra.
                    intent.putExtra("wallet_activity_selected_card_key",position);
                    intent.putExtra("WALLET_ACTIVITY_SELECTED_ACTION",2);
                    startActivity(intent);
                });
                updateExpiryDate.setOnClickListener(v->{
                    Intent intent = new Intent(EditPaymentActivity.this, CardInformationUpdatingActivity.class);
                    intent.putExtra("wallet_activity_selected_card_key",position);
                    // Action code 1 opens the expiry-date update.
                    intent.putExtra("WALLET_ACTIVITY_SELECTED_ACTION",1);
                    startActivity(intent);
                });

                // The sequence-change note applies only to PELSANIA cards that are not checking
                // accounts. Both comparisons ignore case.
                if ("PELSANIA".equalsIgnoreCase(mCard.getCardType()) && !(PaymentCardType.Checking.toString().equalsIgnoreCase(mCard.getAccountType()))) {
                    findViewById(R.id.card_sequence_changed_text).setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * The status is compared with the pending value ignoring case, so "pending" also counts as
     * unverified.
     */
    private boolean isCardVerified() {
        if(mCard.getRegistrationStatus().equalsIgnoreCase(REGISTRATION_STATUS_KO))
        {
            return false;
        }
        return true;
    }

    /**
     * Runs after initView, so it sets the content font again on the card number and expiry views;
     * the card type view keeps the font chosen in initView.
     */
    private void applyFonts() {
        initText(R.id.edit_payment_card_number);
        initText(R.id.edit_payment_card_expiry_date);

        initText(R.id.edit_payment_update_billing_address_text);
        initText(R.id.edit_payment_update_expiry_date_text);
        initText(R.id.card_sequence_changed_text);
        titlePage.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        backButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        makeDefaultText.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        mDeleteCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BOLD_FONT));
        verifyACHText.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        expiringSoonText.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
    }

        /**
         * Its public signature taking a View is the form required by the XML android:onClick
         * attribute.
         */
        public void goBack (View v)
        {
            super.onBackPressed();
        }

    private void initText(int viewId) {
            initText(viewId, FontUtil.FontType.CONTENT_FONT);
        }

    /**
     * The view id must refer to a TextView in the current layout, because the result is used as
     * one without a check.
     */
    private void initText(int viewId, FontUtil.FontType fontType) {
            TextView txt = findViewById(viewId);
            Typeface tf = FontUtil.getTypeface(this, fontType);
            txt.setTypeface(tf);
        }

    private void setTextValueOrHide(int viewId, String value) {
            setTextValueOrHide((TextView) findViewById(viewId), value);
        }

    /**
     * Null, blank and the literal "null" (after trimming, in any case, such as " NULL ") hide the
     * view with INVISIBLE, so the layout keeps its space; any other value is parsed as HTML, so
     * tags like <b> render bold.
     */
    private void setTextValueOrHide(TextView targetTextView, String value) {
            if (value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null")) {
                targetTextView.setText(Html.fromHtml(value));
                targetTextView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
            } else {
                targetTextView.setVisibility(View.INVISIBLE);
            }
        }

    /**
     * Unlike the String overload, only null is treated as missing, and a shown value gets the
     * subtitle font.
     */
    private void setTextValueOrHide(int viewId, Spanned value) {
            TextView targetTextView = findViewById(viewId);
            if (value != null) {
                targetTextView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
                targetTextView.setText(value);
            } else {
                targetTextView.setVisibility(View.INVISIBLE);
            }
        }



    private Spanned formatCardExpiry(String cardExpiry) {
            if (cardExpiry != null && !cardExpiry.trim().isEmpty() && !cardExpiry.trim().equalsIgnoreCase("null")) {
                return Html.fromHtml("Exp <b>" + cardExpiry.substring(0, 2) + "/" + cardExpiry.substring(2, cardExpiry.length()) + "</b>");
            }
            return null;
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 marks the account as verified and shows the make-default row that initView
        // hid while it was pending; any other result leaves the pending state on screen.
        if(requestCode == VERIFY_ACH_CARD){
            if(resultCode == 2){
                verifyACHText.setText(R.string.edit_payment_ach_account_verified);
                verifyACHRightIcon.setImageResource(R.drawable.icon_blue_checkmark);
                makeDeafaultstate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The delete request is sent only from the positive button of the confirmation dialog; the
     * cancel button does nothing.
     */
    private void deleteCard()
        {
            DialogUtility.createConfirmationDialog(this,getResources().getString(R.string.btnDelete),
                    (dialog, id) -> {
                        EditPaymentActivity.this.deleteCardImpl();
                    },
                    getResources().getString(R.string.btnCancel),
                    (dialog, id) -> {
                  // user didn't want to delete the card
                    },
                    null,getResources().getString(R.string.confirmation_message_payment_delete));
        }

        private void makeDefault()
            {
                makeDefaultImpl();
            }

        public void makeDefaultImpl() {
            Spinner.showSpinner(this);

        // On success the shared list is updated first. If no wallet app is in use (Samsung
        // checking off and Google Pay not READY), the screen closes at once; otherwise the wallet
        // app's default is cleared before closing.
        ServiceResponse cb = new ServiceResponse() {
            @Override
            public void onSuccess() {
                try{

                    makeDefaultOnList();
                 if(!Configuration.CheckSamsungPay && ( TransactionSession.getGooglePayStatus()!= GooglePayStatus.READY)){
                     Spinner.dismissSpinner();
                     EditPaymentActivity.this.finish();
                 }
                 else {
                     makeSorGPayNonDefault();
                 }
                }catch (Exception c){
                    Spinner.dismissSpinner();
                    DialogUtility.showAlertDialog(EditPaymentActivity.this,null);
                }
            }


            @Override
            public void onFailure(String e) {
                Spinner.dismissSpinner();
                LogUtility.debug("Failure make Default"+e);
                DialogUtility.showAlertDialog(EditPaymentActivity.this,e);
            }
        };
        // The request is sent only when the device is online; the JSON body carries the session
        // token, data center, muid and cuid.
        if(NetworkUtility.isOnline(this, true)) {
            PaymentImplementation paymentManager = new PaymentImplementation();
            paymentManager.makeDefaultCard(RequestType.MAKE_DEFAULT_CARD, createMakeDefaultRequest(), EditPaymentActivity.this, cb);
        }

    }

    private void makeSorGPayNonDefault() {
        // Both flags are passed as false. The screen closes on success and on failure alike, so a
        // failed update is not reported to the user.
        com.pelsania.speedpassplus.utilities.Utilities.updateDefaultPaymentUserSettings(this, false, false, null, new ServiceResponse() {
            @Override
            public void onSuccess() {
                Spinner.dismissSpinner();
                EditPaymentActivity.this.finish();
            }

            @Override
            public void onFailure(String e) {
                Spinner.dismissSpinner();
                EditPaymentActivity.this.finish();
            }
        });
    }

    /**
     * Clears the default flag on every card in the shared list, then sets it on mCard, so at most
     * one card is marked default once this runs.
     */
    private void makeDefaultOnList() {
            for (PaymentCard cardLoop : TransactionSession.getPaymentCardList()) {
                if (cardLoop.getIsDefault()) {
                    cardLoop.setIsDefault(false);
                }
            }
        mCard.setIsDefault(true);

    }

    /**
     * Reads the session token and data center from shared preferences, while the list-refresh
     * calls read them from TransactionSession. The same body is used for delete. A JSONException
     * is logged and the partly filled object is still returned.
     */
    private JSONObject createMakeDefaultRequest() {
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", SharedPreferenceUtil.getSessionToken(this));
            params.put("dataCenter", SharedPreferenceUtil.getDataCenter(this));
            params.put("muid", mCard.getMuid());
            params.put("cuid", mCard.getCuid());

        } catch (JSONException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        }
        return params;
    }
    public void deleteCardImpl() {
        Spinner.showSpinner(this);
        ServiceResponse cb = new ServiceResponse() {
            @Override
            public void onSuccess() {
                // Errors while updating the list are only logged, so the spinner may stay up and
                // the screen may stay open.
                try{
                deleteCardOnList();}
                catch (Exception ex)
                {
                    LogUtility.error(getClass().getSimpleName(),ex);
                }
            }

            @Override
            public void onFailure(String e) {
                Spinner.dismissSpinner();
                LogUtility.debug("Failure deleteCardImpl"+e);
                DialogUtility.showAlertDialog(EditPaymentActivity.this,e);
            }
        };
        if(NetworkUtility.isOnline(this, true)) {
            PaymentImplementation paymentManager = new PaymentImplementation();
            paymentManager.deleteCard(RequestType.DELETE_PAYMENT_CARD, createMakeDefaultRequest(), EditPaymentActivity.this, cb);
        }
    }

    private void deleteCardOnList() {

        Boolean isloyaltyCard = false;
        // A card type containing the tested substring marks the card as a loyalty card for the
        // refresh below.
        if(mCard != null && mCard.getCardType().contains("RBC")) {
            isloyaltyCard = true;
        }
            // A default or gift card refreshes the full card list first, and loyalty cards then
            // also refresh the loyalty list. Example: deleting a default loyalty card calls
            // getCardList(true), which on either outcome calls getLoyaltyCardList, which then
            // closes the screen.
            if(mCard.getIsDefault()||isGiftCard){
                getCardList(isloyaltyCard);
            }else if(isloyaltyCard) {
                getLoyaltyCardList();
            }else {
                Spinner.dismissSpinner();
                EditPaymentActivity.this.finish();
            }

        // finish() does not end this method, so the card is still removed from the shared list
        // after the branch above, whichever branch ran.
        if (position >= 0) {
            TransactionSession.getPaymentCardList().remove(position);
        } else {
            // A card from the parcel extra is a copy, so it is found in the list by its muid.
            TransactionSession.getPaymentCardList().removeIf(card -> mCard.getMuid().equals(card.getMuid()));
        }
    }

    /**
     * The response is not read here; on success and on failure alike the spinner is dismissed and
     * the screen closes. Nothing is sent when the device is offline.
     */
    private void getLoyaltyCardList() {
        try {
            JSONObject params = new JSONObject();
            params.put("sessionToken",  TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", getResources().getString(R.string.language));
            params.put("residency", getResources().getString(R.string.residency));
            if(NetworkUtility.isOnline(this, false)) {
                PaymentImplementation paymentManager = new PaymentImplementation();
                paymentManager.getLoyaltyCards(RequestType.GET_LOYALTY_CARDS, params, this, new ServiceResponse() {
                    @Override
                    public void onSuccess() {
                        Spinner.dismissSpinner();
                        finish();
                    }

                    @Override
                    public void onFailure(String e) {
                        Spinner.dismissSpinner();
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            LogUtility.error(getClass().getSimpleName(), e);
        }
    }

    /**
     * The returned list is not used here. Success and failure take the same path: chain to the
     * loyalty refresh for loyalty cards, or otherwise dismiss the spinner and close the screen.
     */
    private void getCardList(Boolean isloyaltyCard) {
        try{
            JSONObject params=new JSONObject();
            params.put("sessionToken",  TransactionSession.sessionToken);
            params.put("dataCenter",  TransactionSession.dataCenter);
            params.put("language_locale", getResources().getString(R.string.language));
            params.put("residency", getResources().getString(R.string.residency));

            if(NetworkUtility.isOnline(this, false)) {
                PaymentImplementation paymentImplementation = new PaymentImplementation();
                paymentImplementation.getPaymentCardList(RequestType.GET_CARD_LIST, params, this, new GetCardListResponse() {
                    @Override
                    public void onSuccess(List paymentCardList) {
                        if(isloyaltyCard) {
                            getLoyaltyCardList();
                        } else {
                            Spinner.dismissSpinner();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String e) {

                        LogUtility.debug("card list Failure "+e);
                        if(isloyaltyCard) {
                            getLoyaltyCardList();
                        } else {
                            Spinner.dismissSpinner();
                            finish();
                        }
                    }

                });
            }
        }catch (Exception ex)
        {
                LogUtility.error(getClass().getSimpleName(),ex);
        }
    }

    /**
     * Its public signature taking a View is the form the XML onClick attribute requires; initView
     * shows the sequence-change text only for the matching non-checking cards.
     */
    public void cardSequenceTextClicked(View view) {

        String message = getResources().getString(R.string.edit_payment_card_sequence_change_dialog_message);

        DialogUtility.createAlertDialog(this, message);
        }
}
