/*
 * Static helpers that send backend requests and switch screens, sharing state through the static
 * fields of TransactionSession and the values kept by SharedPreferenceUtil. Sign-in is a chain of
 * callbacks: loginUser, then onSignedIn stores the token, getUserInfo sends that token back, and
 * afterSignIn runs InAuth and then promotions before the next screen opens. Each step relies on
 * the step before it having written the session. Requests show the shared spinner, and callbacks
 * dismiss it before an alert or a new screen. The formatting helpers at the end keep no state.
 */
package com.pelsania.speedpassplus.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.features.fingerPrint.FingerPrintHelper;
import com.pelsania.speedpassplus.lib.account.Account;
import com.pelsania.speedpassplus.lib.account.AccountImplementation;
import com.pelsania.speedpassplus.lib.account.AccountResponse;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.history.CarWashData;
import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.inAuth.InAuthImplementation;
import com.pelsania.speedpassplus.lib.models.CarWashDetails;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.pumpTransaction.PumpTransactionImplementation;
import com.pelsania.speedpassplus.lib.pumpTransaction.SiteCheckInResponse;
import com.pelsania.speedpassplus.lib.models.StationInfo;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.common.Spinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers of the older generation's screens: the sign-in flows and what follows them (InAuth, promotions, wallet
 * readiness, home), session expiry, the pump authorisation request, the site check-in from the current location,
 * default wallet settings, and formatting for the screens (prices, expiry texts, card numbers). The screens these
 * flows lead to are opened by their class names (as the app's deep links do), so the helpers stay below the screens.
 */
public class Utilities {

    /** Response code the backend gives when the session token is unknown or has expired. */
    public static final String SESSION_EXPIRED_CODE = String.valueOf(ResponseCode.SERVER_ERROR.getValue());
    /** Minutes a payment screen may stay in the background before the user is sent back home. */
    public static final int SCREEN_TIMEOUT_MINUTES = 10;
    /** Hours a car-wash code counts as expiring soon. */
    public static final int CARWASH_EXPIRING_SOON_HOURS = 72;

    /**
     * Prefix that screen() joins to a bare class name; the trailing dot is part of the join, so
     * names are passed without one.
     */
    private static final String SCREENS_PACKAGE = "com.pelsania.speedpassplus.activities.";

    /**
     * Set once by fetchESIData and never reset in this class, so it lasts as long as the class
     * stays loaded in the process.
     */
    private static boolean sEsiFetched;

    /** An intent for the screen of that name in the activities package. */
    static Intent screen(Context context, String activityName) {
        // The class is looked up only when the intent is started, so a name that matches no
        // declared activity still compiles and fails at startActivity with
        // ActivityNotFoundException.
        return new Intent().setClassName(context, SCREENS_PACKAGE + activityName);
    }

    /**
     * No instances; every member is static.
     */
    private Utilities() {
    }

    // ---- sign-in ----

    /** Signs the user in with e-mail and password, then runs the steps after sign-in (InAuth, promotions, home). */
    public static void userSignIn(final Activity activity, final String email, final String password,
                                  final boolean generateBioToken) {
        // The spinner shown here stays up through loginUser, getUserInfo, InAuth and promotions;
        // each failure path dismisses it, and on success it is dismissed only by
        // checkPromotionsAndSPayStatus, just before the next screen opens.
        JSONObject params = signInParams(activity, email, password, generateBioToken);
        Spinner.showSpinner(activity);
        new AccountImplementation().loginUser(RequestType.SIGNIN_USER, params, activity, new AccountResponse() {
            @Override
            public void onSuccess(Account account) {
                // onSignedIn must come first: userInfoParams reads the session token that
                // onSignedIn has just stored, so swapping these steps would send the previous or a
                // null token.
                onSignedIn(activity, account, email, generateBioToken);
                // the screens after sign-in read the user's name, settings and cards from the session, as after auto-login
                new AccountImplementation().getUserInfo(RequestType.USER_INFO, userInfoParams(activity), activity, new ServiceResponse() {
                    @Override
                    public void onSuccess() {
                        // A null next screen makes checkPromotionsAndSPayStatus open the home
                        // screen.
                        afterSignIn(activity, null);
                    }

                    @Override
                    public void onFailure(String message) {
                        Spinner.dismissSpinner();
                        DialogUtility.showAlertDialog(activity, message);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                Spinner.dismissSpinner();
                DialogUtility.showAlertDialog(activity, message);
            }
        });
    }

    /**
     * Re-authenticates the signed-in user with the password only ("forgot passcode", turning the passcode off); on
     * success the screen finishes with RESULT_OK, so its caller goes on.
     */
    public static void userSignInWithPasswordOnly(final Activity activity, final String password,
                                                  final boolean fromVerifyPasscode) {
        // The e-mail is taken from the session rather than asked again, and no bio token is
        // requested.
        JSONObject params = signInParams(activity, TransactionSession.email, password, false);
        Spinner.showSpinner(activity);
        new AccountImplementation().loginUser(RequestType.SIGNIN_USER, params, activity, new AccountResponse() {
            @Override
            public void onSuccess(Account account) {
                // No request follows this sign-in, so the spinner goes first and the outcome
                // reaches the caller only through the activity result.
                Spinner.dismissSpinner();
                onSignedIn(activity, account, TransactionSession.email, false);
                if (fromVerifyPasscode) {
                    // the passcode is forgotten: it is cleared, the user sets a new one later
                    TransactionSession.setPasscode(null);
                }
                // RESULT_OK lets the screen that started this one for a result carry on; a failure
                // keeps this screen open behind the alert.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(String message) {
                Spinner.dismissSpinner();
                DialogUtility.showAlertDialog(activity, message);
            }
        });
    }

    /** Links the Facebook login held in data to the existing account whose password was given, then signs in. */
    public static void associateAccount(final Activity activity, final JSONObject data, final String password) {
        Spinner.showSpinner(activity);
        new AccountImplementation().associateFBUser(data, activity, new AccountResponse() {
            @Override
            public void onSuccess(Account account) {
                SharedPreferenceUtil.saveFBUserFlag(activity, true);
                // Uses the "email" field of data when present, else the session's e-mail; unlike
                // userSignIn, no getUserInfo request runs before afterSignIn.
                onSignedIn(activity, account, data.optString("email", TransactionSession.email), false);
                afterSignIn(activity, null);
            }

            @Override
            public void onFailure(String message) {
                Spinner.dismissSpinner();
                DialogUtility.showAlertDialog(activity, message);
            }
        });
    }

    /**
     * Builds the sign-in body: the password is sent as Base64 of its UTF-8 bytes through
     * getUTF8String, and the time zone as the device's zone id, such as Europe/Paris. A
     * JSONException is only logged, and the object built up to that point is returned.
     */
    private static JSONObject signInParams(Context context, String email, String password, boolean generateBioToken) {
        JSONObject params = new JSONObject();
        try {
            params.put("email", email);
            params.put("password", getUTF8String(password));
            params.put("generateBiotoken", generateBioToken);
            params.put("language_locale", context.getString(R.string.language));
            params.put("residency", context.getString(R.string.residency));
            params.put("deviceTimeZone", TimeZone.getDefault().getID());
        } catch (JSONException e) {
            LogUtility.error("signInParams", e);
        }
        return params;
    }

    /**
     * Reads the session at call time, so it has to be built after onSignedIn has stored the new
     * token.
     */
    private static JSONObject userInfoParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("residency", context.getString(R.string.residency));
            params.put("language_locale", context.getString(R.string.language));
        } catch (JSONException e) {
            LogUtility.error("userInfoParams", e);
        }
        return params;
    }

    /**
     * Records a successful sign-in in the session and in preferences. The token and data center
     * are replaced only when the account carries them; otherwise the previous session values are
     * kept and saved again. The e-mail is remembered only when the remember-me setting is stored
     * and true, so a null setting counts as off.
     */
    private static void onSignedIn(Activity activity, Account account, String email, boolean generateBioToken) {
        if (account.getSessionToken() != null) {
            TransactionSession.sessionToken = account.getSessionToken();
        }
        if (account.getDataCenter() != null) {
            TransactionSession.dataCenter = account.getDataCenter();
        }
        if (email != null) {
            TransactionSession.email = email;
        }
        SharedPreferenceUtil.saveTokenAndDataCenter(activity, TransactionSession.sessionToken, TransactionSession.dataCenter);
        SharedPreferenceUtil.saveUserSignInFlag(activity, true);
        if (SharedPreferenceUtil.getRememberMeStatus(activity) != null && SharedPreferenceUtil.getRememberMeStatus(activity)) {
            SharedPreferenceUtil.setRememberMeEmail(activity, email);
        }
        // The bio token is encrypted only when one was asked for and returned; a RuntimeException
        // there is logged so that sign-in still goes on.
        if (generateBioToken && account.getBioToken() != null) {
            try {
                new FingerPrintHelper(activity).encryptBioToken(account.getBioToken());
            } catch (RuntimeException e) {
                LogUtility.error("encryptBioToken", e);
            }
        }
    }

    /**
     * Second half of the sign-in chains of userSignIn, associateAccount and
     * inAuthDeviceAssociationAndGetPromotions; next is handed unchanged to
     * checkPromotionsAndSPayStatus.
     */
    private static void afterSignIn(final Activity activity, final Intent next) {
        new InAuthImplementation().inAuthRegisterOrUpdateSignatureFiles(activity, new ServiceResponse() {
            @Override
            public void onSuccess() {
                checkPromotionsAndSPayStatus(activity, next);
            }

            @Override
            public void onFailure(String error) {
                // InAuth is best effort: the user goes on either way
                checkPromotionsAndSPayStatus(activity, next);
            }
        });
    }

    /**
     * After sign-in: loads the user's promotions, then opens the next screen (home when none is given) and closes
     * the current one.
     */
    public static void checkPromotionsAndSPayStatus(final Activity activity, final Intent next) {
        // goOn is the one exit of this method: it runs on the UI thread after promotions load,
        // after they fail, and when getPromotions throws at once, so the user always leaves this
        // screen. It also dismisses the spinner left up by the sign-in chain.
        final Runnable goOn = new Runnable() {
            @Override
            public void run() {
                Spinner.dismissSpinner();
                Intent intent = next;
                if (intent == null) {
                    intent = screen(activity, "HomeActivity");
                    intent.putExtra("promosExtra", true);
                    // NEW_TASK with CLEAR_TOP brings home to the top and removes screens above an
                    // existing home instance; "promosExtra" is set only on this default intent,
                    // never on a given next.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(intent);
                // The current screen finishes whether or not next was given.
                activity.finish();
            }
        };
        try {
            new PaymentImplementation().getPromotions(RequestType.GET_PROMOTIONS, activity, new ServiceResponse() {
                @Override
                public void onSuccess() {
                    activity.runOnUiThread(goOn);
                }

                @Override
                public void onFailure(String error) {
                    activity.runOnUiThread(goOn);
                }
            });
        } catch (RuntimeException e) {
            LogUtility.error("checkPromotionsAndSPayStatus", e);
            activity.runOnUiThread(goOn);
        }
    }

    /** After a new account: registers the device with InAuth, loads promotions, then opens the given screen. */
    public static void inAuthDeviceAssociationAndGetPromotions(final Activity activity, final Intent next) {
        // Posting to the UI thread lets this be called from a background callback; afterSignIn
        // starts from that posted task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                afterSignIn(activity, next);
            }
        });
    }

    /** Whether this is the first run after install (the user never signed in on this device). */
    public static boolean isFreshInstall(Context context) {
        // True until onSignedIn stores the sign-in flag; nothing in this class sets it back to
        // false.
        return !SharedPreferenceUtil.getUserSignInFlag(context);
    }

    // ---- session ----

    /** Whether the screen has no session left; if so the user is told and sent to sign in. */
    public static boolean isSessionExpired(Activity activity) {
        // A null or empty token counts as expired, and this overload shows the expiry dialog as a
        // side effect, so a caller that gets true has already sent the user toward sign-in.
        if (TransactionSession.sessionToken == null || TransactionSession.sessionToken.isEmpty()) {
            showSessionExpired(activity, null, null);
            return true;
        }
        return false;
    }

    /** Whether a failure code (possibly "title|code") is the backend's session-expired answer. */
    public static boolean isSessionExpired(Activity activity, String errorCode) {
        if (errorCode == null) {
            return false;
        }
        // Only the text after the last "|" is compared, trimmed: "Title|Code" gives "Code" and
        // "a|b| c" gives "c"; a code without "|" is compared whole, and a null code is never
        // expired.
        String code = errorCode.contains("|") ? errorCode.substring(errorCode.lastIndexOf('|') + 1) : errorCode;
        return SESSION_EXPIRED_CODE.equals(code.trim());
    }

    /** Clears the session and the stored token, tells the user, and returns to the sign-in landing page. */
    public static void showSessionExpired(final Activity activity, String title, String message) {
        // The token is wiped from preferences and from the session before the dialog appears, so
        // the session is gone even if the dialog is never confirmed.
        Spinner.dismissSpinner();
        SharedPreferenceUtil.clearTokenAndDataCenter(activity);
        TransactionSession.sessionToken = null;
        TransactionSession.dataCenter = null;
        String dialogTitle = title != null ? title : activity.getString(R.string.session_expired_title);
        String dialogMessage = message != null ? message : activity.getString(R.string.session_expired_message);
        DialogUtility.createAlertDialog(activity, (dialog, which) -> {
            dialog.dismiss();
            Intent intent = screen(activity, "RegistrationActivity");
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to screens
            // that need the cleared session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }, dialogTitle, dialogMessage);
    }

    /** Whether the screen left at lastAccess has been away longer than SCREEN_TIMEOUT_MINUTES. */
    public static boolean goToHome(Date lastAccess) {
        // A null time never counts as away. The limit is 10 * 60000 = 600000 ms and the test is
        // strictly greater, so exactly ten minutes still gives false.
        if (lastAccess == null) {
            return false;
        }
        return System.currentTimeMillis() - lastAccess.getTime() > SCREEN_TIMEOUT_MINUTES * 60000L;
    }

    // ---- pump ----

    /** Authorizes the pump from a passcode check: the wallet payload (if any) is already in the session. */
    public static void callAuthorizePump(Activity activity, boolean sendLoyaltyMuid, boolean isSamsungPay) {
        // The booleans come in opposite orders in the two overloads: this one takes
        // sendLoyaltyMuid before isSamsungPay and passes them swapped to match. No Google Pay
        // token is given, so payment falls to Samsung Pay or the default card.
        callAuthorizePump(activity, isSamsungPay, sendLoyaltyMuid, new JSONObject(), null);
    }

    /**
     * Sends the pump authorisation for the checked-in station and selected pump, paying with Samsung Pay (its
     * payload in the session), Google Pay (googlePayToken) or the usable default card; with the loyalty card when
     * sendLoyaltyMuid, the redemption, car wash and receipt choices. On success the fueling screen opens.
     */
    public static void callAuthorizePump(final Activity activity, boolean isSamsungPay, boolean sendLoyaltyMuid,
                                         JSONObject analyticsProps, JSONObject googlePayToken) {
        JSONObject params = new JSONObject();
        // Read once, so the body and the car-wash argument passed to authorizePump agree.
        CarWashDetails carWash = TransactionSession.selectedCarWashDetails;
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", activity.getString(R.string.language));
            params.put("residency", activity.getString(R.string.residency));
            StationInfo station = TransactionSession.getStationInfo();
            params.put("locationId", station == null ? null : station.getLocationId());
            params.put("pumpNumber", String.valueOf(TransactionSession.selectedPumpNumber));
            // Written fully qualified because this class is also named Utilities; the id comes
            // from the lib helper.
            params.put("correlationId", com.pelsania.speedpassplus.lib.utilities.Utilities.generateCorrelationID());
            // Payment order: Samsung Pay when requested and its payload is in the session, else
            // the Google Pay token as a JSON string, else the muid of the card getUsableCard
            // returns. With none of the three, no payment field is sent.
            if (isSamsungPay && TransactionSession.samsungPayLoad != null) {
                params.put("samsungPayToken", TransactionSession.samsungPayLoad);
            } else if (googlePayToken != null) {
                params.put("googlePayToken", googlePayToken.toString());
            } else {
                PaymentCard card = com.pelsania.speedpassplus.lib.utilities.Utilities.getUsableCard(activity);
                if (card != null) {
                    params.put("muid", card.getMuid());
                }
            }
            LoyaltyCard loyaltyCard = TransactionSession.selectedLoyaltyCard;
            // Redeem units are sent only together with a loyalty card, and only when a value was
            // chosen.
            if (sendLoyaltyMuid && loyaltyCard != null) {
                params.put("loyaltyCardMuid", loyaltyCard.getMuid());
                if (TransactionSession.selectedPlentiValue != null) {
                    params.put("loyaltyRedeemUnits", TransactionSession.selectedPlentiValue);
                }
            }
            // The car wash is nested as its own object holding the item's POS code fields, name
            // and price.
            if (carWash != null) {
                JSONObject wash = new JSONObject();
                wash.put("POSCode", carWash.getPOSCode());
                wash.put("POSCodeModifier", carWash.getPOSCodeModifier());
                wash.put("POSCodeFormat", carWash.getPOSCodeFormat());
                wash.put("itemName", carWash.getItemName());
                wash.put("itemPrice", carWash.getItemPrice());
                params.put("carWashDetail", wash);
            }
            params.put("printReceipt", TransactionSession.printReceiptValue);
            params.put("emailReceipt", TransactionSession.emailReceiptValue);
        } catch (JSONException e) {
            LogUtility.error("callAuthorizePump", e);
        }
        // analyticsProps appears only in this debug line; a null value logs an empty string.
        LogUtility.debug("Authorize pump " + (analyticsProps == null ? "" : analyticsProps.toString()));
        // The trailing argument is true exactly when a car wash went into the body. Both outcomes
        // dismiss the spinner, and a failure leaves this screen open behind the alert.
        new PumpTransactionImplementation().authorizePump(params, activity, new ServiceResponse() {
            @Override
            public void onSuccess() {
                Spinner.dismissSpinner();
                Intent intent = screen(activity, "CancelTransactionActivity");
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailure(String error) {
                Spinner.dismissSpinner();
                DialogUtility.showAlertDialog(activity, error);
            }
        }, carWash != null);
    }

    /**
     * Checks in at the station nearest to the device's last known location; on success the pump authorisation
     * screen opens, else the user is told.
     */
    @SuppressWarnings("MissingPermission")
    public static void getLocationForSiteCheckIn(final Activity activity, boolean fromQrCode) {
        // Picks the newest fix among the enabled providers' last known locations by comparing
        // their times; without permission the SecurityException is logged and the search keeps
        // what it had found.
        Location location = null;
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location candidate = manager.getLastKnownLocation(provider);
                    if (candidate != null && (location == null || candidate.getTime() > location.getTime())) {
                        location = candidate;
                    }
                }
            }
        } catch (SecurityException e) {
            LogUtility.error("getLocationForSiteCheckIn", e);
        }
        // With no device fix, coordinates saved in the session by an earlier check-in are used
        // instead.
        if (location == null && TransactionSession.latitude != null && TransactionSession.longitude != null) {
            location = new Location("session");
            location.setLatitude(Double.parseDouble(TransactionSession.latitude));
            location.setLongitude(Double.parseDouble(TransactionSession.longitude));
        }
        if (location == null) {
            Spinner.dismissSpinner();
            DialogUtility.showAlertDialog(activity, null);
            return;
        }
        // The chosen coordinates are written back to the session, so a later call can fall back to
        // them when no provider has a fix.
        TransactionSession.latitude = String.valueOf(location.getLatitude());
        TransactionSession.longitude = String.valueOf(location.getLongitude());
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", activity.getString(R.string.language));
            params.put("residency", activity.getString(R.string.residency));
            params.put("latitude", location.getLatitude());
            params.put("longitude", location.getLongitude());
        } catch (JSONException e) {
            LogUtility.error("getLocationForSiteCheckIn", e);
        }
        // The spinner is shown only once a location and a request body exist, and both callbacks
        // dismiss it.
        Spinner.showSpinner(activity);
        new PumpTransactionImplementation().siteCheckIn(RequestType.SITE_CHECKIN, params, activity, new SiteCheckInResponse() {
            @Override
            public void onSuccess(StationInfo stationInfo) {
                Spinner.dismissSpinner();
                // This screen stays open under the pump screen, whereas callAuthorizePump finishes
                // its screen.
                activity.startActivity(screen(activity, "AuthorizePumpActivity"));
            }

            @Override
            public void onFailure(String error) {
                Spinner.dismissSpinner();
                DialogUtility.showAlertDialog(activity, error);
            }
        });
    }

    // ---- wallet ----

    /**
     * Stores which wallet (Samsung Pay or Google Pay, or neither) pays by default, in the user's settings on the
     * backend and in the session.
     */
    public static void updateDefaultPaymentUserSettings(final Activity activity, final boolean samsungPayDefault,
                                                        final boolean googlePayDefault, Boolean isFacebookUser,
                                                        final ServiceResponse listener) {
        // Settings are sent as NM/VAL pairs with "Y" or "N"; fbUserNoPwd is sent only when
        // isFacebookUser is not null, so a null value leaves it out of the request.
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("userEmail", TransactionSession.email);
            params.put("language_locale", activity.getString(R.string.language));
            params.put("residency", activity.getString(R.string.residency));
            JSONArray settings = new JSONArray();
            settings.put(new JSONObject().put("NM", "DefaultSPay").put("VAL", samsungPayDefault ? "Y" : "N"));
            settings.put(new JSONObject().put("NM", "DefaultGooglePay").put("VAL", googlePayDefault ? "Y" : "N"));
            if (isFacebookUser != null) {
                settings.put(new JSONObject().put("NM", "fbUserNoPwd").put("VAL", isFacebookUser ? "Y" : "N"));
            }
            params.put("settings", settings);
        } catch (JSONException e) {
            LogUtility.error("updateDefaultPaymentUserSettings", e);
        }
        new AccountImplementation().updateProfile(RequestType.UPDATE_PROFILE_SETTINGS, params, activity, new AccountResponse() {
            @Override
            public void onSuccess(Account account) {
                // The session flags change only after the backend accepts the update, so a failure
                // leaves the session as it was.
                TransactionSession.setSPayDefaultPaymentMethod(samsungPayDefault);
                TransactionSession.setGooglePayDefaultPaymentMethod(googlePayDefault);
                // The listener is optional; with a null one the result goes nowhere.
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onFailure(message);
                }
            }
        });
    }

    /** Whether another payment method may be added (the count limit of the account); if not, the user is told. */
    public static boolean processAddPaymentCardLimit(Activity activity) {
        // A missing card list counts as zero cards. A limit of zero or less means no limit; with a
        // limit of 5, five cards already present bring up the dialog and give false, four give
        // true.
        int count = TransactionSession.getPaymentCardList() == null ? 0 : TransactionSession.getPaymentCardList().size();
        int max = TransactionSession.maxPaymentTypes;
        if (max > 0 && count >= max) {
            DialogUtility.createAlertDialog(activity, (dialog, which) -> dialog.dismiss(),
                    activity.getString(R.string.error_title), activity.getString(R.string.error_message_1028, String.valueOf(max)));
            return false;
        }
        return true;
    }

    /** After adding a payment: counts the cards of the session by kind. */
    public static void checkCountAfterAddPayment(Activity activity) {
        // Accounts of type "Checking" in any case count as ACH; every other type, a null one
        // included, counts as credit. With no card list both counts become zero.
        int credit = 0;
        int ach = 0;
        List<PaymentCard> cards = TransactionSession.getPaymentCardList();
        if (cards != null) {
            for (PaymentCard card : cards) {
                if ("Checking".equalsIgnoreCase(card.getAccountType())) {
                    ach++;
                } else {
                    credit++;
                }
            }
        }
        TransactionSession.creditCardsCount = credit;
        TransactionSession.achCardsCount = ach;
    }

    /** Whether the user's only payment methods are checking accounts still pending verification. */
    public static boolean hasOnlyACHAccountAndPending() {
        // An empty or missing list gives false, as does any single card that is not a checking
        // account or not "PENDING" in any case; true needs every card to be both.
        List<PaymentCard> cards = TransactionSession.getPaymentCardList();
        if (cards == null || cards.isEmpty()) {
            return false;
        }
        for (PaymentCard card : cards) {
            if (!"Checking".equalsIgnoreCase(card.getAccountType()) || !"PENDING".equalsIgnoreCase(card.getRegistrationStatus())) {
                return false;
            }
        }
        return true;
    }

    /** The cards as the payment list shows them: the default first, then usable ones, then the rest. */
    public static List<PaymentCard> sortPaymentList(List<PaymentCard> cards) {
        // A missing list gives an empty list. Default cards go to the front with add(0), so with
        // two defaults the later one ends up first; usable and unusable cards keep their input
        // order. For [A usable, B default, C unusable] the result is [B, A, C].
        List<PaymentCard> sorted = new ArrayList<>();
        if (cards == null) {
            return sorted;
        }
        List<PaymentCard> unusable = new ArrayList<>();
        for (PaymentCard card : cards) {
            if (Boolean.TRUE.equals(card.getIsDefault())) {
                sorted.add(0, card);
            } else if (com.pelsania.speedpassplus.lib.utilities.Utilities.isUsablePaymentCard(card)) {
                sorted.add(card);
            } else {
                unusable.add(card);
            }
        }
        sorted.addAll(unusable);
        return sorted;
    }

    /** Shows where the security code is printed on this kind of card. */
    public static void displayPaymentCardCVVPopup(Activity activity, String cardType) {
        // The type matches when its upper case, taken in the US locale so it does not vary with
        // the device's language, contains "AMEX"; any other type, or null, gets the other picture
        // and text.
        boolean amex = cardType != null && cardType.toUpperCase(Locale.US).contains("AMEX");
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp turned into pixels: at a density of 2.0 the padding is 32 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(activity);
        image.setImageResource(amex ? R.drawable.card_amex : R.drawable.card_visa);
        layout.addView(image);
        TextView text = new TextView(activity);
        text.setText(amex ? R.string.csc_front_message : R.string.csc_back_message);
        layout.addView(text);
        // Tapping the content or outside it closes the dialog.
        layout.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // ---- loyalty, car wash, promotions ----

    /** Whether a Rewards+ card leads to the redemption screen (it is active and holds points). */
    public static boolean shouldRedirectToRewardPlusRdemptionScreen(LoyaltyCard card) {
        // A null card, an unusable card, a null balance or a zero balance all give false; a usable
        // card with balance 1 gives true.
        return card != null && com.pelsania.speedpassplus.lib.utilities.Utilities.isUsableLoyaltyCard(card)
                && card.getBalance() != null && card.getBalance() > 0;
    }

    /**
     * Finds the car-wash code bought with the most recent transaction, keeps it as the session's recent car wash,
     * and tells whether there is one.
     */
    public static boolean getCarWashDetails() {
        // Picks, among washes not marked expired, the one with the latest created date and stores
        // it as the recent car wash; the recent transaction only has to exist. A wash with no
        // created date is taken only when nothing is picked yet, and a pick with no date is never
        // replaced. A missing or empty list, or only expired washes, gives false and leaves the
        // stored value as it was.
        List<CarWashData> washes = TransactionSession.getCarWashData();
        TransactionData recent = TransactionSession.getRecentTransactionData();
        if (washes == null || washes.isEmpty() || recent == null) {
            return false;
        }
        CarWashData latest = null;
        for (CarWashData wash : washes) {
            if (wash.getIsExpired()) {
                continue;
            }
            if (latest == null || (wash.getCreatedDate() != null && latest.getCreatedDate() != null
                    && wash.getCreatedDate().after(latest.getCreatedDate()))) {
                latest = wash;
            }
        }
        if (latest == null) {
            return false;
        }
        TransactionSession.setRecentCarWashData(latest);
        return true;
    }

    /** Whether the e-mail opt-in (ESI) data is still to be fetched in this run; true only the first time. */
    public static synchronized boolean fetchESIData() {
        // synchronized so two threads asking at once cannot both get true; the first caller in the
        // process gets true and every later one false.
        if (sEsiFetched) {
            return false;
        }
        sEsiFetched = true;
        return true;
    }

    /** The station survey page. */
    public static String getSurveyURL(Context context) {
        // The address is looked up by resource name, with another string resource when that name
        // is missing. The site id is appended URL-encoded after "?" or "&" depending on whether a
        // query exists: "page?x=1" becomes "page?x=1&siteId=...". Without a station or location id
        // the address is returned as it is.
        String url = com.pelsania.speedpassplus.lib.utilities.Utilities.getStringResourceByName(context, "station_survey_url");
        if (url == null) {
            url = context.getString(R.string.emr_learn_about_url);
        }
        StationInfo station = TransactionSession.getStationInfo();
        if (station != null && station.getLocationId() != null) {
            url += (url.contains("?") ? "&" : "?") + "siteId=" + Uri.encode(station.getLocationId());
        }
        return url;
    }

    // ---- outside apps ----

    /** Opens a page in the app's web view. */
    public static void displayWebView(Context context, String url) {
        Intent intent = screen(context, "WebviewActivity");
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity needs NEW_TASK, or Android
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Calls (dials) the number given as it is written (e.g. "1-800-555-0197"). */
    public static void makeCall(Activity activity, String phoneNumber) {
        // Keeps only digits and "+": "+1 (234) 567" becomes "+1234567", and null becomes an empty
        // number. No confirmation is asked.
        makeCall(activity, phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9+]", ""), false, null);
    }

    /** Calls (dials) the number, after a confirmation with the message when confirm is set. */
    public static void makeCall(final Activity activity, final String phoneNumber, boolean confirm, String message) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. With no dialer app the failure is logged and nothing else happens.
        final Runnable dial = () -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
            } catch (ActivityNotFoundException e) {
                LogUtility.error("makeCall", e);
            }
        };
        // A confirmation is asked only when confirm is set and a message is given; otherwise
        // dialing starts at once.
        if (confirm && message != null) {
            DialogUtility.createConfirmationDialog(activity, activity.getString(R.string.call_text), (dialog, which) -> {
                dialog.dismiss();
                dial.run();
            }, activity.getString(R.string.btnCancel), null, message);
        } else {
            dial.run();
        }
    }

    /** Opens the mail app with the given recipient, subject, body and attachment. */
    public static void sendEmail(Activity activity, String to, String subject, String body, Uri attachment) {
        // Without an attachment, SENDTO with a mailto: address limits the choice to mail apps;
        // with one, SEND of type message/rfc822 carries the file as EXTRA_STREAM and the recipient
        // in EXTRA_EMAIL, which takes an array.
        Intent intent = new Intent(attachment == null ? Intent.ACTION_SENDTO : Intent.ACTION_SEND);
        if (attachment == null) {
            intent.setData(Uri.parse("mailto:" + (to == null ? "" : to)));
        } else {
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            if (to != null) {
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            }
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        try {
            // The chooser title is the subject, or empty; if no app can take the intent the error
            // is only logged.
            activity.startActivity(Intent.createChooser(intent, subject == null ? "" : subject));
        } catch (ActivityNotFoundException e) {
            LogUtility.error("sendEmail", e);
        }
    }

    /** Offers to call or to write to customer service. */
    public static void displayCustomContactDialog(final Activity activity) {
        // The number is passed as written in the message position, as makeCall does with its
        // message, and dialed with every non-digit stripped, "+" included.
        final String phone = activity.getString(R.string.loyalty_customer_service_number);
        DialogUtility.createConfirmationDialog(activity, activity.getString(R.string.call_text), (dialog, which) -> {
            dialog.dismiss();
            makeCall(activity, phone.replaceAll("[^0-9]", ""), false, null);
        }, activity.getString(R.string.btnCancel), null, phone);
    }

    // ---- formatting ----

    /** Base64 of the text's UTF-8 bytes, as the backend takes passwords. */
    public static String getUTF8String(String text) {
        // null gives an empty string; otherwise "abc" gives "YWJj". NO_WRAP keeps the result on
        // one line with no trailing newline.
        if (text == null) {
            return "";
        }
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** A price in the currency of the app's locale, e.g. $12.50. */
    public static String getFormattedPriceString(Double price) {
        // Locale.US is fixed, so the format does not follow the device: 12.5 gives "$12.50" and
        // null gives "$0.00".
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        return format.format(price == null ? 0d : price);
    }

    /**
     * The last four characters, or the whole text when it has four or fewer: "7012345678901234"
     * gives "1234", "123" gives "123", and null gives an empty string.
     */
    public static String getLast4Digits(String number) {
        if (number == null) {
            return "";
        }
        return number.length() <= 4 ? number : number.substring(number.length() - 4);
    }

    /** A card number in groups, e.g. addSpacingInCardNumber(4, 4, 4, n) gives "7012 3456 7890 1234". */
    public static String addSpacingInCardNumber(int first, int second, int third, String number) {
        // Spaces are removed first, so spaced input is regrouped. With too few digits the later
        // groups stop early: (4, 4, 4, "12345") gives "1234 5", and the final trim drops the
        // trailing space.
        if (number == null) {
            return "";
        }
        String digits = number.replace(" ", "");
        StringBuilder out = new StringBuilder();
        int[] groups = {first, second, third};
        int index = 0;
        for (int group : groups) {
            if (index >= digits.length()) {
                break;
            }
            int end = Math.min(digits.length(), index + group);
            out.append(digits, index, end).append(' ');
            index = end;
        }
        out.append(digits.substring(Math.min(index, digits.length())));
        return out.toString().trim();
    }

    /** "1 day" or "N days". */
    public static String formattedDays(int days, Context context) {
        // 0 gives "0 days"; only exactly 1 takes the singular string.
        return days == 1 ? days + " " + context.getString(R.string.day_single) : days + " " + context.getString(R.string.days);
    }

    /** When a car-wash code expires: "in N days" when soon, else its date with the year. */
    public static String expirationDateFormat(Date expiry, long hoursLeft, Activity activity) {
        if (expiry == null) {
            return "";
        }
        // From 0 to CARWASH_EXPIRING_SOON_HOURS hours, the hours are rounded up to whole days with
        // a floor of one: 0 gives 1 day, 25 gives (25 + 23) / 24 = 2 days, and 72 gives 3 days.
        // From 73 hours, or with a negative count, the date is shown in the device's locale.
        if (hoursLeft >= 0 && hoursLeft <= CARWASH_EXPIRING_SOON_HOURS) {
            return formattedDays((int) Math.max(1, (hoursLeft + 23) / 24), activity);
        }
        return new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(expiry);
    }

    /** When a car-wash code expires, without the year. */
    public static String expirationDateFormatWithoutYear(Date expiry, long hoursLeft, Activity activity) {
        if (expiry == null) {
            return "";
        }
        // Same day count as expirationDateFormat; only the date pattern drops the year.
        if (hoursLeft >= 0 && hoursLeft <= CARWASH_EXPIRING_SOON_HOURS) {
            return formattedDays((int) Math.max(1, (hoursLeft + 23) / 24), activity);
        }
        return new SimpleDateFormat("MMM d", Locale.getDefault()).format(expiry);
    }

    /** The backdrop image scaled down to the screen, so a large drawable does not exhaust memory. */
    public static Bitmap getBackgroundBitmapImage(Context context, int drawableId) {
        // The first pass reads only the size. The sample size doubles while the halved width is
        // still at least the screen width, so the decoded image stays at least as wide as the
        // screen: a 4000 px image on a 1080 px screen gets sample 2, or 2000 px. If decoding
        // fails, a 1x1 bitmap is returned so callers never get null.
        Resources resources = context.getResources();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableId, bounds);
        // Kept at least 1 so the doubling loop below always ends.
        int width = Math.max(1, resources.getDisplayMetrics().widthPixels);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, drawableId, options);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    /** Correlation id of a request: time stamp and session token. */
    public static String generateCorrelationID() {
        // Returns what the lib helper gives, unchanged.
        return com.pelsania.speedpassplus.lib.utilities.Utilities.generateCorrelationID();
    }
}
