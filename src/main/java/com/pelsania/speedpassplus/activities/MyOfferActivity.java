/*
 * Shows the user's progress in a three-step loyalty promotion. onCreate reads the shared
 * TransactionSession (the promotion opt-in setting, the promotion-active flag, the promotion state
 * and the first loyalty card). From these it picks one MyOfferActivityState and a round number,
 * and passes both to managePromotion. managePromotion sets the title and message, then uses the
 * round to animate placeholders or checkmarks and, at round 3, to reveal the action button for the
 * state. initUI must run before applyFonts and managePromotion, because both use the view fields
 * it fills.
 */
package com.pelsania.speedpassplus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.common.Constants;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.SocialSharing;
import com.pelsania.speedpassplus.widgets.MenuDialog;

public class MyOfferActivity extends SppBaseActivity {

    private Button mHome;
    private Button mBtnViewAvailablePoints;
    private Button mBtnFinishSignup;
    private Button mBtnAddPlentiCard;
    private Button mBtnTakeAction;
    private Button mBtnCallPlenti;

    private TextView textPromotionTitle;
    private TextView textPromotionMessage;
    private TextView textUpCD;
    private TextView textCD;
    private TextView textBottomCD;

    private TextView titlePromotion;
    private TextView aboutPromotion;

    private RelativeLayout promotionPoints;
    private FrameLayout point1;
    private FrameLayout point2;
    private FrameLayout point3;
    private ImageView point11;
    private ImageView point22;
    private ImageView point33;
    private Animation expandIn1;
    private Animation expandIn2;
    private Animation expandIn3;
    private View socialSharingButton;

    private LoyaltyCard mCard;

    /**
     * Each card-based value picks a block of four string resources in managePromotion (NORMAL at
     * offset 0, then 4, 8, 12 and 16). PROMOTION_ENDED, OPTED_OUT and
     * TROUBLE_LOAD__PROMOTE_POINTS_TO_ACCOUNT use fixed strings instead.
     */
    public enum MyOfferActivityState{
        NORMAL,
        UNFINISHED_PLENTI_SETUP,
        PLENTI_CARD_REQUIRED,
        UNTIL_YOU_TAKE_ACTION,
        AND_TAKE_ACTION,
        PROMOTION_ENDED,
        TROUBLE_LOAD__PROMOTE_POINTS_TO_ACCOUNT,
        OPTED_OUT;

        /**
         * BLOCKED and PENDING share one state, and so do ANONYMOUS and PARTIAL. ACTIVE, and any
         * status without a case here, yields NORMAL. A null status would make the switch throw;
         * onCreate avoids that by substituting NO_CARD when no card with a status was found.
         */
        public static MyOfferActivityState fromLoyaltyCardStatus(LoyaltyCardStatus status){
            switch(status){
                case NO_CARD:
                    return PLENTI_CARD_REQUIRED;
                case BLOCKED:
                case PENDING:
                    return UNTIL_YOU_TAKE_ACTION;
                case ANONYMOUS:
                case PARTIAL:
                    return UNFINISHED_PLENTI_SETUP;
                case IN_ACTIVE:
                    return AND_TAKE_ACTION;
                case ACTIVE:
                    return  NORMAL;
            }
            return NORMAL;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myoffer_weighted);

        setBackground();
        socialSharingButton = SocialSharing.init(this);
        // Three separate Animation objects are loaded so that each can carry its own start offset.
        // With offsets of 0, 300 and 600 ms, the three points appear one after another.
        expandIn1 = AnimationUtils.loadAnimation(this,
                R.anim.fade_expand);
        expandIn2 = AnimationUtils.loadAnimation(this,
                R.anim.fade_expand);
        expandIn3 = AnimationUtils.loadAnimation(this,
                R.anim.fade_expand);
        expandIn2.setStartOffset(300);
        expandIn3.setStartOffset(600);

        // initUI has to come first, because applyFonts and every managePromotion call dereference
        // the views it looks up.
        initUI();
        applyFonts();
        // Any exception while reading the session is logged, and the screen keeps its layout
        // defaults; the menu dialog is still dismissed afterwards.
        try{
            // Only the first card in the list counts, and only if it has a status. Otherwise mCard
            // stays null and is treated as NO_CARD below.
            if(TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0 && TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() != null)
                mCard = TransactionSession.lstLoyaltyCards.get(0);
            // Opting out overrides every other promotion condition.
            if(!TransactionSession.userSettings.getPromotion_Opt_In())
                managePromotion(MyOfferActivityState.OPTED_OUT, 0);

            //Promotion checked to see if applied and active
            else if(TransactionSession.getPromotionActive() != null && TransactionSession.getPromotionActive()){
                    // An active promotion with no state object is shown as ended. With a state,
                    // either no claim date or a date that passes the 504-hour window check
                    // continues to the round logic.
                    if (TransactionSession.getPromotionState() != null) {

                        //Date for promotion end (3 weeks or 504 hours)
                        if ((TransactionSession.getPromotionState().getRewardClaimDate() != null && Utilities.checkTransactionTimeFrame(Utilities.convertStringToDateTime(TransactionSession.getPromotionState().getRewardClaimDate()), 0, 504))
                                || (TransactionSession.getPromotionState().getRewardClaimDate() == null)) {

                            // A state of 3 with no claim date and the not-loaded flag set shows
                            // the trouble message, with all three checkmarks.
                            if (TransactionSession.getPromotionState().getPromotionState() == 3 && TransactionSession.getPromotionState().getRewardClaimDate() == null
                                    && TransactionSession.getPromotionState().getShowPointsNotLoadedMessage()) {
                                managePromotion(MyOfferActivityState.TROUBLE_LOAD__PROMOTE_POINTS_TO_ACCOUNT, 3);
                            } else {
                                // Otherwise the state comes from the card status and the round
                                // from the promotion state. Example: a PARTIAL card at promotion
                                // state 2 gives UNFINISHED_PLENTI_SETUP with round 2, which loads
                                // title and message 6 and two checkmarks.
                                managePromotion(MyOfferActivityState.fromLoyaltyCardStatus((mCard == null) ? LoyaltyCardStatus.NO_CARD : mCard.getLoyaltyCardStatus()), (TransactionSession.getPromotionState() != null ? TransactionSession.getPromotionState().getPromotionState() : 0));

                            }
                        } else if (!Utilities.checkTransactionTimeFrame(Utilities.convertStringToDateTime(TransactionSession.getPromotionState().getRewardClaimDate()), 0, 504)) {
                            // Reached only when a claim date exists and failed the window check
                            // above, so the promotion is treated as over.
                            managePromotion(MyOfferActivityState.PROMOTION_ENDED, 0);
                        }
                    } else {
                        managePromotion(MyOfferActivityState.PROMOTION_ENDED, 0);
                    }
            }
            else {
                managePromotion(MyOfferActivityState.PROMOTION_ENDED, 0);
            }
        }
        catch(Exception ex){
            LogUtility.error("My Offer On Create", ex);
        }
        // Runs whether or not the promotion logic threw.
        MenuDialog.dismissMenuDialog();
    }





    /**
     * Looks up every view field used later. The about link opens the same EarnProgURL page as
     * btn_about.
     */
    private void initUI(){
        mHome = findViewById(R.id.label_home);
        mBtnViewAvailablePoints = findViewById(R.id.btn_view_available_points);
        mBtnFinishSignup = findViewById(R.id.btn_finish_signup);
        mBtnAddPlentiCard = findViewById(R.id.btn_add_plenti_card);
        mBtnTakeAction = findViewById(R.id.btn_take_action);
        mBtnCallPlenti = findViewById(R.id.btn_call_pelsania);

        textPromotionTitle = findViewById(R.id.textViewPromotionTitle);
        textPromotionMessage = findViewById(R.id.textViewPromotionMessage);
        textUpCD = findViewById(R.id.textUpCountDown);
        textCD = findViewById(R.id.textCountDown);
        textBottomCD = findViewById(R.id.textBottomCountDown);
        titlePromotion = findViewById(R.id.promotionTitle);
        aboutPromotion = findViewById(R.id.about_link);
        aboutPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.pelsania.speedpassplus.utilities.Utilities.displayWebView(MyOfferActivity.this, getResources().getString(R.string.EarnProgURL));
            }
        });
        promotionPoints = findViewById(R.id.promotionPoints);
        point1 = findViewById(R.id.point1) ;
        point2 = findViewById(R.id.point2) ;
        point3 = findViewById(R.id.point3) ;
        point11 = findViewById(R.id.point11) ;
        point22 = findViewById(R.id.point22) ;
        point33 = findViewById(R.id.point33) ;
    }

    /**
     * Depends on initUI having filled the fields; the three txtView labels are looked up only
     * here, just to set their font.
     */
    private void applyFonts(){
        mHome.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT ));
        mBtnViewAvailablePoints.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT ));
        mBtnFinishSignup.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT ));
        mBtnAddPlentiCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT ));
        mBtnTakeAction.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT ));
        titlePromotion.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT ));
        textPromotionTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT ));
        textPromotionMessage.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT ));
        textUpCD.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT ));
        textCD.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT ));
        textBottomCD.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT ));
        aboutPromotion.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT ));
        mBtnCallPlenti.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT ));

        TextView view1 = findViewById(R.id.txtView1);
        view1.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        TextView view2 = findViewById(R.id.txtView2);
        view2.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        TextView view3 = findViewById(R.id.txtView3);
        view3.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));



    }

    /**
     * Turns a hidden point image into a visible checkmark on a bordered background; used once per
     * completed round.
     */
    private void markAsChecked(ImageView image){
        image.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.icon_blue_checkmark);
        image.setBackgroundResource(R.drawable.rounded_button_white_border);

    }
    /**
     * Fills the three countdown texts only when the days left are at or below the threshold.
     * Example: with threshold 5, one day left shows "1" with the singular bottom string, three
     * days use the plural string, and seven days leave the texts unchanged. Missing values skip
     * the update, and errors are only logged.
     */
    private void showPromotionTimeLeft(){
        try{

            if(TransactionSession.getPromotionState() != null && TransactionSession.getPromotionState().getNumberofDaysLeft() != null
                    && TransactionSession.getPromotionState().getThreshold() != null && TransactionSession.getPromotionState().getNumberofDaysLeft().compareTo(TransactionSession.getPromotionState().getThreshold()) <= 0){
                textUpCD.setText(getString(R.string.loyalty_promotiontimelefttop));
                textCD.setText(String.valueOf(TransactionSession.getPromotionState().getNumberofDaysLeft()));
                if(TransactionSession.getPromotionState().getNumberofDaysLeft().intValue() == 1){
                    textBottomCD.setText(getString(R.string.loyalty_promotiondayleftbottom));
                }
                else{
                    textBottomCD.setText(getString(R.string.loyalty_promotiondaysleftbottom));
                }
            }
        }
        catch(Exception ex){
            LogUtility.error("Promotion State Error", ex);
        }
    }

    /**
     * The round is expected to be 0 to 3. For card-based states it is added to the state's offset
     * to build resource names: UNTIL_YOU_TAKE_ACTION at round 1 reads loyalty_promotion_title13
     * and loyalty_promotion_message13. Any other round still sets the text but matches no case in
     * the animation switch.
     */
    private void managePromotion(MyOfferActivityState state, int round){
        // Made visible first, in case it was left GONE earlier; it is hidden again below if it
        // ends up empty.
        textPromotionTitle.setVisibility(View.VISIBLE);
        switch (state){
            case NORMAL:
                // NORMAL uses the round directly, so its names end in 0 to 3, just below the
                // 4-wide block of the next state.
                textPromotionTitle.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_title" + round));
                textPromotionMessage.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_message" + round));

                break;
            case UNFINISHED_PLENTI_SETUP:
                textPromotionTitle.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_title" + (round+4)));
                textPromotionMessage.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_message" + (round+4)));
                break;
            case PLENTI_CARD_REQUIRED:
                textPromotionTitle.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_title" + (round+8)));
                textPromotionMessage.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_message" + (round+8)));
                break;
            case UNTIL_YOU_TAKE_ACTION:
                textPromotionTitle.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_title" + (round+12)));
                textPromotionMessage.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_message" + (round+12)));

                break;
            case AND_TAKE_ACTION:

                textPromotionTitle.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_title" + (round+16)));
                textPromotionMessage.setText(Utilities.getStringResourceByName(this, "loyalty_promotion_message" +  (round+16)));

                break;
            case PROMOTION_ENDED:
                textPromotionTitle.setText(getString(R.string.loyalty_promotion_ended_title));
                textPromotionMessage.setText(getString(R.string.loyalty_promotion_ended_message));
                // INVISIBLE hides the points row but keeps its layout space.
                promotionPoints.setVisibility(View.INVISIBLE);
                break;
            case OPTED_OUT:
                textPromotionTitle.setText("");
                textPromotionMessage.setText(getString(R.string.loyalty_promotion_opted_out_message));
                promotionPoints.setVisibility(View.INVISIBLE);
                break;
            // Shows the call button. The empty title set here is then hidden by the length check
            // below.
            case TROUBLE_LOAD__PROMOTE_POINTS_TO_ACCOUNT:
                textPromotionTitle.setText("");
                textPromotionMessage.setText(getString(R.string.loyalty_promotion_have_trouble_add_points));
                mBtnCallPlenti.setVisibility(View.VISIBLE);
            default:
                break;
        }
        // An empty title is taken out of the layout, so it leaves no gap. This happens for
        // OPTED_OUT, for the trouble state, and for any resource that resolves to empty text.
        if(textPromotionTitle.getText().length() == 0){
            textPromotionTitle.setVisibility(View.GONE);
        }
        // Round 0 fades in the three empty point frames with their staggered offsets. Rounds 1 to
        // 3 mark that many checkmarks and animate them over 1000 ms each.
        switch (round)
        {
            case 0:
                point1.startAnimation(expandIn1);
                point2.startAnimation(expandIn2);
                point3.startAnimation(expandIn3);
                break;
            case 1:
                markAsChecked(point11);
                // setDuration changes the shared Animation objects, and the start offsets set in
                // onCreate still apply.
                expandIn1.setDuration(1000);
                point11.startAnimation(expandIn1);
                break;
            case 2:
                markAsChecked(point11);
                markAsChecked(point22);
                expandIn1.setDuration(1000);
                expandIn2.setDuration(1000);
                point11.startAnimation(expandIn1);
                point22.startAnimation(expandIn2);
                break;
            case 3:
                markAsChecked(point11);
                markAsChecked(point22);
                markAsChecked(point33);
                expandIn1.setDuration(1000);
                expandIn2.setDuration(1000);
                expandIn3.setDuration(1000);
                point11.startAnimation(expandIn1);
                point22.startAnimation(expandIn2);
                point33.startAnimation(expandIn3);
                // Action buttons appear only at round 3. The ended, opted-out and trouble states
                // have no case here, so they reveal nothing further. PLENTI_CARD_REQUIRED shows no
                // sharing button, and only it and AND_TAKE_ACTION show the day countdown.
                switch (state){
                    case NORMAL:
                        mBtnViewAvailablePoints.setVisibility(View.VISIBLE);
                        socialSharingButton.setVisibility(View.VISIBLE);
                        break;
                    case UNFINISHED_PLENTI_SETUP:
                        mBtnFinishSignup.setVisibility(View.VISIBLE);
                        socialSharingButton.setVisibility(View.VISIBLE);
                        break;
                    case PLENTI_CARD_REQUIRED:
                        mBtnAddPlentiCard.setVisibility(View.VISIBLE);
                        showPromotionTimeLeft();
                        break;
                    case UNTIL_YOU_TAKE_ACTION:
                        mBtnTakeAction.setVisibility(View.VISIBLE);
                        socialSharingButton.setVisibility(View.VISIBLE);
                        break;
                    case AND_TAKE_ACTION:
                        mBtnViewAvailablePoints.setVisibility(View.GONE);
                        mBtnTakeAction.setVisibility(View.VISIBLE);
                        socialSharingButton.setVisibility(View.VISIBLE);
                        showPromotionTimeLeft();
                        break;
                }
                break;
        }
    }



    /**
     * Opens the same earning-program page as the about link set up in initUI.
     */
    public void btn_about(View view) {
        com.pelsania.speedpassplus.utilities.Utilities.displayWebView(this, getResources().getString(R.string.EarnProgURL));
    }


    /**
     * Passes the customer service number and the call prompt text to makeCall.
     */
    public void btn_call_pelsania(View view) {



                com.pelsania.speedpassplus.utilities.Utilities.makeCall(this,
                        getResources().getString(R.string.loyalty_customer_service_number), true, getResources().getString(R.string.call_text));
    }


    /**
     * Only request code 1002 is handled. The phonePermission flag is saved as true in the
     * spPermissionStatus preferences before the result is checked, so it is stored whether the
     * request was granted or denied. An empty result array, from a cancelled request, shows no
     * dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1002: {
                SharedPreferenceUtil.save(this.getApplicationContext(), "spPermissionStatus", Constants.phonePermission, true);
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String mMessage = getResources().getString(R.string.loyalty_customer_service_number);
                    DialogInterface.OnClickListener buttonHandler =
                             new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     // Confirming the dialog places the call using the Call string
                                     // resource.
                                     com.pelsania.speedpassplus.utilities.Utilities.makeCall(MyOfferActivity.this,
                                             MyOfferActivity.this.getResources().getString(R.string.Call));
                                 }
                             };
                    DialogUtility.createConfirmationDialog(this, mMessage, buttonHandler, "<b>" + getString(R.string.btnCancel) + "</b>", null, getResources().getString(R.string.call_text));
                }

                break;
            }

            default:
                break;
        }
    }




    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a HomeActivity already in the task and drops the activities
     * above it. finish then closes this screen as well.
     */
    public void btn_home(View view) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Sends RELOAD_BALANCE with the value 1 to MyPlentiActivity and closes this screen.
     */
    public void btn_myplenti(final View view) {
        Intent intent = new Intent(this, MyPlentiActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("RELOAD_BALANCE", 1);
        startActivity(intent);
        finish();
    }


}
