/*
 * Decides whether to ask the user to rate the app and records the answer. show returns early when
 * askPerms is set or TransactionSession.AppReviewPrompt is false. Otherwise it reads a JSON state
 * from the "appReview" preferences: with no state it prompts, Visited or No suppresses the prompt,
 * and Later prompts once the stored "after" time has passed. Each dialog button logs the answer
 * with track, sends it with postRemote and saves it with saveState; Later stores a time 24 hours
 * ahead. The dialog is kept in a static field so hide can cancel it.
 */
package com.pelsania.speedpassplus.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.account.Account;
import com.pelsania.speedpassplus.lib.account.AccountImplementation;
import com.pelsania.speedpassplus.lib.account.AccountResponse;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class AppReviewsUtils {
    /**
     * Name of the private preferences file that holds the review state; Current is the key of its
     * single JSON string.
     */
    public static final String ReviewBucket = "appReview";
    public static final String Current = "current";

    /**
     * Answer codes stored under "status"; track also uses them to choose the analytics label.
     */
    private static final int Visited = 0;
    private static final int Later = 1;
    private static final int No = 2;

    /**
     * Minute-precision format of the "after" time, written by saveState and parsed by show, so
     * both must keep the same pattern.
     */
    private static final SimpleDateFormat Sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private static final String Status = "status";
    private static final String After = "after";

    /**
     * Last dialog built by alert, replaced on each call, so hide can cancel it.
     */
    private static AlertDialog Dialog;

    /**
     * Throws if the saved JSON has no status, if a Later state has no "after" value, or if the
     * date does not parse. For example, status 1 with an "after" time already past shows the
     * dialog again, while status 0 or 2 never does.
     */
    public static void show(final Activity activity, boolean askPerms) throws Exception {
        LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> Show: Got here");

        if (askPerms)
        {
            LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> Show: AskPerms");
            return;
        }

        if(!TransactionSession.AppReviewPrompt) {
            LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> Show: TransactionSession.AppReviewPrompt: false");
            return;
        }
        final SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(ReviewBucket, Context.MODE_PRIVATE);
        String currentJson = prefs.getString(Current,null);

        // No saved state means the user has never answered, so the prompt appears at once.
        if(Lang.isNullOrEmpty(currentJson)){
            alert(activity,prefs);
            LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> Show: status null");
            return;
        }

        JSONObject current = new JSONObject(currentJson);
        int code = current.getInt(Status);

        // A rate or no-thanks answer is final; only Later (1) goes on to the date check.
        if(code == Visited || code == No){
            LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> Show: code == Visited || code == No ==>" + code );
            return;
        }

        String afterDate = current.getString(After);
        Date showAfter = Sdf.parse(afterDate);

        // Prompts only when the saved time is strictly before now; otherwise control falls through
        // to the log line without showing anything.
        if(showAfter.before(new Date())){
            LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> Show: showAfter.before (new Date ()) ==>" + current.getString(After) );
            alert(activity,prefs);
        }
        LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> Show: Neither.... " + current.toString());
    }

    /**
     * Cancels only a dialog that is still showing; does nothing if alert has never run.
     */
    public static void hide(Activity activity){
        if(Dialog != null)
            if(Dialog.isShowing())
                Dialog.cancel();
    }

    /**
     * Builds the three-button prompt; each button runs track, postRemote and saveState with its
     * own code and then closes the dialog.
     */
    private static void alert(final Activity activity, final SharedPreferences prefs)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.app_review_title));
        builder.setMessage(activity.getString(R.string.app_review_body));
        builder.setPositiveButton(activity.getString(R.string.app_review_button_rate), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                track(activity,Visited);
                postRemote(activity,Visited);
                saveState(prefs,Visited);

                dialog.cancel();
                LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> MarketURL: " + activity.getString(R.string.app_market));

                // The market link is tried first, and the web URL is used when no activity can
                // handle it.
                try{
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(activity.getString(R.string.app_market))));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_url))));
                }
            }
        });
        builder.setNegativeButton(activity.getString(R.string.app_review_button_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id)
            {
                track(activity,No);
                postRemote(activity,No);
                saveState(prefs,No);
                dialog.cancel();
            }
        });
        builder.setNeutralButton(activity.getString(R.string.app_review_button_later), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id)
            {
                track(activity,Later);
                postRemote(activity,Later);
                saveState(prefs,Later);
                dialog.cancel();
            }
        });
        // Not cancelable, so the dialog closes only through one of the three buttons, and each of
        // them saves a state.
        builder.setCancelable(false);

        Dialog = builder.create();
        Dialog.show();
    }

    private static void track(Activity activity, int answer)
    {
        JSONObject map = new JSONObject();
        // Visited keeps the default "Rate Now" label, as would any code not listed below.
        String response = "Rate Now";
        switch(answer){
            case Visited:
                break;
            case No:
                response = "No Thanks";
                break;
            case Later:
                response = "Remind Me Later";
                break;
        }

        // A failed put is only logged, and the event is still sent with an empty map.
        try{
            map.put("Response", response);
        }catch (Exception ex){
            LogUtility.error(AppReviewsUtils.class.getSimpleName() + " --> Track", ex);
        }
        MixPanelAnalytics.track(activity, "App Review Prompt", map);
    }

    private static void saveState(SharedPreferences prefs, int code){
        SharedPreferences.Editor editor = prefs.edit();
        // Each save replaces the whole state with a new object; only Later gets the "after" time
        // that show reads for that code.
        JSONObject current = new JSONObject();

        try{
            current.put(Status, code);

            if(code == Later){
                // For example, answering Later at 10:15 stores 10:15 of the next day, and show
                // prompts again once the current time is past that value.
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.HOUR_OF_DAY, 24);

                current.put(After, Sdf.format(c.getTime()));
            }

            editor.putString(Current, current.toString());
            // commit writes synchronously, so the new state is stored before the dialog closes.
            editor.commit();
        }catch (Exception ex) {
            LogUtility.error("Json Error", ex);
        } finally {
            LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> SavedState: " + Current + " / " + current.toString());
        }
    }

    private static void postRemote(Activity activity, int code){
        // The session flag is set before the network check, so it stays true only after Later even
        // when the device is offline; the server is contacted only when online.
        TransactionSession.AppReviewPrompt = code == Later;
        if(NetworkUtility.isOnline(activity, false)){
            JSONObject params = new JSONObject();

            try {
                params.put("sessionToken", TransactionSession.sessionToken);
                params.put("firstName", TransactionSession.firstName);
                params.put("lastName", TransactionSession.lastName);
                params.put("emailId", TransactionSession.email);
                params.put("residency", activity.getString(R.string.residency));
                params.put("language_locale", activity.getString(R.string.language));
                // The flag is sent as the string "true" or "false", matching the in-memory flag
                // set above.
                params.put("enableAppReviewPrompt", String.valueOf(code == Later));
            } catch (Exception ex) {
                LogUtility.error(AppReviewsUtils.class.getSimpleName() + " --> PostRemote", ex);
            }
            // The result is only logged; a failure leaves the local state and the session flag as
            // already set.
            new AccountImplementation().updateProfile(RequestType.UPDATE_PROFILE, params, activity, new AccountResponse() {
                @Override
                public void onSuccess(Account account) {
                    LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> PostRemote success");
                }
                @Override
                public void onFailure(String errCode) {
                    LogUtility.debug(AppReviewsUtils.class.getSimpleName() + " --> PostRemote failure, errCode: " + errCode);
                }
            });
        }

    }
}
