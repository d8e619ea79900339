/*
 * Persists small pieces of app state in Android SharedPreferences files and reads them back. Each
 * method opens a named file in private mode (0) and reads or writes one or a few keys. Most
 * account data lives in the "Account" file, while favorites, fuel filters, tiles, remember-me and
 * promotions each use a file of their own. Writers mostly use apply(), which makes the new value
 * visible in memory at once and writes it to disk in the background; two use commit() instead.
 * Some per-user records take their file name or key from TransactionSession values read at call
 * time, so those values must be set before the calls.
 */
package com.pelsania.speedpassplus.lib.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsania.speedpassplus.lib.models.FavoriteSiteInfo;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * Holds only static members; every method takes a Context and opens the preference file on each
 * call rather than caching it.
 */
public class SharedPreferenceUtil {
    /**
     * Name of the preference file in which each promotion name is its own boolean key.
     */
    private static final String PROMOTIONS = "promotions";

    public static final String AeroplanSupported = "aeroplanSupported";
    /**
     * Used as a file name, not a key; the count itself sits under keylowFuelReminderCount inside
     * that file.
     */
    public static final String PreferencelowFuelReminderCount = "LowFuelReminder";
    /**
     * Key under which the favorite sites list is stored as one JSON string, in whatever file the
     * caller names.
     */
    public static final String PREF_CHECKIN_SITES = "PREF_CHECKIN_SITES";
    static String keyToken = "Token";
    static String keyDataCenter = "DataCenter";
    static String keyUserRegistered = "UserRegistered";
    static String localLoyaltyBalanceUnits = "localLoyaltyBalanceUnits";
    static String localLoyaltyBalanceUnitsDate = "localLoyaltyBalanceUnitsDate";
    /**
     * Name of the shared account file, which holds the token, data center, registration flag,
     * loyalty balance, push status, bio token and data-collection choice.
     */
    static String preferenceAccount = "Account";
    /**
     * File name for the tile texts; the next three names are keys inside that file.
     */
    private static String pelsaNiaTile = "pelsaNiaTile";
    private static String pelsaNiaApplyTile = "pelsaNiaApplyTile";
    private static String pelsaNiaTileVersion = "pelsaNiaTileVersion";
    private static String pelsaNiaTakeActionTile = "pelsaNiaTakeActionTile";
    private static final String AcceptDataCollection = "AcceptDataCollection";
    /**
     * Used as a file name; the register, FB-user and sign-in flags are three boolean keys inside
     * it.
     */
    public static final String InAuthRegisterFlag = "InAuthRegisterFlag";
    public static final String InAuthLogConfig = "InAuthLogConfig";
    public static final String UserSignInFlagKey = "UserSignInFlagKey";
    public static final String InAuthRegisterFlagKey = "InAuthRegisterFlagKey";
    public static final String InAuthLogConfigKey = "InAuthLogConfigKey";
    /**
     * File name for the stored timestamp; InAuthLogTimeStampKey is the key inside it.
     */
    public static final String InAuthLogTimeStamp = "InAuthLogTimeStamp";
    public static final String InAuthLogTimeStampKey = "InAuthLogTimeStampKey";
    /**
     * These two keys live in the account file and are written through the three-argument save;
     * clearBioToken blanks both together.
     */
    public static final String bioTokenKey = "bioTokenKey";
    public static final String fingerprintIV = "fingerprintIV";
    public static final String FBUserRegisterFlagKey = "FBUserRegisterFlagKey";

    static String pushNotificationStatus = "PushNotificationStatus";
    static String pushNotificationClicked = "pushNotificationClicked";
    /**
     * File name; the counter inside it is keyed by the current TransactionSession.cuid.
     */
    private static String pcoAnnouncementLocalCounter = "pcoAnnouncementLocalCounter";
    /**
     * Used twice: as a file name holding booleans keyed by email, and as the key of a string set
     * of cuids in the cuid-named file. The two stores never share data.
     */
    private static String rewardPlusPromptDisplay = "rewardPlusPromptDisplayed";
    private static String rewardPlusEmailValidation = "rewardPlusEmailValidation";
    /**
     * Key of the string set of announcement ids already seen, stored in the cuid-named file.
     */
    private static String announcementsViewed = "announcementsViewed";
    private static String showedFeatureAnnouncement = "showedFeatureAnnouncement";
    static String donotShowPlentiUnAvailable = "donotShowPlentiUnAvailable";
    static String paymentInfo = "payment";
    static String paymentContent = "paymentContent";
    public static final String spAppPermissionStatus = "spPermissionStatus";
    static String preferencePasscode = "Passcode";
    public static final String KeyFuelFinderFilters = "FiltersIds";
    public static final String KeyAdsSlider = "AdsSliderStatus";
    /**
     * These two are file names; KeyFuelFinderFilters and KeyAdsSlider are the keys inside them.
     */
    public static final String PreferencesFuelFinderFilters = "FuelFinderFilters";
    public static final String PreferencesAdsSlider = "AdsSliderPrefs";
      /**
       * The first constant names the file and the second the integer key inside it.
       */
      private static final String FailureToOnBoardPaymentCardCount = "FailureToOnBoardPaymentCardCount";
      private static final String FailToOnboardPaymentCardCount = "FailToOnboardPaymentCardCount";
      private static String doNotShowLoyaltyCorporateEarnDialog = "doNotShowLoyaltyCorporateEarnDialog";
      public static final String lastUpdatedVersion = "lastUpdated";

      /**
       * Names for the remember-me file and its keys. Interface fields are implicitly public static
       * final, so these act as constants, and the interface is visible only inside this class.
       */
      private interface RememberMeSpecs {
        String Bucket = "rememberBucket";
        String Remember = "remember";
        String Email = "email";
        String Fingerprint = "fingerprint";
        String Sdl = "sdl";
    }
   
    /**
     * Parses the JSON list saved under PREF_CHECKIN_SITES in the given file. An absent key yields
     * the empty-string default, which Gson turns into null, so the caller gets a new empty list
     * rather than null. Malformed JSON is not caught, so its Gson exception reaches the caller.
     */
    public static ArrayList<FavoriteSiteInfo> getFavoriteSites(Context contextSc, String prefName) {
        SharedPreferences settings = contextSc.getSharedPreferences(prefName, 0);
        String checkinSitesInfo = settings.getString(PREF_CHECKIN_SITES, "");
        // The anonymous subclass captures the generic type, so Gson builds FavoriteSiteInfo
        // elements instead of untyped maps.
        Type listType = new TypeToken<ArrayList<FavoriteSiteInfo>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<FavoriteSiteInfo> checkinSites = gson.fromJson(checkinSitesInfo, listType);

        if (checkinSites == null || checkinSites.isEmpty()) {
            checkinSites = new ArrayList<>();
        }
        return checkinSites;
    }

    /**
     * The string is stored without any check, so it must be JSON that getFavoriteSites can parse,
     * or the next read fails inside Gson.
     */
    public static void saveFavoriteSites(Context context, String prefName, String sitesInfo) //saves the entire list as an already serialized string
    {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_CHECKIN_SITES, sitesInfo);
        editor.apply();
    }

    /**
     * Serializes the whole list and replaces the stored one. A null list becomes the JSON text
     * null, which getFavoriteSites reads back as an empty list.
     */
    public static void saveFavoriteSites(Context context, String prefName, ArrayList<FavoriteSiteInfo> sites) {
        Type listType = new TypeToken<ArrayList<FavoriteSiteInfo>>() {
        }.getType();

        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(sites, listType);
        editor.putString(PREF_CHECKIN_SITES, json);
        editor.apply();

    }

    /**
     * Any string counts as a choice. Passing null removes the key, because the platform treats a
     * null putString as remove, and the preference then reads as unacknowledged.
     */
    public static void saveDataCollectionPreference(Context context, String dataCollectionPreference) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(AcceptDataCollection, dataCollectionPreference);
        editor.apply();
    }

    /**
     * True for any non-empty stored value, whatever it says; only a missing key or an empty string
     * gives false.
     */
    public static boolean hasDataCollectionPreferenceBeenAcknowledged(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        String dataCollection = settings.getString(AcceptDataCollection, "");
        return !dataCollection.equals("");
    }

    /**
     * Writes the reminder count to its own file, replacing the old value.
     */
    public static void saveLowFuelCount(final Context context, int lowFuelCount) {

        SharedPreferences settings = context.getSharedPreferences(PreferencelowFuelReminderCount, 0);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(keylowFuelReminderCount, lowFuelCount);
        editor.apply();
    }

    public static final String keylowFuelReminderCount = "reminderCount";

    /**
     * Returns -1 when nothing was saved, so callers can tell "never saved" from a saved zero.
     */
    public static int getLowFuelReminderCount(final Context context) {
        SharedPreferences settings = context.getSharedPreferences(PreferencelowFuelReminderCount, 0);
        return settings.getInt(keylowFuelReminderCount, -1);
    }
    
    /**
     * Defaults to 0 when no failure has been recorded.
     */
    public static int getFailureToOnboardPaymentCardCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(FailureToOnBoardPaymentCardCount, 0);
        return settings.getInt(FailToOnboardPaymentCardCount, 0);
    }
 
    /**
     * Stores the count exactly as given; the caller does any incrementing.
     */
    public static void saveFailureToOnboardPaymentCardCount(Context context, int failCount) {
        SharedPreferences settings = context.getSharedPreferences(FailureToOnBoardPaymentCardCount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(FailToOnboardPaymentCardCount, failCount);
        editor.apply();
    }
    
    /**
     * Generic string write to any named file; the three-argument overload below writes to the
     * account file instead.
     */
    public static void save(Context context, String preferencesName, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(preferencesName, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Boolean twin of the string save. Callers such as setRememberMeStatus pass a Boolean that is
     * unboxed to reach this overload, so a null there throws NullPointerException.
     */
    public static void save(Context context, String preferencesName, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(preferencesName, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * The caller's default decides how an unsaved flag reads; for example, getRememberMeStatus
     * passes true and getSdlEnable passes false.
     */
    public static boolean getBooleanValue(Context context, String prefName, String key, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        return settings.getBoolean(key, defaultValue);
    }

    /**
     * Wipes every key of the navigation-flow file. It uses commit(), which writes to disk before
     * returning instead of in the background.
     */
    public static void clearAll(Context context) {
        SharedPreferences settings = context.getSharedPreferences("navigationalFlowSharedPreferences", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Marks the user as registered and resets the corporate-earn dialog opt-out, so each newly
     * saved token starts with that dialog allowed again.
     */
    public static void saveTokenAndDataCenter(Context context, String token, String dataCenter) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(keyToken, token);
        editor.putString(keyDataCenter, dataCenter);
        editor.putBoolean(keyUserRegistered, true);
        editor.putBoolean(doNotShowLoyaltyCorporateEarnDialog, false);
        editor.apply();

    }

    /**
     * Blanks the token and data center to empty strings rather than removing them, so
     * getSessionToken returns an empty string after this call but null if no token was ever saved.
     * The loyalty balance keys receive null, which removes them.
     */
    public static void clearTokenAndDataCenter(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(keyToken, "");
        editor.putString(keyDataCenter, "");
        editor.putBoolean(keyUserRegistered, false);
        editor.putString(localLoyaltyBalanceUnits, null);
        editor.putString(localLoyaltyBalanceUnitsDate, null);
        editor.putBoolean(doNotShowLoyaltyCorporateEarnDialog, false);
        editor.putBoolean(showedFeatureAnnouncement, false);
        // Clear the current token associated with FB
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.login.AuthorizationClient.WebViewAuthHandler.TOKEN_STORE_KEY", 0);
        // Clearing that whole file drops every entry it holds, not only one token.
        preferences.edit().clear().apply();
        // The account edits built above become visible to readers only here; until this call, none
        // of them is applied.
        editor.apply();

    }

    /**
     * Returns null when never saved and an empty string after clearTokenAndDataCenter.
     */
    public static String getSessionToken(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getString(keyToken, null);

    }

    /**
     * The Boolean is unboxed for putBoolean, so null throws NullPointerException.
     */
    public static void setDonotShowPlentiUnAvailable(Context context, Boolean donotShowPlenti) {

        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(donotShowPlentiUnAvailable, donotShowPlenti);
        editor.apply();
    }

    /**
     * Returns false when unset; saveTokenAndDataCenter and clearTokenAndDataCenter both reset it
     * to false.
     */
    public static Boolean getDoNotShowLoyaltyCorporateEarnUserPreference(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.getBoolean(doNotShowLoyaltyCorporateEarnDialog, false);
    }

    public static void setDoNotShowLoyaltyCorporateEarnUserPreference(Context context, Boolean doNotShow) {

        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(doNotShowLoyaltyCorporateEarnDialog, doNotShow);
        editor.apply();
    }

    /**
     * Returns null when never saved and an empty string after clearTokenAndDataCenter.
     */
    public static String getDataCenter(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getString(keyDataCenter, null);

    }

    /**
     * Returns false when never saved; in this class only saveTokenAndDataCenter sets it to true.
     */
    public static Boolean getUserRegistered(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getBoolean(keyUserRegistered, false);
    }

    /**
     * Replaces the stored set as a whole; passing null removes the key.
     */
    public static void saveFuelFinderFilters(Context context, Set<String> filters) {
        SharedPreferences settings = context.getSharedPreferences(PreferencesFuelFinderFilters, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet(KeyFuelFinderFilters, filters);
        editor.apply();
    }

    /**
     * One-way flag: this only sets it true, and no method here sets it back.
     */
    public static void setAdsSliderTried(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PreferencesAdsSlider, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KeyAdsSlider, true);
        editor.apply();
    }

    public static void savePushNotificationStatus(Context context, String status) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(pushNotificationStatus, status);
        editor.apply();

    }

    /**
     * Stores an empty string rather than removing the key. That matches the default in
     * getPushNotificationStatus, so a cleared status and one never saved read the same.
     */
    public static void clearPushNotificationStatus(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(pushNotificationStatus, "");
        editor.apply();

    }

    public static String getPushNotificationStatus(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getString(pushNotificationStatus, "");
    }

    public static boolean isPushNotificationClicked(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getBoolean(pushNotificationClicked, false);
    }

    public static void setPushNotificationClicked(Context context, boolean pushNotificationClickedStatus) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(pushNotificationClicked, pushNotificationClickedStatus);
        editor.apply();

    }

    /**
     * Copies the saved filter ids into a JSONArray. With nothing saved, it returns an empty array
     * rather than null. Element order follows the set's iteration order, which the platform does
     * not fix.
     */
    public static JSONArray getFuelFinderFiltersArray(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PreferencesFuelFinderFilters, 0);
        Set<String> filterSet = settings.getStringSet(KeyFuelFinderFilters, null);
        JSONArray pInfoArray = new JSONArray();
        if (filterSet != null) {
            for (String filterId : filterSet) {
                pInfoArray.put(filterId);
            }
        }
        return pInfoArray;

    }

    /**
     * Unlike the array form, this returns null when nothing was saved. Callers must not modify the
     * returned set, as the platform documents for getStringSet.
     */
    public static Set<String> getFuelFinderFilters(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PreferencesFuelFinderFilters, 0);
        return settings.getStringSet(KeyFuelFinderFilters, null);
    }

    public static boolean isAdsSliderTried(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PreferencesAdsSlider, 0);
        return settings.
                getBoolean(KeyAdsSlider, false);
    }

    /**
     * Saves the units and their date in one edit so they are stored as a pair; commit() blocks
     * until the write reaches disk.
     */
    public static void setLastRefreshedLoyaltyBalance(Context context, String units, String date) {


        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(localLoyaltyBalanceUnits, units);
        editor.putString(localLoyaltyBalanceUnitsDate, date);

        editor.commit();

    }

    /**
     * Returns null when unsaved or after clearTokenAndDataCenter has removed the value.
     */
    public static String getLocalLoyaltyBalanceUnits(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getString(localLoyaltyBalanceUnits, null);

    }

    /**
     * Returns null when unsaved or after clearTokenAndDataCenter has removed the value.
     */
    public static String getLocalLoyaltyBalanceUnitsDate(Context context) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getString(localLoyaltyBalanceUnitsDate, null);

    }
    /**
     * The register, FB-user and sign-in flags share the file named by InAuthRegisterFlag, and each
     * defaults to false.
     */
    public static boolean getInAuthRegisterFlag(Context context){
        SharedPreferences settings = context.getSharedPreferences(InAuthRegisterFlag, 0);
        return settings.
            getBoolean(InAuthRegisterFlagKey, false);
       
    }
    
    public static void saveInAuthRegisterFlag(Context context, Boolean inAuthFlag){
        SharedPreferences settings = context.getSharedPreferences(InAuthRegisterFlag, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(InAuthRegisterFlagKey, inAuthFlag);
        editor.apply();
    }
    /**
     * Returns 0 when nothing was saved; subtracting it from the current time then gives the full
     * number of milliseconds since the epoch.
     */
    public static long getInAuthLogTimestamp(Context context){
        SharedPreferences settings = context.getSharedPreferences(InAuthLogTimeStamp, 0);
        return settings.
            getLong(InAuthLogTimeStampKey, 0);
    }
    
    /**
     * Stores the current wall-clock time in milliseconds since the epoch. Calendar.getInstance()
     * starts at the present moment, so this equals System.currentTimeMillis() at the time of the
     * call.
     */
    public static void saveInAuthLogTimestamp(Context context){
        Calendar calendar = Calendar.getInstance();

        SharedPreferences settings = context.getSharedPreferences(InAuthLogTimeStamp, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(InAuthLogTimeStampKey, calendar.getTimeInMillis());
        editor.apply();
    }
    
    public static boolean getFBUserFlag(Context context){
        SharedPreferences settings = context.getSharedPreferences(InAuthRegisterFlag, 0);
        return settings.
            getBoolean(FBUserRegisterFlagKey, false);
    }
    
    public static void saveFBUserFlag(Context context, Boolean inAuthFlag){
        SharedPreferences settings = context.getSharedPreferences(InAuthRegisterFlag, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(FBUserRegisterFlagKey, inAuthFlag);
        editor.apply();
    }
    
    public static boolean getUserSignInFlag(Context context){
        SharedPreferences settings = context.getSharedPreferences(InAuthRegisterFlag, 0);
        return settings.
             getBoolean(UserSignInFlagKey, false);
   
    }
    
    public static void saveUserSignInFlag(Context context, Boolean UserSignInFlag){
        SharedPreferences settings = context.getSharedPreferences(InAuthRegisterFlag, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(UserSignInFlagKey, UserSignInFlag);
        editor.apply();
    }

    /**
     * Goes through the three-argument save, so the IV lands in the account file.
     */
    public static void saveFingerprintIV(Context context, String fingerprintIVStr) {
        save(context, fingerprintIV, fingerprintIVStr);
    }

    /**
     * Returns an empty string when never saved or after clearBioToken.
     */
    public static String getFingerprintIV(Context context) {
        return getString(context, fingerprintIV);
    }

    public static void saveBioToken(Context context, String token) {
        save(context, bioTokenKey, token);
    }

    /**
     * Blanks the token and the IV in two separate edits, each applied on its own.
     */
    public static void clearBioToken(Context context) {
        save(context, bioTokenKey, "");
        save(context, fingerprintIV, "");
    }

    public static String getBioToken(Context context) {
        return getString(context, bioTokenKey);
    }

    /**
     * Three-argument overload: it always writes to the account file, unlike the four-argument save
     * that takes a file name.
     */
    public static void save(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Same effect as the three-argument save; the caller chooses the key, such as
     * lastUpdatedVersion.
     */
    public static void saveLastUpdatedVersion(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public static String getLastUpdatedVersion(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getString(key, "");
    }
    
    /**
     * Reads from the account file; a missing key gives an empty string, not null.
     */
    public static String getString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(preferenceAccount, 0);
        return settings.
                getString(key, "");
    }

    /**
     * Same as the overload above, but for any named file, such as the remember-me bucket.
     */
    public static String getString(Context context, String prefName ,String key) {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        return settings.
                getString(key, "");
    }

    /**
     * Reads a string set from the file whose name is the current TransactionSession.cuid, so the
     * result depends on that value at call time. bucketName is the key inside that file. Returns
     * null when the key is absent.
     */
    public static Set<String> getStringSetForEmail(Context context, String bucketName)
    {
        SharedPreferences preferences = context.getSharedPreferences(TransactionSession.cuid,0);
        return preferences.getStringSet(bucketName,null);
    }

    /**
     * Stores both tile texts and their version in one edit; readLocalPelsaNiaTileVersion treats a
     * saved version as the sign that the texts exist.
     */
    public static void savePelsaNiaTile(Context context, String applyAndBuy, String takeAction, String version) {
        SharedPreferences settings = context.getSharedPreferences(pelsaNiaTile, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(pelsaNiaApplyTile, applyAndBuy);
        editor.putString(pelsaNiaTakeActionTile, takeAction);
        editor.putString(pelsaNiaTileVersion, version);
        editor.apply();
    }
    /**
     * Only when a version was saved does it push the version and both texts into
     * TransactionSession and return true. Otherwise it leaves TransactionSession untouched and
     * returns false.
     */
    public static boolean readLocalPelsaNiaTileVersion (Context context){
        SharedPreferences settings = context.getSharedPreferences(pelsaNiaTile, 0);
        String tileVersion = settings.
                getString(pelsaNiaTileVersion, null);
        if(tileVersion !=null){
            TransactionSession.setVersionTile(tileVersion);
            TransactionSession.setApplyAndBuyText(settings.getString(pelsaNiaApplyTile, null));
            TransactionSession.setTakeActionText(settings.getString(pelsaNiaTakeActionTile, null));
            return true;
        }
        return false;

    }
    /**
     * Copies both texts into TransactionSession without checking, so they become null if never
     * saved; the version is left unchanged.
     */
    public static void getPelsaNiaTiles(Context context) {
        SharedPreferences settings = context.getSharedPreferences(pelsaNiaTile, 0);

        TransactionSession.setApplyAndBuyText(settings.getString(pelsaNiaApplyTile, null));
        TransactionSession.setTakeActionText(settings.getString(pelsaNiaTakeActionTile, null));
        
    }
    /**
     * Defaults to true, so remember-me stays on until turned off; the fingerprint and SDL flags in
     * the same file default to false.
     */
    public static Boolean getRememberMeStatus(Context context) {
        return getBooleanValue(context, RememberMeSpecs.Bucket, RememberMeSpecs.Remember, true);
    }

    /**
     * A null Boolean throws on unboxing inside save.
     */
    public static void setRememberMeStatus(Context context, Boolean aButtonState) {
        save(context, RememberMeSpecs.Bucket, RememberMeSpecs.Remember, aButtonState);
    }

    public static void setRememberMeEmail(Context context, String anEmail) {
        save(context, RememberMeSpecs.Bucket, RememberMeSpecs.Email, anEmail);
    }

    /**
     * Returns an empty string when no email was saved.
     */
    public static String getRememberMeEmail(Context context) {
        return getString(context, RememberMeSpecs.Bucket, RememberMeSpecs.Email);
    }

    public static Boolean getFingerPrintEnable(Context context) {
        return getBooleanValue(context, RememberMeSpecs.Bucket, RememberMeSpecs.Fingerprint, false);
    }

    public static Boolean getSdlEnable(Context context) {
        return getBooleanValue(context, RememberMeSpecs.Bucket, RememberMeSpecs.Sdl, false);
    }

    public static void setSdlEnable(Context context, Boolean aButtonState) {
        save(context, RememberMeSpecs.Bucket, RememberMeSpecs.Sdl, aButtonState);
    }

    public static void setFingerPrintEnable(Context context, Boolean aButtonState) {
        save(context, RememberMeSpecs.Bucket, RememberMeSpecs.Fingerprint, aButtonState);
    }

    /**
     * True unless this id is already in the seen set for the current cuid.
     */
    public static boolean isNewAnnouncement(Context context, String announcementId){
        return getCanDisplayfor(context, announcementsViewed, announcementId);
    }

    /**
     * Adds the id to the seen set for the current cuid; calling it again changes nothing, because
     * a set holds each id once.
     */
    public static void markAnnouncementAsSeen(Context context, String announcementId){
        markAsDisplayedFor(context, announcementsViewed, announcementId);
    }

    /**
     * Stores canDisplay under the current TransactionSession.email in its own file; passing false
     * hides the prompt for that email. This record is separate from the cuid-keyed set used by the
     * String overload.
     */
    public static void markRewardPlusAnnouncementAsDisplayed(Context context, boolean canDisplay){
        SharedPreferences preferences = context.getSharedPreferences(rewardPlusPromptDisplay,0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TransactionSession.email,canDisplay);
        editor.apply();
    }

    /**
     * Defaults to true for an email that was never recorded.
     */
    public static boolean getCanDisplayRewardPlusAnnouncement(Context context){
        boolean canDisplayRewardPlusPrompt = getBooleanValue(context, rewardPlusPromptDisplay, TransactionSession.email, true);

        return canDisplayRewardPlusPrompt;
    }

    /**
     * Moves the flag from oldEmail to newEmail. The value carried over is read under
     * TransactionSession.email, not under oldEmail, so it matches the old entry only when the
     * session email equals oldEmail at the time of the call.
     */
    public static void updateEmailForCanDisplayRewardPlusAnnouncement(Context context, String oldEmail, String newEmail)
    {
        SharedPreferences preferences = context.getSharedPreferences(rewardPlusPromptDisplay,0);
        boolean canDisplayRewardPlusPrompt = getCanDisplayRewardPlusAnnouncement(context);
        SharedPreferences.Editor editor = preferences.edit();
        // The remove and the put share one edit, so both take effect together.
        editor.remove(oldEmail);
        editor.putBoolean(newEmail,canDisplayRewardPlusPrompt);
        editor.apply();
    }

    /**
     * Unlike the boolean overload, this records the cuid in a string set under
     * rewardPlusPromptDisplay, inside the cuid-named file.
     */
    public static void markRewardPlusAnnouncementAsDisplayed(Context context, String cuid){
        markAsDisplayedFor(context, rewardPlusPromptDisplay, cuid);
    }

    public static boolean getCanDisplayRewardPlusAnnouncement(Context context, String cuid){
        return getCanDisplayfor(context, rewardPlusPromptDisplay, cuid);
    }

    public static void markRewardPlusEmailValidationAsDisplayed(Context context, String cuid){
        markAsDisplayedFor(context, rewardPlusEmailValidation, cuid);
    }

    public static boolean getCanDisplayRewardEmailValidation(Context context, String cuid){
        return getCanDisplayfor(context, rewardPlusEmailValidation, cuid);
    }

    /**
     * Returns false only when the set exists and contains cuid. For example, with the stored set
     * {a, b}, cuid b gives false and c gives true; a missing set always gives true.
     */
    private static boolean getCanDisplayfor(Context context, String which, String cuid) {
        Set<String> fetchedCUIDs = getStringSetForEmail(context,which);
        if(fetchedCUIDs != null) {
            ArrayList<String> fetchedList = new ArrayList<>(fetchedCUIDs);
            if(fetchedList.contains(cuid))
            {
                return false;
            }else{
                return true;
            }

        }else{
            return true;
        }
    }

    /**
     * Merges cuid into the stored set and writes the set back under the key which.
     */
    private static void markAsDisplayedFor(Context context, String which, String cuid)
    {
        Set<String> fetchedCUIDs = getStringSetForEmail(context,which);
        // A fresh set is needed because the platform forbids changing the set that getStringSet
        // returns, and writing that same instance back may not be persisted.
        Set<String> cuidSet = new HashSet<>();
        // This is the same cuid-named file that getStringSetForEmail read, so the merged set goes
        // back where it came from.
        SharedPreferences preferences = context.getSharedPreferences(TransactionSession.cuid,0);
        SharedPreferences.Editor editor = preferences.edit();
        if(fetchedCUIDs !=null)
        {
            cuidSet.addAll(fetchedCUIDs);
        }


        cuidSet.add(cuid);

        editor.putStringSet(which,cuidSet);
        editor.apply();
    }

    /**
     * A per-user count stored with the current TransactionSession.cuid as its key; 0 when absent.
     */
    public static int getPCOAnnouncementCounter(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(pcoAnnouncementLocalCounter,0);
        return preferences.getInt(TransactionSession.cuid,0);
    }

    /**
     * Reads, adds one and writes back: a cuid with no entry goes from 0 to 1, and one at 4 goes to
     * 5.
     */
    public static void updatePCOAnnouncementCounter(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(pcoAnnouncementLocalCounter,0);
        int count = getPCOAnnouncementCounter(context) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        // Within one edit the later put overrides the remove, so the stored result is count.
        editor.remove(TransactionSession.cuid);
        editor.putInt(TransactionSession.cuid,count);
        editor.apply();
    }
    /**
     * Only ever stores true; a promotion name never set reads as false in getPromotionBoolean.
     */
    public static void setPromotionBoolean(Context context, String promoName){
        SharedPreferences settings = context.getSharedPreferences(PROMOTIONS, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(promoName, true);
        editor.apply();
    }

    public static boolean getPromotionBoolean(Context context, String promoName){
        SharedPreferences preferences = context.getSharedPreferences(PROMOTIONS, 0);
        return preferences.getBoolean(promoName, false);
    }
}
