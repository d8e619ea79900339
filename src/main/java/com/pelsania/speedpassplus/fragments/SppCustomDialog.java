/*
 * Shows one of several rewards-program prompts in a dialog, chosen by an integer scenario type
 * kept in the fragment arguments. newInstance puts the type in the bundle, onCreate reads it into
 * mEmrPlusDialogType, and onCreateView picks one of three layouts from it. Each onStart then looks
 * the widgets up on the dialog, gives fonts and click listeners to those the type uses, and fills
 * in the image and text. A button click dismisses the dialog, then may open another screen and
 * record an analytics event whose labels depend on the type.
 */
package com.pelsania.speedpassplus.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusLoyaltyDetails;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusPartialEnrollmentFormActivity;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusPinNotVerifiedActivity;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.addCard.AddCardFormActivity;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.getCard.enrollmentForm.RewardsPlusEnrollmentFormActivity;

public class SppCustomDialog extends BaseCustomDialogFragment {

    /**
     * Widget fields are public and are looked up again by initUI on every onStart, so they stay
     * null until the first onStart.
     */
    public TextView mPromptFirstBody, mPromptSecondBody, mPromptThirdBody;
    public TextView mPromptTitle, mPromptSubtitle;
    public Button mContinueButton, mLaterButton, mAddNewCardButton, mGetNewCardButton;
    public ImageView mPromptImage;
    /**
     * Scenario type read from the arguments and compared against the EMRPlus_ constants (1 to 7)
     * in every switch of this class.
     */
    public int mEmrPlusDialogType;
    /**
     * Scenario codes for newInstance. Any other value, including 0, matches no case. It gets the
     * default layout and no text, and its Later and Continue buttons only dismiss.
     */
    public static final int EMRPlus_PENDING = 1;
    public static final int EMRPlus_PARTIAL = 2;
    public static final int EMRPlus_NO_CARD_PLENTI_REMOVED = 3;
    public static final int EMRPlus_NO_LOYALTY_NO_CARD_REMOVED = 4;
    public static final int EMRPlus_TECHNICAL_DIFFICULTIES = 5;
    public static final int EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED = 6;
    public static final int EMRPlus_Blocked = 7;

    /**
     * Create a new instance of dialog
     */
    public static SppCustomDialog newInstance(int emrPlusScenario) {
        // "type" is the only argument. onCreate reads it back from the bundle, so the type
        // survives the system re-creating the fragment.
        SppCustomDialog newFragment = new SppCustomDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", emrPlusScenario);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Requires the bundle set by newInstance, because getArguments is null for an instance
        // built with the plain constructor. A bundle without "type" yields 0.
        Bundle args = getArguments();
        mEmrPlusDialogType = args.getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        // The default layout also covers EMRPlus_Blocked, which has no case here, and any unknown
        // type. For example, types 3, 4 and 6 get the medium layout, 5 gets the small one, and 1,
        // 2 and 7 get the default.
        int resourceFile = R.layout.spp_costum_dialog_framgment;
        switch (mEmrPlusDialogType) {
            case EMRPlus_PENDING:
                resourceFile = R.layout.spp_costum_dialog_framgment;
                break;
            case EMRPlus_PARTIAL:
                resourceFile = R.layout.spp_costum_dialog_framgment;
                break;
            case EMRPlus_NO_CARD_PLENTI_REMOVED:
            case EMRPlus_NO_LOYALTY_NO_CARD_REMOVED:
            case EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED:
                resourceFile = R.layout.spp_costum_medium_dialog_framgment;
                break;
            case EMRPlus_TECHNICAL_DIFFICULTIES:
                resourceFile = R.layout.spp_costum_small_dialog_framgment;
                break;
        }

        return inflater.inflate(resourceFile, parent, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initUI must run first because setupContent writes to the fields it assigns. Both run on
        // every start, so views are looked up and listeners set again each time the dialog starts.
        initUI();
        setupContent();
    }

    private void setupContent() {
        // Fills only the views the type uses. For example, EMRPlus_PARTIAL sets the same three
        // bodies as pending but leaves the image as the layout has it.
        // EMRPlus_TECHNICAL_DIFFICULTIES sets the title and one body and skips the subtitle.
        switch (mEmrPlusDialogType) {
            case EMRPlus_PENDING:
                setupHeaderText();
                mPromptImage.setImageResource(R.drawable.plenti_rewardplus);
                mPromptFirstBody.setText(R.string.Prompt_unused_points_rewardplus);
                mPromptSecondBody.setText(R.string.Prompt_see_faq_rewardplus);
                mPromptThirdBody.setText(R.string.Prompt_take_few_secons_rewardplus);
                break;
            case EMRPlus_PARTIAL:
                setupHeaderText();
                mPromptFirstBody.setText(R.string.Prompt_unused_points_rewardplus);
                mPromptSecondBody.setText(R.string.Prompt_see_faq_rewardplus);
                mPromptThirdBody.setText(R.string.Prompt_take_few_secons_rewardplus);
                break;
            case EMRPlus_NO_CARD_PLENTI_REMOVED:
                setupHeaderText();
                setupCardGoneContent();
                break;
            case EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED:
                setupHeaderText();
                setupCardGoneContent();
                break;
            case EMRPlus_NO_LOYALTY_NO_CARD_REMOVED:
                setupHeaderText();
                mPromptImage.setImageResource(R.drawable.emorewardsplus);
                mPromptFirstBody.setText(R.string.Prompt_already_have_a_card_rewardplus);
                break;
            case EMRPlus_Blocked:
                setupHeaderText();
                setupGetNewCardContent();
                break;
            case EMRPlus_TECHNICAL_DIFFICULTIES:
                mPromptTitle.setText(R.string.Prompt_technical_difficulties_rewardsplus);
                mPromptFirstBody.setText(R.string.Prompt_technical_difficulties_body_rewardplus);
                break;
        }
    }

    /**
     * Shared title and subtitle, used by every type that has a case here except technical
     * difficulties.
     */
    private void setupHeaderText() {
        mPromptTitle.setText(R.string.Prompt_title_rewardplus);
        mPromptSubtitle.setText(R.string.Prompt_subtitle_rewardplus);
    }

    private void initUI() {
        // Views are found on the dialog window rather than on a stored root view. findViewById
        // returns null for an id the inflated layout lacks, so the type checks below decide which
        // fields get dereferenced. A new type must fall into checks that match its layout.
        mPromptImage = (ImageView) this.getDialog().findViewById(R.id.PromptImage);
        mContinueButton = (Button) this.getDialog().findViewById(R.id.PromptContinueButton);
        mLaterButton = (Button) this.getDialog().findViewById(R.id.PromptLaterButton);
        mAddNewCardButton = (Button) this.getDialog().findViewById(R.id.PromptAddCardButton);
        mGetNewCardButton = (Button) this.getDialog().findViewById(R.id.PromptGetCardButton);
        mPromptTitle = (TextView) this.getDialog().findViewById(R.id.PromptTitle);
        mPromptSubtitle = (TextView) this.getDialog().findViewById(R.id.PromptSubtitle);
        mPromptFirstBody = (TextView) this.getDialog().findViewById(R.id.PromptFirstBody);
        mPromptSecondBody = (TextView) this.getDialog().findViewById(R.id.PromptSecondBody);
        mPromptThirdBody = (TextView) this.getDialog().findViewById(R.id.PromptThirdBody);

        // Set Title & body font
        mPromptTitle.setTypeface(FontUtil.getTypeface(getActivity(), FontType.SUBTITLE_FONT), Typeface.BOLD);
        mPromptFirstBody.setTypeface(FontUtil.getTypeface(getActivity(), FontType.CONTENT_FONT), Typeface.NORMAL);

        // Second and third bodies get the content font only for the types whose setupContent
        // writes text into them: pending, partial and blocked.
        if (mEmrPlusDialogType == EMRPlus_PARTIAL || mEmrPlusDialogType == EMRPlus_Blocked || mEmrPlusDialogType == EMRPlus_PENDING) {
            mPromptSecondBody.setTypeface(FontUtil.getTypeface(getActivity(), FontType.CONTENT_FONT), Typeface.NORMAL);
            mPromptThirdBody.setTypeface(FontUtil.getTypeface(getActivity(), FontType.CONTENT_FONT), Typeface.NORMAL);
        }

        // "Later" is wired for every type except technical difficulties. It dismisses first, then
        // logs the prompt name, the "Do later" action and a third value. That value is "Yes" for
        // EMRPlus_NO_CARD_PLENTI_REMOVED, "No" for EMRPlus_NO_LOYALTY_NO_CARD_REMOVED and null for
        // pending and partial; blocked and onboarded-canceled log nothing.
        if (mEmrPlusDialogType != EMRPlus_TECHNICAL_DIFFICULTIES) {
            // Set subtitle font (the technical difficulties layout has no subtitle)
            mPromptSubtitle.setTypeface(FontUtil.getTypeface(getActivity(), FontType.SEMI_BOLD), Typeface.BOLD);

            // Set buttons font
            mLaterButton.setTypeface(FontUtil.getTypeface(getActivity(), FontType.SEMI_BOLD), Typeface.BOLD);
            mLaterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    switch (mEmrPlusDialogType) {
                        case EMRPlus_PENDING:
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "Pending", "Do later", null);
                            break;
                        case EMRPlus_PARTIAL:
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "Partial", "Do later", null);
                            break;
                        case EMRPlus_NO_CARD_PLENTI_REMOVED:
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "No Card", "Do later", "Yes");
                            break;
                        case EMRPlus_NO_LOYALTY_NO_CARD_REMOVED:
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "No Card", "Do later", "No");
                            break;
                        case EMRPlus_Blocked:
                        case EMRPlus_TECHNICAL_DIFFICULTIES:
                        case EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED:
                            break;
                    }
                }
            });
        }

        // "Continue" is wired for pending, partial, technical difficulties, blocked and unknown
        // types. Pending opens the PIN-not-verified screen and partial opens the partial
        // enrollment form. Technical difficulties opens the loyalty details, and blocked opens
        // them with the extra CARD_BLOCKED set to true. Only pending and partial are logged.
        if (mEmrPlusDialogType != EMRPlus_NO_CARD_PLENTI_REMOVED && mEmrPlusDialogType != EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED && mEmrPlusDialogType != EMRPlus_NO_LOYALTY_NO_CARD_REMOVED) {
            mContinueButton.setTypeface(FontUtil.getTypeface(getActivity(), FontType.SEMI_BOLD), Typeface.BOLD);
            mContinueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    switch (mEmrPlusDialogType) {
                        case EMRPlus_PENDING:
                            startActivity(RewardsPlusPinNotVerifiedActivity.class);
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "Pending", "Continue", null);
                            break;
                        case EMRPlus_PARTIAL:
                            startActivity(RewardsPlusPartialEnrollmentFormActivity.class);
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "Partial", "Continue", null);
                            break;
                        case EMRPlus_TECHNICAL_DIFFICULTIES:
                            startRewardLoyaltyDetail();
                            break;
                        case EMRPlus_Blocked:
                            Intent intent = new Intent(getActivity(), RewardsPlusLoyaltyDetails.class);
                            intent.putExtra("CARD_BLOCKED", true);
                            getActivity().startActivity(intent);
                            break;
                    }

                }
            });
        }

        // Exactly the three types that get the medium layout in onCreateView get the add and get
        // card buttons instead of Continue. For example, type 3 wires Later, Add and Get and
        // leaves mContinueButton untouched.
        if (mEmrPlusDialogType == EMRPlus_NO_CARD_PLENTI_REMOVED || mEmrPlusDialogType == EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED || mEmrPlusDialogType == EMRPlus_NO_LOYALTY_NO_CARD_REMOVED) {
            // Set add/get card buttons font
            mAddNewCardButton.setTypeface(FontUtil.getTypeface(getActivity(), FontType.SEMI_BOLD), Typeface.BOLD);
            mGetNewCardButton.setTypeface(FontUtil.getTypeface(getActivity(), FontType.SEMI_BOLD), Typeface.BOLD);

            mAddNewCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Add opens the add-card form for all three types, but only the two "No Card"
                    // types log an event. EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED opens the form
                    // without one.
                    startActivity(AddCardFormActivity.class);
                    switch (mEmrPlusDialogType) {
                        case EMRPlus_NO_CARD_PLENTI_REMOVED:
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "No Card", "Add", "Yes");
                            break;
                        case EMRPlus_NO_LOYALTY_NO_CARD_REMOVED:
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "No Card", "Add", "No");
                            break;
                        case EMRPlus_Blocked:
                        case EMRPlus_TECHNICAL_DIFFICULTIES:
                        case EMRPlus_PARTIAL:
                        case EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED:
                            break;
                    }
                }
            });

            mGetNewCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Get opens the enrollment form and logs by the same rule as Add, with the
                    // action "Get".
                    startRewardEnrollmentForm();
                    switch (mEmrPlusDialogType) {
                        case EMRPlus_NO_CARD_PLENTI_REMOVED:
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "No Card", "Get", "Yes");
                            break;
                        case EMRPlus_NO_LOYALTY_NO_CARD_REMOVED:
                            MixPanelAnalytics.trackRewardWelcomePrompt(getActivity(), "No Card", "Get", "No");
                            break;
                        case EMRPlus_Blocked:
                        case EMRPlus_TECHNICAL_DIFFICULTIES:
                        case EMRPlus_PARTIAL:
                        case EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Same as startActivity(RewardsPlusLoyaltyDetails.class). The blocked path builds its own
     * intent only so it can add the extra.
     */
    private void startRewardLoyaltyDetail() {
        Intent intent = new Intent(getActivity(), RewardsPlusLoyaltyDetails.class);
        getActivity().startActivity(intent);
    }

    private void startRewardEnrollmentForm() {
        startActivity(RewardsPlusEnrollmentFormActivity.class);
    }

    /**
     * Shares a name with the fragment's startActivity(Intent) but launches from the host activity
     * with no extras. getActivity() must be non-null when it runs.
     */
    private void startActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        getActivity().startActivity(intent);
    }

    /**
     * Used only for EMRPlus_Blocked. It differs from the pending content only in the third body
     * text.
     */
    private void setupGetNewCardContent() {
        mPromptImage.setImageResource(R.drawable.plenti_rewardplus);
        mPromptFirstBody.setText(R.string.Prompt_unused_points_rewardplus);
        mPromptSecondBody.setText(R.string.Prompt_see_faq_rewardplus);
        mPromptThirdBody.setText(R.string.Prompt_get_your_new_card_rewardplus);
    }

    /**
     * Shared by EMRPlus_NO_CARD_PLENTI_REMOVED and EMRPlus_PLENTI_ONBOARDED_EMR_CANCELED, and
     * fills only the image and the first body.
     */
    private void setupCardGoneContent() {
        mPromptImage.setImageResource(R.drawable.emorewardsplus);
        mPromptFirstBody.setText(R.string.Prompt_old_card_is_gone_rewardplus);
    }
}
