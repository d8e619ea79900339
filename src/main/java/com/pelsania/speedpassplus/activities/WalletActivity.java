/*
 * Builds the wallet screen shown inside a parent AccountActivity: a header, optional Google Pay
 * and Samsung Pay rows, one row per saved payment card, an add-payment row, and promotion banners.
 * onCreate refreshes the Samsung Pay status when it is supported and then fetches the card list,
 * while onResume refreshes the status again and redraws. When the card list returns with a pending
 * smart card application, a smart card status fetch runs before the redraw, and each of those
 * callbacks ends in initialiseUI, which rebuilds every row from TransactionSession. The
 * isRefreshingCards flag stops a status refresh from hiding the parent's spinner while a card
 * fetch is still running. Each card row carries a CardTag, so a click can pass the card's list
 * position to the edit screen.
 */
package com.pelsania.speedpassplus.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Payment;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.applyAndBuy.ApplyCardResponse;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCard;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardImplementation;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardStatus;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.SamsungPayDiscount;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.GetCardListResponse;
import com.pelsania.speedpassplus.lib.payment.PaymentCardType;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatusResponse;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.ListUtils;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.UIUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class WalletActivity extends SppBaseActivity {

    /**
     * Registration statuses that isACHCard compares case-insensitively to decide that a card is
     * drawn as a checking-account row.
     */
    private static final String REGISTRATION_STATUS_KO = "PENDING";
    private static final String REGISTRATION_STATUS_ENROLLED = "ENROLLED";
    /**
     * Child indexes in mainLayout: index 0 is always the header row added first in
     * addPaymentCards, so the first wallet row is inserted at 1 and a second one at 2.
     */
    private static final int paymentMethodInFirstPosition = 1;
    private static final int paymentMethodInSecondPosition = 2;
    private TextView mSPayPromotionTitle;
    private TextView mSPayPromotionText;
    private TextView mApplyBuyTitle;
    private TextView mApplyBuyText;
    private RelativeLayout mSPayPromotionLayout;
    private RelativeLayout mApplyBuyLayout;
    private LinearLayout mOffersLayout;
    private TextView mOfferTitle;

    private ViewGroup mainLayout;
    private AccountActivity parent;
    /**
     * Rebuilt on every initialiseUI by separateCardsByType; each tag's position is the card's
     * index in the session card list, which the click listener passes on.
     */
    private ArrayList<CardTag> paymentCards;

    /**
     * One listener shared by every card row; it finds the card through the row's tag rather than
     * holding any card itself.
     */
    private PaymentCardClickListener paymentCardClickListener = new PaymentCardClickListener();
    /**
     * Extra keys put on the intents started from wallet rows: the selected position and whether
     * the row is a gift card.
     */
    public static final String WALLET_ACTIVITY_SELECTED_CARD_KEY = "wallet_activity_selected_card_key";
    public static final String WALLET_ACTIVITY_IS_GIFT_CARD_KEY = "wallet_activity_is_gift_card_key";

    private static final int PAYMENT_CARD = 0;
    /**
     * Set at the start of getCardList and cleared when its callback finishes or it stops early;
     * refreshSPayStatus reads it so a status refresh does not hide the spinner that a card fetch
     * still needs.
     */
    private boolean isRefreshingCards = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        try
        {
            MixPanelAnalytics.track(this, "Wallet",null); // Wallet Tracking for Mixpanel Analytics
            initialiseUIElements();

            // Must be assigned before refreshSPayStatus or getCardList run, since both call
            // spinner methods on parent; a failed cast lands in the catch below and skips loading.
            parent = (AccountActivity) getParent();

            // When Samsung Pay can be present, its status is checked first and the card list is
            // fetched from that callback, so rows are drawn with a known status; otherwise the
            // list is fetched at once.
            if (TransactionSession.getSamsungPayStatus() != SamsungPayStatus.NotSupported) {
                refreshSPayStatus(true);
            } else {
                getCardList();
            }
        } catch (Exception ex) {
            LogUtility.error("Wallet Activity", ex);
        }

    }

    private void initialiseUIElements() {

        mSPayPromotionTitle = findViewById(R.id.samsung_pay_offer_title);
        mSPayPromotionText = findViewById(R.id.samsung_pay_offer_label);
        mApplyBuyTitle = findViewById(R.id.citi_offer_title);
        mApplyBuyText = findViewById(R.id.citi_offer_label);
        mApplyBuyLayout = findViewById(R.id.layout_exxonsmart_card);
        mSPayPromotionLayout = findViewById(R.id.layout_samsungpay);
        mOffersLayout = findViewById(R.id.citi_offer_layout);
        mOfferTitle = findViewById(R.id.citi_offer_header_label);

        mSPayPromotionTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mApplyBuyTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

        mSPayPromotionText.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));
        mApplyBuyText.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));

        mOfferTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Nothing is refreshed after the session has expired. Because onResume also runs right
            // after onCreate, the first show starts both a cold-start status refresh and a plain
            // one.
            if (!Utilities.isSessionExpired(this)) {
                if (TransactionSession.getSamsungPayStatus() != SamsungPayStatus.NotSupported) {
                    refreshSPayStatus(false);
                } else {
                    initialiseUI();
                }
            }

        } catch (Exception ex) {
            LogUtility.error("Wallet Activity onResume", ex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Refreshes the Samsung Pay status, then either reloads the card list or redraws the wallet.
     * @param isColdStart true to reload the card list once the status is known
     */
    private void refreshSPayStatus(final boolean isColdStart) {
        // Success and failure run the same steps, so the wallet is drawn whatever the status
        // result; only isColdStart chooses between fetching the card list and redrawing from
        // session data.
        SamsungPayImplementation spayImpl = new SamsungPayImplementation();
        parent.showSpinner();
        spayImpl.getSamsungPayStatus(this, new SamsungPayStatusResponse() {
            @Override
            public void onSuccess() {
                if (isColdStart) {
                    getCardList();
                } else {
                    // A card fetch started by the cold-start path owns the spinner; hiding it here
                    // would drop it before the cards arrive.
                    if (!isRefreshingCards) {
                        parent.hideSpinner();
                    }

                    initialiseUI();
                }
            }

            @Override
            public void onFailure(SamsungPayStatus samsungPayStatus) {
                if (isColdStart) {
                    getCardList();
                } else {
                    if (!isRefreshingCards) {
                        parent.hideSpinner();
                    }

                    initialiseUI();
                }
            }
        });
    }

    public void hideSoftKeyboard() {
        // Uses this activity's focused view; with nothing focused there is no window token to
        // pass, so it returns without touching the input method.
        View focusedView = getCurrentFocus();
        if (focusedView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * Clears and rebuilds the whole list. separateCardsByType must run before addPaymentCards,
     * which reads paymentCards, and both banners must be set up before the container check reads
     * their visibility. Any exception is only logged at debug level, so rows added before it stay
     * on screen and the rest are missing.
     */
    void initialiseUI() {
        try {
            mainLayout = findViewById(R.id.wallet_layout_main);
            mainLayout.removeAllViews();

            separateCardsByType();

            addPaymentCards();

            initCitiOffers();
            initSamsungPayPromotion();

            // The offers container is shown when at least one banner inside it is visible, so an
            // empty offers section is never left on screen.
            if (mApplyBuyLayout.getVisibility() == View.VISIBLE || mSPayPromotionLayout.getVisibility() == View.VISIBLE) {
                mOffersLayout.setVisibility(View.VISIBLE);
            } else {
                mOffersLayout.setVisibility(View.GONE);
            }

            // Focus is read from the parent activity's window, where the tabs are hosted, unlike
            // hideSoftKeyboard, which reads this activity's focus.
            View view = getParent().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } catch (Exception ex) {
            LogUtility.debug("Error while loading Wallet " + ex.toString());
        }
    }

    private void initSamsungPayPromotion() {
        final SamsungPayDiscount currentSamsungPromotion = TransactionSession.getSamsungPayDiscount();
        try {

            // The banner shows only when the device is compatible and the session holds an active
            // discount; the offer value is passed into the formatted string resource.
            if (SamsungPayImplementation.isDeviceCompatible() && currentSamsungPromotion != null
                    && currentSamsungPromotion.getPromotionActive()) {
                mSPayPromotionLayout.setVisibility(View.VISIBLE);
                mSPayPromotionText.setText(getResources().getString(R.string.samsung_pay_offer_text, currentSamsungPromotion.getOfferValue()));
                mSPayPromotionLayout.setOnClickListener(v -> {
                    // An unlimited discount opens a web page from a string resource; any other
                    // discount opens the promotion detail screen.
                    if(currentSamsungPromotion.isUnlimitedDiscount()) {
                        Utilities.displayWebView(WalletActivity.this, getResources().getString(R.string.reward_promotion_url));
                    }
                    else {
                        Intent intent = new Intent(WalletActivity.this, SamsungPromotionDetailActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                mSPayPromotionLayout.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            LogUtility.error("Error in initSamsungPayPromotion", ex);
        }
    }
    
    private void initCitiOffers() {
        // Read straight from the session field, so a stale value from an earlier fetch decides
        // which banner text and action appear.
        SmartCardStatus smartCardStatus = TransactionSession.smartCardStatus;
        if (smartCardStatus != null) {
            switch (smartCardStatus) {
                // None, EXPIRED and CREATED set the apply text, preferring non-empty session text
                // over the resource default, and add a click action; these and the take-action
                // cases leave the layout's visibility unchanged, while every other status, and
                // null, set it to GONE.
                case None:// these statuses show the apply promotion
                case EXPIRED:
                case CREATED:
                    if (TransactionSession.getApplyAndBuyText() != null &&
                            !TransactionSession.getApplyAndBuyText().isEmpty()) {
                        mApplyBuyText.setText(TransactionSession.getApplyAndBuyText());
                    } else {
                        mApplyBuyText.setText(R.string.citi_offer_message_apply);
                    }
                    mApplyBuyLayout.setOnClickListener(v -> {
                        MixPanelAnalytics.trackPromotionTileClicked(WalletActivity.this
                                ,"Citi Apply and Buy","Payment Method");
                        // The confirmation dialog only appears when online; confirming starts the
                        // web view with request code 11, whose result onActivityResult reads.
                        if (NetworkUtility.isOnline(WalletActivity.this, true)) {
                            DialogUtility.createColoredConfirmationDialog(this,
                                    getString(R.string.home_smart_card_leave_popup_yes),
                                    (dialog, which) -> startActivityForResult(new Intent(WalletActivity.this, CitiWebView.class), 11),
                                    getString(R.string.home_smart_card_leave_popup_no),
                                    (dialog, which) -> dialog.dismiss(),
                                    null,
                                    getString(R.string.home_smart_card_leave_popup),
                                    R.color.skyblue,
                                    R.color.skyblue);
                        }
                    });
                    break;
                case C_APPROVED:
                case PENDING:
                case REFERRED: { // the user can take action on the ongoing application
                    if (TransactionSession.getTakeActionText() != null &&
                            !TransactionSession.getTakeActionText().isEmpty()) {
                        mApplyBuyText.setText(TransactionSession.getTakeActionText());
                    } else {
                        mApplyBuyText.setText(R.string.citi_offer_message_take_action);
                    }
                    
                    // Uses the same request code 11 as the apply flow, so both return through the
                    // same branch of onActivityResult.
                    mApplyBuyLayout.setOnClickListener(v -> startActivityForResult(new Intent(WalletActivity.this,
                        CompleteSmartCardAppActivity.class), 11));
                    break;
                }
                case IBM_ONBOARD_FAILED:// on these statuses we need to hide the apply and buy banner
                case AOK_VAULT_SUCCESS:
                case AOK_VAULT_FAILED:
                case AOK_VAULT_PENDING:
                case DECLINED:
                    mApplyBuyLayout.setVisibility(View.GONE);
                    break;
                default: // if  any other case we are hiding the apply and buy layout
                    mApplyBuyLayout.setVisibility(View.GONE);
                    break;
            }
        } else {// since the status is null then we need to hide apply and buy layout.
            mApplyBuyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Applies the subtitle font and a string resource to a view found by id, doing nothing when
     * that id is not in the layout.
     */
    private void setTextValue(int viewId, int textId) {
        TextView textView = findViewById(viewId);
        if (textView != null) {
            textView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
            textView.setText(textId);
        }
    }

    /**
     * Every card is tagged as not a gift card, with its index in the session list; a null list
     * leaves paymentCards empty, so only the fixed rows and the add-payment row are drawn.
     */
    private void separateCardsByType() {
        paymentCards = new ArrayList<>();
        if (TransactionSession.getPaymentCardList() != null) {
            int i = 0;
            for (PaymentCard card : TransactionSession.getPaymentCardList()) {
                paymentCards.add(new CardTag(card, i, false));
                i++;
            }
        }
    }


    private void addPaymentCards() {
        View headerRow = View.inflate(this, R.layout.activity_wallet_header_view, null);
        final TextView walletHeaderLabel = headerRow.findViewById(R.id.wallet_header_label);
        walletHeaderLabel.setText(getString(R.string.wallet_activity_payment));
        walletHeaderLabel.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        // The header must go in before the wallet rows, which are inserted at fixed indexes 1 and
        // 2; Google Pay must also go in before Samsung Pay, because inserting at index 2 into a
        // layout holding only the header throws an index error.
        mainLayout.addView(headerRow);

        // GooglePay
        prependGooglePayRow();
        // SamsungPay
        prependSamsungPayRow();

        if (paymentCards != null) {
            for (CardTag tag : paymentCards) {
                View row = createCardForPosition(tag);
                mainLayout.addView(row);
            }
        }
        // The add-payment row has no icon. Its click asks Utilities whether another card may be
        // added; if so, the activity returned by Payment.addPayment gives the class of the next
        // screen, which is started with a marker saying it came from manage-add-payment.
        View addPayment = UIUtility.createCardWithLabel(this,
                WalletActivity.this.getString(R.string.wallet_activity_add_payment), null);
        addPayment.setOnClickListener(v -> {
            Spinner.showSpinner(WalletActivity.this);
            boolean isAddPay = Utilities.processAddPaymentCardLimit(WalletActivity.this);
            if (isAddPay) {
                Payment payment = new Payment(WalletActivity.this);
                Activity PreviousActivity = payment.addPayment();
                Intent nextScreen = new Intent(getApplicationContext(), PreviousActivity.getClass());
                nextScreen.putExtra(AddPaymentActivity.addPaymentFrom, AddPaymentActivity.WhereAddPayementFrom.MANAGE_ADD_PAYMENT.toString());
                Spinner.dismissSpinner();
                startActivity(nextScreen);
            }
        });
        mainLayout.addView(addPayment);
    }

    /**
     * Adds Samsung Pay to the Payment Methods list when its status is ready, after Google Pay if that is shown.
     * Shows the check mark next to Samsung Pay if it is currently the default payment method.
     */
    private void prependSamsungPayRow() {
        // The Samsung Pay row is added only when its status is Ready; any other status leaves no
        // row and no default check for it.
        if (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready) {
            View sPayOption = UIUtility.createCardWithLabel(this,
                    getResources().getString(R.string.samsung_pay_generic), R.drawable.ic_samsung_pay_mark);

            // With Google Pay ready, its row already sits at index 1, so Samsung Pay goes to index
            // 2 right after it; otherwise Samsung Pay takes index 1 under the header.
            int targetPosition = TransactionSession.getGooglePayStatus() == GooglePayStatus.READY
                    ? paymentMethodInSecondPosition
                    : paymentMethodInFirstPosition;

            mainLayout.addView(sPayOption, targetPosition);

            // Checked when Samsung Pay is the stored default, or when Google Pay is not the
            // default and there are no cards. Since prependGooglePayRow runs first and takes that
            // no-cards fallback for itself when Google Pay is ready, Samsung Pay gets the fallback
            // only when Google Pay is not ready or not chosen.
            if (TransactionSession.getSPayDefaultPaymentMethod()
                    || (!TransactionSession.isGooglePayDefaultPaymentMethod()
                    && ListUtils.isListNullOrEmpty(TransactionSession.getPaymentCardList()))) {
                View check = sPayOption.findViewById(R.id.wallet_item_checkmark);
                check.setVisibility(View.VISIBLE);
                // Stores the choice in the session; createCardForPosition then skips the check
                // mark on default cards while Samsung Pay is ready and default.
                TransactionSession.setSPayDefaultPaymentMethod(true);
            }

            sPayOption.setOnClickListener(v -> {
                Intent spayIntent = new Intent(this, SwitchSPayStatusActivity.class);
                // Wallet rows always send position 1 and a false gift flag, unlike card rows,
                // which send their list index.
                spayIntent.putExtra(WALLET_ACTIVITY_SELECTED_CARD_KEY, 1);
                spayIntent.putExtra(WALLET_ACTIVITY_IS_GIFT_CARD_KEY, false);
                this.startActivity(spayIntent);
            });
        }
    }

    private void prependGooglePayRow() {
        // The Google Pay row is added only when its status is READY and always goes directly under
        // the header.
        if (TransactionSession.getGooglePayStatus() == GooglePayStatus.READY) {
            View googlePayOption = UIUtility.createCardWithLabel(this,
                    this.getString(R.string.google_pay_generic), R.drawable.ic_google_pay_mark);

            mainLayout.addView(googlePayOption, paymentMethodInFirstPosition);

            // Checked when Google Pay is the stored default, or when Samsung Pay is not the
            // default and the card list is null or empty; with no cards and neither one stored as
            // default, Google Pay is the one that gets checked.
            if (TransactionSession.isGooglePayDefaultPaymentMethod()
                    || (!TransactionSession.getSPayDefaultPaymentMethod()
                    && ListUtils.isListNullOrEmpty(TransactionSession.getPaymentCardList()))) {
                View check = googlePayOption.findViewById(R.id.wallet_item_checkmark);
                check.setVisibility(View.VISIBLE);
                // Clearing the Samsung Pay flag here means the Samsung Pay row added next does not
                // show a second check mark.
                TransactionSession.setGooglePayDefaultPaymentMethod(true);
                TransactionSession.setSPayDefaultPaymentMethod(false);
            }

            googlePayOption.setOnClickListener(v -> {
                Intent googlePayIntent = new Intent(this, SwitchGooglePayStatusActivity.class);
                googlePayIntent.putExtra(WALLET_ACTIVITY_SELECTED_CARD_KEY, 1);
                googlePayIntent.putExtra(WALLET_ACTIVITY_IS_GIFT_CARD_KEY, false);
                this.startActivity(googlePayIntent);
            });

        }
    }

    private void redirectToSPay(boolean openLockScreen) {
        // Opens the installed Samsung Pay app when the package manager returns a launch intent;
        // when none is found, or openLockScreen is true, it opens the app's store details page
        // instead. NEW_TASK is added on both paths.
        Intent i = getPackageManager().getLaunchIntentForPackage("com.samsung.android.spay");
        if (i == null || openLockScreen == true)
        {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=com.samsung.android.spay"));
        }

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Returns null for a null tag. The label prefers the card subtype over the type, and the same
     * value picks the brand image and decides whether the expiry label is hidden.
     */
    private View createCardForPosition(CardTag cardTag) {
        PaymentCard card;
        View row = null;
        if (cardTag != null) {
            card = cardTag.card;
            String cardType;

            if (card.getCardSubType() != null) {
                cardType = card.getCardSubType();
            } else {
                cardType = card.getCardType();
            }

            // Gift tags use the gift layout with expiry and balance; otherwise an ACH card shows
            // the checking label with the plain card icon, and any other card shows its brand name
            // and brand image, each followed by an asterisk and the last four digits.
            if (cardTag.isGiftCard) {
                row = createCardGiftWithLabel(com.pelsania.speedpassplus.lib.utilities.Utilities.getPaymentString(this, cardType) + " *" + card.getLast4digit(), cardTag);
            } else {
                if (isACHCard(card)) {
                    row = UIUtility.createCardWithLabel(this, getResources().getString(R.string.payment_card_checking) + " *"
                            + card.getLast4digit(),  R.drawable.ic_card_no_mark);
                } else {
                    row = UIUtility.createCardWithLabel(this, com.pelsania.speedpassplus.lib.utilities.Utilities.getPaymentString(this, cardType) +  " *" + card.getLast4digit(),
                            UIUtility.getCorrespondingPaymentMethodBrandImageId(cardType));
                }
            }

            // A card's default flag shows a check mark only while no ready wallet is marked
            // default; for example, a default card with Google Pay ready and default stays
            // unchecked.
            if (card.getIsDefault()
                    && (TransactionSession.getSamsungPayStatus() != SamsungPayStatus.Ready || !TransactionSession.getSPayDefaultPaymentMethod())
                    && (TransactionSession.getGooglePayStatus() != GooglePayStatus.READY || !TransactionSession.isGooglePayDefaultPaymentMethod())) {
                row.findViewById(R.id.wallet_item_checkmark).setVisibility(View.VISIBLE);
            }

            // The lookup starts from the row's root view; the gift layout is not shown to contain
            // this id, and there the label variable is null.
            TextView cardExpiryLabel = row.getRootView().findViewById(R.id.wallet_item_expiry_label);

            String expiryDateString = card.getExpiryDate();
            // The expiry is read as MMYY with a two-digit month first. Checking accounts hide the
            // expiry label, so their expiry is not read. On other cards a null, shorter or
            // non-numeric value throws here, and initialiseUI catches it, so the rows after this
            // card are never added.
            int expiryMonth = 0;
            int expiryYear = 0;
            if (!card.getAccountType().equalsIgnoreCase(PaymentCardType.Checking.toString())) {
                expiryMonth = Integer.parseInt(expiryDateString.substring(0, 2));
                expiryYear = Integer.parseInt(expiryDateString.substring(2, expiryDateString.length()));
            }

            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so the comparisons below add one to match the
            // one-based month parsed from the expiry.
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentYear = calendar.get(Calendar.YEAR);

            // Month index 29 days from today, used to judge whether the current month ends within
            // that window.
            calendar.add(Calendar.DATE, 29);
            int nextMonth = calendar.get(Calendar.MONTH);

            // Checking accounts and two wallet card types show no expiry label; for them the
            // parsed month and year stay 0 and are not compared.
            if (card.getAccountType().equalsIgnoreCase(PaymentCardType.Checking.toString())
                    || PaymentCardType.MASTERPASS.toString().equals(cardType)
                    || PaymentCardType.SAMSUNG_PAY.toString().equals(cardType)) {
                cardExpiryLabel.setVisibility(View.GONE);
            } else {
                // Expiring soon needs the expiry in the current month of the current two-digit
                // year, and the date 29 days ahead in a later month. Example: expiry month 3,
                // current index 2 (one-based 3) and nextMonth index 3 gives 3 + 1 > 3, so the
                // label shows; early in that month nextMonth is still 2 and it does not. In
                // December the nextMonth 0 wrap takes the place of the greater-than test.
                if ((expiryYear == currentYear % 100 && (nextMonth + 1 > expiryMonth || (expiryMonth == 12 && nextMonth == 0))) && (currentMonth + 1) == expiryMonth) {
                    cardExpiryLabel.setText(getResources().getString(R.string.payment_method_expiring_soon));
                    cardExpiryLabel.setVisibility(View.VISIBLE);
                } else if (currentYear % 100 > expiryYear
                        || (currentYear % 100 == expiryYear && (currentMonth + 1) > expiryMonth)) {
                    // Expired when the two-digit current year is past the expiry year, or the year
                    // matches and the one-based current month is past the expiry month; example:
                    // expiry month 2 with one-based current month 3 in the same year.
                    cardExpiryLabel.setText(getResources().getString(R.string.payment_method_expired));
                    cardExpiryLabel.setVisibility(View.VISIBLE);
                } else {
                    cardExpiryLabel.setVisibility(View.GONE);
                }
            }

            // The tag is what PaymentCardClickListener reads back to find the card's position and
            // gift flag.
            row.setTag(cardTag);
            row.setOnClickListener(paymentCardClickListener);
        }

        return row;
    }

    /**
     * Builds a gift row with label, expiry and balance; each value that resolves to empty or
     * "null" hides its own view.
     */
    private View createCardGiftWithLabel(String label, CardTag tag) {
        View row = View.inflate(this, R.layout.activity_wallet_gift_item, null);
        final TextView itemLabel = row.findViewById(R.id.wallet_item_label);
        final TextView itemExpiry = row.findViewById(R.id.wallet_item_expiry);
        final TextView itemAmount = row.findViewById(R.id.wallet_item_amount);

        itemLabel.setText(label);

        itemLabel.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        itemExpiry.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        itemAmount.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));

        setTextValueOrHide(itemExpiry, formatCardExpiry(tag.card.getExpiryDate()));
        // While the parent spinner is showing the balance is empty and hidden; otherwise a dollar
        // sign with dashes stands in until a real amount is found.
        String amountText = (parent.isSpinnerShowing()) ? "" : getResources().getString(R.string.dollar_sign) + "--";

        if (PaymentCardType.getPaymentCardType(tag.card.getAccountType()).equals(PaymentCardType.Gift)) {
            // A balance is shown only for a Gift account type whose amount is present and is not
            // the literal text "null".
            if ((tag.card.getGiftCardAmount() != null && !"null".equalsIgnoreCase(tag.card.getGiftCardAmount()))) {
                amountText = this.getResources().getString(R.string.dollar_sign) + tag.card.getGiftCardAmount();
            }
        }

        setTextValueOrHide(itemAmount, amountText);

        return row;
    }

    /**
     * Only hides; it never sets a view back to visible, which is enough here because rows are
     * inflated fresh on every redraw. A trimmed value of "null", any case, counts as absent.
     */
    private void setTextValueOrHide(TextView textView, String value) {

        if (value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null")) {
            textView.setText(value);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the expiry line or null. Four characters MMYY become MM20YY, three characters MYY
     * become M20YY, and other lengths pass unchanged; the result goes to convertCardExpToDate and
     * its day difference chooses the text.
     */
    private String formatCardExpiry(String expiryNumber) {
        int daysUntilExpiry = 0;

        if (expiryNumber != null && !expiryNumber.trim().isEmpty() && !expiryNumber.trim().equalsIgnoreCase("null")) {
            if (expiryNumber.length() == 4) { // no slashes
                expiryNumber = expiryNumber.substring(0, 2) + "20" + expiryNumber.substring(2);
            } else if (expiryNumber.length() == 3){
                expiryNumber = expiryNumber.substring(0, 1) + "20" + expiryNumber.substring(1);
            }

            LogUtility.debug("Gift Card Expiry Date " + expiryNumber);
            long dateDifferenceInDays = com.pelsania.speedpassplus.lib.utilities.Utilities.datesDifferenceDays(
                    com.pelsania.speedpassplus.lib.utilities.Utilities.convertCardExpToDate(expiryNumber));
            // A difference of 0 reads as expiring today and anything above 1 as a count of days;
            // exactly 1 or a negative value returns null, so setTextValueOrHide hides the line.
            if (dateDifferenceInDays == 0L) {
                return getResources().getString(R.string.carwash_expires_today);
            } else if (dateDifferenceInDays > 1L) {
                daysUntilExpiry = (int) dateDifferenceInDays;
                return getResources().getString(R.string.wallet_card_expires) + " " + Utilities.formattedDays(daysUntilExpiry, this);
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * True when the registration status is PENDING or ENROLLED in any case; a null status gives
     * false because the constant is the receiver of equalsIgnoreCase.
     */
    private boolean isACHCard(PaymentCard card) {
        return REGISTRATION_STATUS_KO.equalsIgnoreCase(card.getRegistrationStatus()) || REGISTRATION_STATUS_ENROLLED.equalsIgnoreCase(card.getRegistrationStatus());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 comes from both the apply web view and the complete-application screen.
        // Only an OK result with a true SMART_CARD_RESULT_KEY refetches the cards; every other
        // result, including a false flag after its alert, falls through to the immediate redraw.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("SMART_CARD_RESULT_KEY")) {
                    boolean wasOnboarded = data.getBooleanExtra("SMART_CARD_RESULT_KEY", false);
                    if (wasOnboarded) {
                        // refresh the card list and the wallet screen
                        getCardList();
                        // Returning skips the immediate redraw, since the card list callback
                        // redraws once fresh data is in the session.
                        return;
                    } else {
                        DialogUtility.createAlertDialog(this, getString(R.string.smart_card_onboarding_error_title),
                                getString(R.string.smart_card_onboarding_error_message));
                    }
                }
            }
        }

        // Redraw the wallet on return
        initialiseUI();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always reports None; the banner logic reads TransactionSession.smartCardStatus instead of
     * this method.
     */
    public SmartCardStatus getSmartCardStatus() {
        return SmartCardStatus.None;
    }


    /**
     * Shows the parent spinner and posts a card list request. The spinner is hidden by
     * processAfterCardList or fetchSmartCard when the request returns, or here when offline or
     * when building the request fails.
     */
    void getCardList() {
        parent.showSpinner();
        try {
            isRefreshingCards = true;

            JSONObject reqJson = new JSONObject();
            // The request carries the session token and data center from the session, plus
            // language and residency from string resources.
            reqJson.put("sessionToken", TransactionSession.sessionToken);
            reqJson.put("dataCenter", TransactionSession.dataCenter);
            reqJson.put("language_locale", getResources().getString(R.string.language));
            reqJson.put("residency", getResources().getString(R.string.residency));

            SppBaseActivity v = WalletActivity.this;
            if (NetworkUtility.isOnline(this, true)) {
                PaymentImplementation paymentImplentation = new PaymentImplementation();
                paymentImplentation.getPaymentCardList(RequestType.GET_CARD_LIST, reqJson, v, new GetCardListResponse() {
                    @Override
                    public void onSuccess(List paymentcardResponse) {
                        LogUtility.debug("Card list Success ");
                        processAfterCardList();
                        // Cleared after processAfterCardList returns, which can be before a smart
                        // card fetch it started has finished.
                        isRefreshingCards = false;
                    }

                    @Override
                    public void onFailure(String message) {
                        LogUtility.debug("card list Failure " + message);
                        processAfterCardList();
                        isRefreshingCards = false;
                    }
                });
            } else {
                // Offline, the spinner is hidden without a redraw, so the screen keeps its
                // previous rows.
                parent.hideSpinner();
                isRefreshingCards = false;
            }

        } catch (Exception ex) {
            parent.hideSpinner();
            isRefreshingCards = false;
            LogUtility.error(this.getClass().getSimpleName(), ex);
        }
    }

    private void processAfterCardList() {
        // Only a PENDING smart card status triggers a fresh smart card fetch; every other status,
        // and null, redraws at once.
        if (TransactionSession.smartCardStatus != null && SmartCardStatus.PENDING.equals(TransactionSession.smartCardStatus)) {
            fetchSmartCard();
        } else {
            parent.hideSpinner();
            updateUserSettingsForDefaultSamsungPay();
            initialiseUI();
        }
    }

    /*
     * When Google Pay is the stored default but is not ready, and there are no payment cards while
     * Samsung Pay is ready, makes Samsung Pay the default payment method and saves that setting.
     */
    private void updateUserSettingsForDefaultSamsungPay() {
        if (TransactionSession.getGooglePayStatus() != GooglePayStatus.READY
                && TransactionSession.isGooglePayDefaultPaymentMethod()
                && (TransactionSession.getPaymentCardList() == null || TransactionSession.getPaymentCardList().size() == 0)
                && TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready
                && !TransactionSession.getSPayDefaultPaymentMethod()) {
            TransactionSession.setSPayDefaultPaymentMethod(true);
            Utilities.updateDefaultPaymentUserSettings(this, true,false,null,null);
        } }

    /**
     * Success, failure and a failed request build all run the same three steps: hide the spinner,
     * correct the default wallet setting, then redraw.
     */
    void fetchSmartCard() {

        try {
            JSONObject reqJson = new JSONObject();
            reqJson.put("sessionToken", TransactionSession.sessionToken);
            reqJson.put("dataCenter", TransactionSession.dataCenter);
            reqJson.put("language_locale", getResources().getString(R.string.language));
            reqJson.put("residency", getResources().getString(R.string.residency));

            SmartCardImplementation smartcardImplementation = new SmartCardImplementation();
            smartcardImplementation.fetchSmartCardStatus(RequestType.GET_SMART_CARD_STATUS, reqJson, this, new ApplyCardResponse() {
                @Override
                public void onSuccess(SmartCard smartCardResponse) {
                    parent.hideSpinner();
                    updateUserSettingsForDefaultSamsungPay();
                    initialiseUI();
                }

                @Override
                public void onFailure(String errorMessage) {
                    parent.hideSpinner();
                    updateUserSettingsForDefaultSamsungPay();
                    initialiseUI();
                }
            });
        } catch (Exception ex) {
            parent.hideSpinner();
            LogUtility.debug("Failure get smart card status" + ex.toString());
            updateUserSettingsForDefaultSamsungPay();
            initialiseUI();
        }
    }

    private class PaymentCardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag was set in createCardForPosition; its position is the card's index in the
            // session card list and is sent to the edit screen along with the gift flag.
            CardTag cardTag = (CardTag) v.getTag();
            Intent addInfo = new Intent(WalletActivity.this, EditPaymentActivity.class);
            addInfo.putExtra(WALLET_ACTIVITY_SELECTED_CARD_KEY, cardTag.position);
            addInfo.putExtra(WALLET_ACTIVITY_IS_GIFT_CARD_KEY, cardTag.isGiftCard);
            startActivity(addInfo);
        }
    }


    /**
     * Links a drawn row to its card, the card's index in the session list and whether it is drawn
     * as a gift card.
     */
    private class CardTag {
        CardTag(PaymentCard card, int pos, boolean isGift) {
            this.card = card;
            this.position = pos;
            this.isGiftCard = isGift;
        }

        PaymentCard card;
        int position;
        boolean isGiftCard;
    }
}
