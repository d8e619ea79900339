/*
 * Static helper that shows a menu dialog over a given activity and routes taps on its entries to
 * screens or actions. showMenu stores the activity in static state and dismisses any earlier
 * dialog. It then builds the view through getView, which wires every entry to one shared click
 * listener, and shows the dialog and passes the root view to SocialSharing. The listener reads the
 * same static activity, so it acts on whichever activity the latest showMenu call passed in. The
 * earn entry runs an asynchronous chain: an optional promotions request, then a promotion-state
 * request, then MyOfferActivity, with a spinner shown throughout.
 */
package com.pelsania.speedpassplus.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.AccountActivity;
import com.pelsania.speedpassplus.activities.HelpMainActivity;
import com.pelsania.speedpassplus.activities.HistoryActivity;
import com.pelsania.speedpassplus.activities.MyOfferActivity;
import com.pelsania.speedpassplus.activities.PromotionsListActivity;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.business.LoyaltyProgram;
import com.pelsania.speedpassplus.business.LoyaltyProgramsFactory;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.ILoyaltyProgram;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.SocialSharing;
import com.pelsania.speedpassplus.utilities.Utilities;

public class MenuDialog
{
    /**
     * All state is static and shared by every caller. Each showMenu call replaces it, and getView
     * and the listener read it.
     */
    private static Activity mActivity;
    private static Dialog mDialog;
    private static RelativeLayout mBackgroundLayout;
    private static View mRootView;
    /**
     * One listener instance serves every menu entry and tells them apart by view id.
     */
    private static MenuItemClickListener mClickListener = new MenuItemClickListener();

    public static void showMenu(Activity activity)
    {
        mActivity = activity;


        try
        {
            // Dismisses a dialog left over from an earlier call, so only one menu exists at a
            // time.
            if (mDialog != null)
            {
                mDialog.dismiss();
                mDialog = null;
            }

            mDialog = new Dialog(mActivity, R.style.DialogSlideAnim);
            // getView depends on mActivity, which is already assigned above, and it also fills
            // mRootView for the SocialSharing call below.
            mDialog.setContentView(getView());
            mDialog.setCancelable(true);

            mDialog.show();

            // Exceptions from building or showing the menu are caught below and go no further than
            // this method.
            SocialSharing.init(activity, mRootView);
        }
        catch (Exception e)
        {

        }
    }

    public static boolean isMenuVisible()
    {
        // After dismissMenuDialog, mDialog stays non-null, so the answer then rests on isShowing,
        // which is false.
        return mDialog != null && mDialog.isShowing();
    }

    private static View getView()
    {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(R.layout.menu_dialog, null);

        mBackgroundLayout = mRootView.findViewById(R.id.background_layout);
        // The background is a bitmap from Utilities, wrapped in a BitmapDrawable with the root
        // view's resources and set on the background layout.
        Bitmap bitmap = Utilities.getBackgroundBitmapImage(mActivity, R.drawable.background_blured);
        BitmapDrawable backgroundBitmap = new BitmapDrawable(mRootView.getResources(), bitmap);
        mBackgroundLayout.setBackground(backgroundBitmap);

        initTextView(R.id.menu_my_account);

        // Exactly one of the promotions or earn entries is made visible and wired, chosen by
        // Configuration.ShowPromotions. The other keeps its layout visibility and gets no
        // listener.
        if (Configuration.ShowPromotions)
        {
            mRootView.findViewById(R.id.menu_promotions_layout).setVisibility(View.VISIBLE);
            initTextView(R.id.menu_promotions);
        }
        else
        {
            initTextView(R.id.menu_earn);
            mRootView.findViewById(R.id.menu_earn_layout).setVisibility(View.VISIBLE);
        }

        // Wired by hand instead of through initTextView because its label can change first.
        TextView loyaltyView = mRootView.findViewById(R.id.menu_loyalty);

        // With the rewards flag set, the label becomes menu_loyalty_new; otherwise the layout's
        // text stays.
        if (TransactionSession.isExxonRewardsEnabled())
        {
            loyaltyView.setText(R.string.menu_loyalty_new);
        }

        loyaltyView.setTypeface(FontUtil.getTypeface(mActivity, FontUtil.FontType.SUBTITLE_FONT));

        loyaltyView.setOnClickListener(mClickListener);

        initTextView(R.id.menu_help);
        initTextView(R.id.menu_history);
        initTextView(R.id.menu_email_esso);
        initTextView(R.id.menu_station_survey);

        // The close control only gets the listener, with no font, so any View type works for it.
        mRootView.findViewById(R.id.menu_close).setOnClickListener(mClickListener);

        return mRootView;
    }

    /**
     * Reads mRootView, so it only works after getView has inflated the layout. The id must name a
     * TextView in that layout.
     */
    private static void initTextView(int resID)
    {
        TextView textView = mRootView.findViewById(resID);
        textView.setTypeface(FontUtil.getTypeface(mActivity, FontUtil.FontType.SUBTITLE_FONT));

        textView.setOnClickListener(mClickListener);
    }

    public static void dismissMenuDialog()
    {
        try
        {
            if (mDialog != null)
            {
                mDialog.dismiss();
            }
            // mDialog is not cleared, so isMenuVisible relies on the dialog's showing state.
            mBackgroundLayout = null;
        }
        catch (Exception ex)
        {
            LogUtility.debug("Error while dismissing the Menu Dialog");
        }
    }

    private static class MenuItemClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            try
            {
                // Entries that open an activity leave the dialog open. Only the email, survey and
                // close entries dismiss it.
                switch (v.getId())
                {
                    case R.id.menu_my_account:
                        // A token is generated through the library Utilities before the account
                        // screen opens.
                        com.pelsania.speedpassplus.lib.utilities.Utilities.generateInAuthPayloadToken(mActivity, true);
                        launchIntent(AccountActivity.class);
                        break;
                    case R.id.menu_earn:
                        // The spinner is dismissed in callPromotionState's callbacks, or by the
                        // offline check (isOnline) before MyOfferActivity opens.
                        Spinner.showSpinner(mActivity);
                        ILoyaltyProgram program = new LoyaltyProgram(mActivity);
                        // When offline, neither request is sent and the offer screen opens at
                        // once.
                        if (NetworkUtility.isOnline(mActivity, false))
                        {
                            if (program.checkPromotions())
                            {
                                // Success and failure both go on to callPromotionState, so a
                                // failed promotions request does not stop the flow.
                                new PaymentImplementation().getPromotions(
                                        program.getPromotionsRequestType(),
                                        mActivity,
                                        new ServiceResponse()
                                        {
                                            @Override
                                            public void onSuccess()
                                            {
                                                callPromotionState(mActivity);
                                            }

                                            @Override
                                            public void onFailure(String message)
                                            {
                                                callPromotionState(mActivity);
                                            }
                                        }, true);
                            }
                            else
                            {
                                // With no promotions request needed, the promotion is marked
                                // active before its state is fetched.
                                TransactionSession.setPromotionActive(true);
                                callPromotionState(mActivity);
                            }
                        }
                        else
                        {
                            launchIntent(MyOfferActivity.class);
                        }

                        break;
                    case R.id.menu_promotions:
                        launchIntent(PromotionsListActivity.class);
                        break;
                    case R.id.menu_loyalty:
                        // The loyalty flow is handed to the program instance from
                        // LoyaltyProgramsFactory.
                        LoyaltyProgramsFactory.getLoyaltyProgramInstance(mActivity).callLoyaltyFlow();
                        break;
                    case R.id.menu_history:
                        launchIntent(HistoryActivity.class);
                        break;
                    case R.id.menu_email_esso:
                        Utilities.sendEmail(mActivity, mActivity.getResources().getString(R.string.Email),
                                mActivity.getResources().getString(R.string.Email_Subject), null, null);
                        dismissMenuDialog();
                        break;
                    case R.id.menu_station_survey:
                        // A failure in building or starting the browser intent lands in the catch
                        // below and is logged.
                        String url = Utilities.getSurveyURL(mActivity);

                        Intent surveyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mActivity.startActivity(surveyIntent);
                        dismissMenuDialog();
                        break;
                    case R.id.menu_help:
                        launchIntent(HelpMainActivity.class);
                        break;
                    case R.id.menu_close:
                        dismissMenuDialog();
                        break;
                }
            }
            catch (Exception ex)
            {
                // Any exception from an entry is logged, and the dialog's state is left as it was.
                LogUtility.error("MenuItemClickListener ", ex);
            }
        }

        private void launchIntent(Class clazz)
        {
            // Starts the activity from the static mActivity, the one passed to the latest showMenu
            // call.
            Intent intent = new Intent(mActivity, clazz);
            mActivity.startActivity(intent);
        }

        /**
         * Either outcome dismisses the spinner and opens MyOfferActivity. On failure the stored
         * promotion state is set to null instead of being left from an earlier request.
         */
        private void callPromotionState(final Activity activity)
        {
            ILoyaltyProgram program = new LoyaltyProgram(activity);
            new PaymentImplementation().getPromotionState(
                    program.getPromotionStateRequestType(),
                    activity,
                    new ServiceResponse()
                    {
                        @Override
                        public void onSuccess()
                        {
                            Spinner.dismissSpinner();
                            launchIntent(MyOfferActivity.class);
                        }

                        @Override
                        public void onFailure(String message)
                        {
                            Spinner.dismissSpinner();
                            TransactionSession.setPromotionState(null);
                            launchIntent(MyOfferActivity.class);
                        }
                    });
        }
    }
}
