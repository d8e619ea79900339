/*
 * Offers the customer a set of loyalty point redemption amounts for the active card and records
 * the choice in TransactionSession before moving on. isRewardPlus decides, from the card list,
 * between the reward-plus and Plenti layouts, item views and point ladders. onCreate picks the
 * layout, intialiseUI asks getPointsList for the ladder, and addButtons turns each entry into a
 * clickable row. Tapping a row or "no thanks" writes the chosen redeem value (0 for no thanks)
 * into TransactionSession.selectedPlentiValue and calls nextActivity. nextActivity returns to the
 * previous screen when the screen was launched with the "back" extra, or opens
 * AuthorizePumpActivity otherwise.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class UsePlentiActivity extends SppBaseActivity {
    /**
     * Set from the "back" intent extra: true hides home, shows back and makes nextActivity return
     * instead of opening pump authorisation. It stays null when onCreate returns early on an
     * expired session.
     */
    Boolean mBack;
    Button noThanksView;
    Button mBackButton;
    Button mHomeButton;
    List plentiButtons = null;
    /**
     * Reassigned on each addButtons pass, so it ends up referring to the last row's clickable
     * layout.
     */
    LinearLayout usePlentiLayout;
    TextView title_use_plenti;
    TextView mSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRewardPlus())
            setContentView(R.layout.activity_use_rewardplus);
        else
            setContentView(R.layout.activity_use_plenti);

        setBackground();

        // On an expired session the activity stops here with the layout shown but no rows, click
        // listeners, fonts or back flag set.
        if (Utilities.isSessionExpired(this))
            return;
        mBack = getIntent().getBooleanExtra("back", false);

        intialiseUI();
    }

    private void intialiseUI() {

        // A null list, from an empty card list or no active card, adds no buttons; only
        // "no thanks" and navigation remain.
        plentiButtons = getPointsList();
        if (plentiButtons != null) {
            addButtons(plentiButtons);
        }

        noThanksView = findViewById(R.id.no_thanks_view);
        mBackButton = findViewById(R.id.back_button);
        mHomeButton = findViewById(R.id.label_home);

        title_use_plenti = findViewById(R.id.title_use_plenti);
        mSubTitle = findViewById(R.id.sub_title_use_plenti);

        noThanksView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // No thanks records a zero redemption and, unlike a row tap, leaves
                // selectedLoyaltyCard as it was.
                TransactionSession.selectedPlentiValue = 0;
                nextActivity();

            }
        });

        mHomeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),
                        HomeActivity.class);
                // CLEAR_TOP brings an existing HomeActivity forward and removes the activities
                // above it, and finish also drops this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });
        if (mBack) {
            mHomeButton.setVisibility(View.GONE);
            mBackButton.setVisibility(View.VISIBLE);
        } else {
            mHomeButton.setVisibility(View.VISIBLE);
            mBackButton.setVisibility(View.GONE);
        }

        applyFonts();
    }

    /**
     * Returns null when there are no cards or no active card, and otherwise the ladder for the
     * card type. isRewardPlus looks at every card, while the ladder is built from the active card
     * only.
     */
    private List<LoyaltyDetails> getPointsList() {

        List<LoyaltyDetails> lstPoints = null;

        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
            LoyaltyCard loyalty = TransactionSession.getActiveLoyaltyCard();
            if (isRewardPlus() && loyalty != null) {
                lstPoints = getRewardPointsList(loyalty);
            } else if (loyalty != null) {
                lstPoints = getPlentiPointsList(loyalty);
            }
        }
        return lstPoints;
    }

    /**
     * Builds the reward-plus ladder from the smaller of the balance and the max redeem units.
     */
    private List<LoyaltyDetails> getRewardPointsList(LoyaltyCard reward) {
        List<LoyaltyDetails> lstPoints = new ArrayList<LoyaltyDetails>();
        int conversionRatio = reward.getConversionRatio();
        int min = reward.getMinRedeemUnits();
        int max = Math.min(reward.getBalance().intValue(), reward.getMaxRedeemUnits().intValue());
        // Below 500 units there is one entry per whole redeem step: with max 350 and ratio 100,
        // step is 3 and values 1, 2 and 3 are offered. A max below the ratio yields an empty list.
        if (max < 500) {
            int step = max / conversionRatio;
            for (int value = 1; value <= step; value++) {
                // Which LoyaltyDetails constructor this binds to depends on whether
                // getConversionRatio returns int or Integer; see the two constructors.
                lstPoints.add(new LoyaltyDetails(value, reward.getConversionRatio()));
            }
        } else {
            LogUtility.debug("getRewardPointsList MAX REDEEM >>" + max);
            // From 500 up there are four entries, at min, after one and two thirds-steps, and at
            // max, each floored to a hundred units, with redeemValue set to the units divided by
            // the ratio. For example, min 500, max 2000 and ratio 100 give 500/5, 1000/10, 1500/15
            // and 2000/20.
            int value = min / 100 * 100;
            lstPoints.add(new LoyaltyDetails(value, value / conversionRatio));

            int step = (max - min) / 3;
            value = (value + step) / 100 * 100;
            lstPoints.add(new LoyaltyDetails(value, value / conversionRatio));

            value = (step + value) / 100 * 100;
            lstPoints.add(new LoyaltyDetails(value, value / conversionRatio));

            value = max / 100 * 100;
            lstPoints.add(new LoyaltyDetails(value, value / conversionRatio));
        }
        return lstPoints;
    }

    /**
     * Works in whole redeem units: balance and max redeem are divided by the ratio with integer
     * division before Math.min, so max is always a whole number.
     */
    private List<LoyaltyDetails> getPlentiPointsList(LoyaltyCard plenti) {
        List<LoyaltyDetails> lstPoints = new ArrayList<LoyaltyDetails>();
        double min = plenti.getMinRedeemUnits() / plenti.getConversionRatio();
        Integer balance = plenti.getBalance().intValue() / plenti.getConversionRatio();
        double max = Math.min(plenti.getMaxRedeemUnits().intValue() / plenti.getConversionRatio(),balance);
        // A max of 2 to 4 lists every whole value from 2 up to max. A max below 2 leaves the list
        // empty, so no rows are added.
        if (max == 2) {
            lstPoints.add(new LoyaltyDetails(2, plenti.getConversionRatio()));

        } else if (max == 3) {
            lstPoints.add(new LoyaltyDetails(2, plenti.getConversionRatio()));

            lstPoints.add(new LoyaltyDetails(3, plenti.getConversionRatio()));

        } else if (max == 4) {
            lstPoints.add(new LoyaltyDetails(2, plenti.getConversionRatio()));
            lstPoints.add(new LoyaltyDetails(3, plenti.getConversionRatio()));
            lstPoints.add(new LoyaltyDetails(4, plenti.getConversionRatio()));

        } else if (max >= 5) {
            // From 5 up there are four entries: min, min plus one and two rounded thirds of the
            // gap, and max. For example, min 2 and max 10 give step round(2.67) = 3 and values 2,
            // 5, 8 and 10.
            double step = Math.round((max - min) / 3);
            LogUtility.debug("Round Value "+step+" "+max +" "+min);
            lstPoints.add(new LoyaltyDetails((int) min, plenti.getConversionRatio()));
            min = step + min;
            lstPoints.add(new LoyaltyDetails((int) min, plenti.getConversionRatio()));
            min = step + min;
            lstPoints.add(new LoyaltyDetails((int) min, plenti.getConversionRatio()));
			lstPoints.add(new LoyaltyDetails((int)max, plenti.getConversionRatio()));
        }

        return lstPoints;
    }

    /**
     * True when any card in the session list has type EMR. Any exception while scanning, such as a
     * null list or a card with a null type, also yields true. The list is rescanned on every call,
     * including several times per row in addButtons.
     */
    private final boolean isRewardPlus() {

        try {
            for (LoyaltyCard loyaltyCard : TransactionSession.lstLoyaltyCards) {
                if (loyaltyCard.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR)) {
                    return true;
                }
            }
        } catch (Exception emptyTry) {
            return true;
        }
        return false;
    }

    /**
     * With the back flag it pops this screen through the base back handling. Otherwise it starts
     * AuthorizePumpActivity and leaves this screen on the stack.
     */
    public void nextActivity() {
        Intent mIntent;
        if (mBack) {
            super.onBackPressed();
        } else {

            mIntent = new Intent(this, AuthorizePumpActivity.class);
            startActivity(mIntent);
        }
    }

    private void applyFonts(TextView control, FontType fontType) {
        control.setTypeface(FontUtil.getTypeface(this, fontType));
    }

    private void applyFonts() {
        mBackButton.setTypeface(FontUtil.getTypeface(this,
                FontType.BUTTON_FONT));
        if (isRewardPlus()) {
            noThanksView.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
        } else {
            noThanksView.setTypeface(FontUtil.getTypeface(this,
                    FontType.EDITTEXT_FONT));
        }
        title_use_plenti.setTypeface(FontUtil.getTypeface(this,
                FontType.EDITTEXT_FONT));
        mSubTitle.setTypeface(FontUtil.getTypeface(this, FontType.EDITTEXT_FONT));
        mHomeButton.setTypeface(FontUtil.getTypeface(this,
                FontType.BUTTON_FONT));
    }

    public void goBack(View view) {
        super.onBackPressed();
    }

    /**
     * Inflates one item layout per entry into the reward or Plenti container. Every row gets 30 px
     * vertical margins, because setMargins takes pixels, and all rows share one LayoutParams
     * instance.
     */
    private void addButtons(List<LoyaltyDetails> plentiButtons) {

        LinearLayout mainLayout = findViewById(isRewardPlus() ? R.id.use_reward_btn : R.id.use_plenti_btn);

        LayoutParams linearLayoutParam =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayoutParam.setMargins(0, 30, 0, 30);

        for (int i = 0; i < plentiButtons.size(); i++) {

            final LoyaltyDetails plentiValuePoints = plentiButtons.get(i);

            final View rewardPlusLayout = View.inflate(this, isRewardPlus() ? R.layout.use_reward_item : R.layout.use_plenti_item, null);
            mainLayout.addView(rewardPlusLayout, linearLayoutParam);

            TextView btnView = rewardPlusLayout.findViewById(R.id.label_name);

            // The holder carries the redeem value on the row's tag, so the click logic reads it
            // from the clicked view rather than from the loop.
            LoyaltyViewHolder loyaltyVH = new LoyaltyViewHolder();
            loyaltyVH.textView_name = btnView;

            if (isRewardPlus()) {
                loyaltyVH.textView_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                // Reward rows show one label, such as "500 pts for up to $5 off". Plenti rows
                // split points and dollars across label_name and label_price, and textView_price
                // stays null in the holder for reward rows.
                btnView.setText(plentiValuePoints.getName() + " pts for up to $" + plentiValuePoints.getRedeemValue() + " off");
            } else {
                btnView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
                applyFonts(loyaltyVH.textView_name, FontUtil.FontType.EDITTEXT_FONT);
                loyaltyVH.textView_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                btnView.setText(plentiValuePoints.getName() + " pts");

                TextView textView_price = rewardPlusLayout.findViewById(R.id.label_price);
                textView_price.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
                textView_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textView_price.setText("$" + plentiValuePoints.getRedeemValue() + " off");
                loyaltyVH.textView_price = textView_price;
            }

            if (isRewardPlus()) {
                btnView.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
            }
            loyaltyVH.reedeemValue = plentiValuePoints.getRedeemValue();
            usePlentiLayout = rewardPlusLayout.findViewById(isRewardPlus() ? R.id.use_reward_item_layout : R.id.use_plenti_item_layout);
            usePlentiLayout.setTag(loyaltyVH);
            usePlentiLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtility.debug("Clicked");
                    LoyaltyViewHolder loyaltyVH = (LoyaltyViewHolder) v.getTag();
                    // A row tap also records the card being redeemed, taking the active card at
                    // tap time.
                    TransactionSession.selectedLoyaltyCard = TransactionSession.getActiveLoyaltyCard();
                    TransactionSession.selectedPlentiValue = loyaltyVH.reedeemValue;
                    nextActivity();

                }
            });

        }
    }

    /**
     * One ladder entry: the point count shown as text, and the redeem value carried to
     * TransactionSession when its row is tapped.
     */
    private class LoyaltyDetails {
        String name;
        Integer redeemValue;

        /**
         * Chosen when the second argument is an Integer: the name becomes the product of both
         * arguments and redeemValue the first. For example, (3, 100) gives name "300" and redeem
         * value 3.
         */
        LoyaltyDetails(int conversionRatio, Integer reedeem) {
            this.name = String.valueOf(reedeem * conversionRatio);
            this.redeemValue = conversionRatio;
        }

        /**
         * Chosen for two ints: name is the first argument as text and redeemValue is the second.
         * For example, (500, 5) gives "500" and 5.
         */
        LoyaltyDetails(int value, int reedeem) {
            this.name = String.valueOf(value);
            this.redeemValue = reedeem;
        }

        String getName() {
            return name;
        }

        void setName(String name) {
            this.name = name;
        }

        Integer getRedeemValue() {
            return redeemValue;
        }

        void setRedeemValue(Integer redeemValue) {
            this.redeemValue = redeemValue;
        }
    }

    /**
     * Tag object for a row; only reedeemValue is read back, by the row click listener.
     */
    public class LoyaltyViewHolder {
        TextView textView_name;
        TextView textView_price;
        Integer reedeemValue;

    }

}
