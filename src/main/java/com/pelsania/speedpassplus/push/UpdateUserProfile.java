package com.pelsania.speedpassplus.push;

import android.app.Activity;
import android.content.Context;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible to keep adapter calls needed to UserProfileAdapterV2 on Server side.
 * updating userProfile for push notifications
 */
public class UpdateUserProfile {

    /**
     * update cardSeen setting to false or true in the user profile.
     */
    public static void execute(final Activity context, final boolean cardSeen, String currentEmail) {

        // One-element array so the anonymous listener can store the parsed data; nothing reads it
        // afterward.
        final JSONObject[] jsonResult = new JSONObject[1];
        WLResponseListener adapterListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse response) {
                LogUtility.debug("SUCCESS" + response.getResponseText());

                // The session is updated only after the server confirms, so a failed call leaves
                // the cached cardSeen unchanged.
                TransactionSession.userSettings.setCardSeen(cardSeen);//update cardSeen in session

                // Both outcomes dismiss the spinner; if a listener ever skips it, the spinner
                // stays on screen.
                Spinner.dismissSpinner();
                JSONObject userResponseJSON = response.getResponseJSON();

                try {

                    JSONObject dataJSON = userResponseJSON.getJSONObject("data");
                    LogUtility.debug("update cardSeen in user profile successful" + dataJSON);

                    jsonResult[0] = dataJSON;
                } catch (JSONException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                }
            }

            public void onFailure(WLFailResponse response) {
                if (response != null) {
                    LogUtility.debug("Failure to register for push" + response.getResponseText());
                    LogUtility.debug(response.getErrorMsg());
                }

                Spinner.dismissSpinner();
            }
        };

        // setup the request
        JSONObject json = storeCardSeenInSetting(context, cardSeen, currentEmail);

        // send the request to the server
        new WLAdapterService("UserProfileAdapterV2", "updateUserProfile", json, adapterListener, context);
    }


    /**
     * Registers the push ids with the user profile; this overload shows no spinner and leaves the
     * session unchanged.
     */
    public static void execute(final Activity context, String mobileUserID, String channelID, String currentEmail) {
        final JSONObject[] jsonResult = new JSONObject[1];
        WLResponseListener adapterListener = new WLResponseListener() {
            public void onSuccess(WLResponse response) {
                LogUtility.debug("SUCCESS" + response.getResponseText());
                JSONObject userResponseJSON = response.getResponseJSON();

                try {

                    JSONObject dataJSON = userResponseJSON.getJSONObject("data");
                    LogUtility.debug("update push user profile successful" + dataJSON);

                    jsonResult[0] = dataJSON;
                } catch (JSONException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                }
            }



            public void onFailure(WLFailResponse response) {
                if (response != null) {
                    LogUtility.debug("Failure to register for push" + response.getResponseText());
                    LogUtility.debug(response.getErrorMsg());
                }

            }
        };

        // setup the request
        JSONObject json = createUpdateUserProfileRequest(context, mobileUserID, channelID, currentEmail);

        // send the request to the server
        new WLAdapterService("UserProfileAdapterV2", "updateUserProfile", json, adapterListener, context);
    }

    /**
     * update the showEMRAnnouncement setting to true or false.
     */
    public static void execute(final Activity context, final boolean showEMRAnnouncement) {

        final JSONObject[] jsonResult = new JSONObject[1];
        WLResponseListener adapterListener = new WLResponseListener() {
            public void onSuccess(WLResponse response) {
                LogUtility.debug("SUCCESS" + response.getResponseText());
                JSONObject userResponseJSON = response.getResponseJSON();

                try {

                    JSONObject dataJSON = userResponseJSON.getJSONObject("data");
                    // The session flag changes only when the response holds a "data" object;
                    // otherwise JSONException skips it.
                    TransactionSession.setShowEMRAnnouncement(showEMRAnnouncement);
                    LogUtility.debug(" update did show announcement successful" + dataJSON);

                    jsonResult[0] = dataJSON;
                } catch (JSONException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                }
            }

            public void onFailure(WLFailResponse response) {
                if (response != null) {
                    LogUtility.debug("Failure to update did show announcement" + response.getResponseText());
                    LogUtility.debug(response.getErrorMsg());
                }

            }
        };

        // setup the request
        JSONObject json = updateShowEMRAnnouncement(context, showEMRAnnouncement);

        // send the request to the server
        new WLAdapterService("UserProfileAdapterV2", "updateUserProfile", json, adapterListener, context);
    }

    /**
     * update the showGPayAnnouncement setting to true or false.
     */
    public static void executeGooglePay(final Activity context, final boolean showGoogleAnnouncement) {

        final JSONObject[] jsonResult = new JSONObject[1];
        WLResponseListener adapterListener = new WLResponseListener() {
            public void onSuccess(WLResponse response) {
                LogUtility.debug("SUCCESS" + response.getResponseText());
                JSONObject userResponseJSON = response.getResponseJSON();

                try {

                    JSONObject dataJSON = userResponseJSON.getJSONObject("data");
                    // The session flag changes only when the response holds a "data" object.
                    TransactionSession.setShowGPayAnnouncement(showGoogleAnnouncement);
                    LogUtility.debug(" update did show announcement successful" + dataJSON);

                    jsonResult[0] = dataJSON;
                } catch (JSONException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                }
            }

            public void onFailure(WLFailResponse response) {
                if (response != null) {
                    LogUtility.debug("Failure to update did show announcement" + response.getResponseText());
                    LogUtility.debug(response.getErrorMsg());
                }
            }
        };

        // setup the request
        JSONObject json = updateShowGPayAnnouncement(context, showGoogleAnnouncement);

        // send the request to the server
        new WLAdapterService("UserProfileAdapterV2", "updateUserProfile", json, adapterListener, context);
    }

    /**
     * Clears the promo enrolment failure message flag on the server and does not wait for or use
     * the result.
     */
    public static void updatePromoEnrollFailedFlag(Activity context) {
        // Unlike the other requests, this one sends no dataCenter.
        JSONObject json = new JSONObject();

        try {
            json.put("sessionToken", SharedPreferenceUtil.getSessionToken(context));
            json.put("residency", context.getResources().getString(R.string.residency));
            json.put("language_locale", context.getResources().getString(R.string.language));
            json.put("userEmail", TransactionSession.email);

            JSONObject settingJSON = new JSONObject();
            settingJSON.put("NM", "showPromoEnrolFailedMsg");
            // The value is the string "false", not a settingJSON boolean.
            settingJSON.put("VAL", "false");

            JSONArray settingsData = new JSONArray();
            settingsData.put(settingJSON);

            json.put("settings", settingsData);
        } catch (JSONException e) {
            LogUtility.error(UpdateUserProfile.class.getSimpleName(), e);
        }

        WLResponseListener adapterListener = new WLResponseListener() {
            public void onSuccess(WLResponse response) {
                LogUtility.debug("UpdateUserProfile success: " + response.getResponseText());
            }

            public void onFailure(WLFailResponse response) {
                if (response != null) {
                    LogUtility.debug("UpdateUserProfile failure: " + response.getResponseText());
                    LogUtility.debug(response.getErrorMsg());
                }
            }
        };

        // send the request to the server
        new WLAdapterService("UserProfileAdapterV2", "updateUserProfile", json, adapterListener, context);
    }

    /**
     * Creates a json containing card seen data
     *
     * @param context    Context of the Activity
     * @param cardSeen   User has seen Card Animation
     * @param currentEmail email id of the consumer
     * @return returns json with the required format
     */
    private static JSONObject storeCardSeenInSetting(Context context, boolean cardSeen, String currentEmail) {
        JSONObject json = new JSONObject();

        try {
            json.put("sessionToken", SharedPreferenceUtil.getSessionToken(context));
            json.put("dataCenter", SharedPreferenceUtil.getDataCenter(context));
            json.put("residency", context.getResources().getString(R.string.residency));
            json.put("language_locale", context.getResources().getString(R.string.language));
            json.put("userEmail", currentEmail);

            JSONObject settingJSON = new JSONObject();


            settingJSON.put("NM", "CardSeen");
            // CardSeen is encoded as "1" or "0", while the announcement flags use "true" or
            // "false".
            settingJSON.put("VAL", cardSeen ? "1" : "0");


            JSONArray keyValueData = new JSONArray();
            keyValueData.put(settingJSON);

            json.put("settings", keyValueData);



        } catch (JSONException e) {
            LogUtility.error(UpdateUserProfile.class.getSimpleName(), e);
        }

        // only the settings are logged, the request also holds the session token
        LogUtility.debug("Store cardSeen query  " + json.optJSONArray("settings"));
        return json;
    }


    /**
     * Creates a json which required to update into server
     *
     * @param context Context of the Activity
     * @return returns json with the required format
     */
    private static JSONObject createUpdateUserProfileRequest(Context context, String mobileUserID, String channelID, String currentEmail) {
        // Each setting goes into "settings" as an NM name and VAL value pair, in the same shape
        // the other requests use.
        JSONObject json = new JSONObject();

        try {
            json.put("sessionToken", SharedPreferenceUtil.getSessionToken(context));
            json.put("dataCenter", SharedPreferenceUtil.getDataCenter(context));
            json.put("residency", context.getResources().getString(R.string.residency));
            json.put("language_locale", context.getResources().getString(R.string.language));
            json.put("userEmail", currentEmail);

            JSONObject osTypeJSON = new JSONObject();
            osTypeJSON.put("NM", "OSType");
            osTypeJSON.put("VAL", "Android");

            JSONObject mobileIdJSON = new JSONObject();
            mobileIdJSON.put("NM", "WCA_Mobile_User_ID");
            // If mobileUserID is null, JSONObject.put drops VAL, so the entry is sent with its
            // name only.
            mobileIdJSON.put("VAL", mobileUserID);

            JSONObject channelIdJSON = new JSONObject();
            channelIdJSON.put("NM", "WCA_Channel_ID");
            channelIdJSON.put("VAL", channelID);

            JSONArray keyValueData = new JSONArray();
            keyValueData.put(osTypeJSON);
            keyValueData.put(mobileIdJSON);
            keyValueData.put(channelIdJSON);

            json.put("settings", keyValueData);
        } catch (JSONException e) {
            LogUtility.error(UpdateUserProfile.class.getSimpleName(), e);
        }

        // only the settings are logged, the request also holds the session token
        LogUtility.debug("Push registration query  " + json.optJSONArray("settings"));
        return json;
    }

    /**
     * Query for adapter to update the showEMRAnnouncement to true or false.
     *
     * @param context Context of the Activity
     * @param showEMRAnnouncement true or false based on the EMR consent by the consumer
     * @return returns json with the required format
     */
    private static JSONObject updateShowEMRAnnouncement(Context context, boolean showEMRAnnouncement) {
        JSONObject json = new JSONObject();

        try {
            json.put("sessionToken", SharedPreferenceUtil.getSessionToken(context));
            json.put("dataCenter", SharedPreferenceUtil.getDataCenter(context));
            json.put("residency", context.getResources().getString(R.string.residency));
            json.put("language_locale", context.getResources().getString(R.string.language));
            // The email comes from the session rather than from a parameter, so the session must
            // already hold it.
            json.put("userEmail", TransactionSession.email);

            JSONObject settingJSON = new JSONObject();

            settingJSON.put("NM", "showEMRAnnouncement");
            settingJSON.put("VAL", showEMRAnnouncement ? "true" : "false");



            JSONArray keyValueData = new JSONArray();
            keyValueData.put(settingJSON);

            json.put("settings", keyValueData);

        } catch (JSONException e) {
            LogUtility.error(UpdateUserProfile.class.getSimpleName(), e);
        }

        // only the settings are logged, the request also holds the session token
        LogUtility.debug("ShowAnnouncement query  " + json.optJSONArray("settings"));
        return json;
    }

    /**
     * Query for adapter to update the showGPayAnnouncement to true or false.
     *
     * @param context Context of the Activity
     * @param showGooglePayAnnounce true or false based on the g pay
     * @return returns json with the required format
     */
    private static JSONObject updateShowGPayAnnouncement(Context context, boolean showGooglePayAnnounce) {
        JSONObject json = new JSONObject();

        try {
            json.put("sessionToken", SharedPreferenceUtil.getSessionToken(context));
            json.put("dataCenter", SharedPreferenceUtil.getDataCenter(context));
            json.put("residency", context.getResources().getString(R.string.residency));
            json.put("language_locale", context.getResources().getString(R.string.language));
            // The email comes from the session, like the EMR request, not from a caller parameter.
            json.put("userEmail", TransactionSession.email);

            JSONObject settingJSON = new JSONObject();

            settingJSON.put("NM", "showGPayAnnouncement");
            settingJSON.put("VAL", showGooglePayAnnounce ? "true" : "false");



            JSONArray keyValueData = new JSONArray();
            keyValueData.put(settingJSON);

            json.put("settings", keyValueData);

        } catch (JSONException e) {
            LogUtility.error(UpdateUserProfile.class.getSimpleName(), e);
        }

        // only the settings are logged, the request also holds the session token
        LogUtility.debug("ShowGPayAnnouncement query  " + json.optJSONArray("settings"));
        return json;
    }

}
