/*
 * Requests either FAQ entries or release notes from a server adapter and hands the parsed result
 * to a listener. The constructor starts the call, choosing the adapter and procedure names from
 * the request type. The success handler routes the response JSON to getInfoForReleaseNotes or
 * getInfoForHelpRequest. Each parser maps the response code to a ResponseCode, reads the data
 * block on SUCCESS, and posts onSuccess or onFailure to the activity's UI thread. The request type
 * also decides which listener class responseListener is cast to.
 */
package com.pelsania.speedpassplus.lib.help;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableString;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class takes care of fetching the FAQ information from the server
 */
public class HelpImplementation {
    private static JSONObject jsonO;

    /**
     * This method will make an adapter call to get the corresponding data and
     * populates the response objects
     *
     * @param requestType
     * @param jsonObject
     * @param activity
     * @param responseListener
     */
    public HelpImplementation(final RequestType requestType, JSONObject jsonObject, final Activity activity, final Object responseListener) {
        // Adapter and procedure names both come from the request type, so one constructor serves
        // FAQ and release-note requests alike.
        new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("SUCCESS FAQs" + wlResponse.getResponseText());
                JSONObject jsonO = wlResponse.getResponseJSON();
                if (requestType.equals(RequestType.GET_RELEASE_NOTES)) {
                    // The caller must pass a ReleaseNotesResponse for GET_RELEASE_NOTES and a
                    // HelpResponse for every other type; this cast sits outside the try, so a
                    // mismatch is not turned into onFailure.
                    ReleaseNotesResponse releaseNotesResponse = (ReleaseNotesResponse) responseListener;
                    try {
                        getInfoForReleaseNotes(jsonO, activity, releaseNotesResponse);
                    } catch (Exception e) {
                        // Catches failures the parser does not handle itself, such as a response
                        // code that is not an integer; this onFailure(null) is called directly on
                        // the current thread rather than posted to the UI thread.
                        releaseNotesResponse.onFailure(null);
                    }
                } else {
                    HelpResponse helpRespone = (HelpResponse) responseListener;
                    try {
                        getInfoForHelpRequest(jsonO, activity, helpRespone);
                    } catch (Exception e) {
                        helpRespone.onFailure(null);
                    }
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure FAQs" + wlFailResponse.getResponseText());
                // Transport failures report a null code, the same argument parse failures use.
                if (requestType.equals(RequestType.GET_RELEASE_NOTES)) {
                    ((ReleaseNotesResponse) responseListener).onFailure(null);
                } else {
                    ((HelpResponse) responseListener).onFailure(null);
                }
            }
        }, activity);
    }

    /**
     * This method will parse the FAQ data from the server response and updates the HelpResponse object for
     * success and failure senarios
     */
    private static void getInfoForHelpRequest(JSONObject jsonO, final Activity activity, final HelpResponse helpResponse) {
        // The code string is parsed as an int below, outside the try, so a non-numeric value
        // throws to the caller's catch, which calls onFailure(null).
        final String responseCode = Utilities.getResponseCode(jsonO);
        ResponseCode itemToEnum = null;
        // Linear search for the constant whose value equals the code; if none matches, itemToEnum
        // stays null and the failure branch reports the raw code string.
        for (ResponseCode enum_list : ResponseCode.values()) {
            if (enum_list.getValue() == Integer.parseInt(responseCode)) {
                itemToEnum = enum_list;
                break;
            }
        }
        if (itemToEnum == ResponseCode.SUCCESS) {
            try {
                // data, isSuccessful and responseID are all required: org.json get methods throw
                // when a key is missing, and that lands in the catch below.
                JSONObject dataJson = (JSONObject) jsonO.get("data");
                final boolean successflag = jsonO.getBoolean("isSuccessful");
                final String stringresponseIdVal = jsonO.getString("responseID");
                if (dataJson != null) {
                    final String stringresponseMessageVal = dataJson.getString("responseMessage");
                    // The faqs array is required too; a missing or non-array value fails the whole
                    // request rather than delivering an empty list.
                    JSONArray jsonArray = dataJson.getJSONArray("faqs");
                    final ArrayList<HelpDetails> listofFaqobj;
                    if (jsonArray != null) {
                        listofFaqobj = new ArrayList<>();
                        // Each entry must have type, question, faqId and answer; one bad entry
                        // discards the list built so far and ends in onFailure(null).
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject faqJSON = jsonArray.getJSONObject(i);
                            HelpDetails hd = new HelpDetails();
                            hd.setType(faqJSON.getString("type"));
                            hd.setQuestion(faqJSON.getString("question"));
                            hd.setFaqid(faqJSON.getString("faqId"));
                            hd.setAnswer(faqJSON.getString("answer"));
                            listofFaqobj.add(hd);
                        }

                    } else {
                        listofFaqobj = null;
                    }
                    // Success is delivered on the UI thread, as is the parse-error failure below.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            helpResponse.onSuccess(stringresponseMessageVal, successflag, stringresponseIdVal, listofFaqobj);
                        }
                    });
                }
            } catch (Exception e) { //Exception while parsing
                LogUtility.error("FAQ Flow", e);
                // Delivered on the UI thread, like the other callbacks.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        helpResponse.onFailure(null);
                    }
                });
            }
        } else {//Failure scenario
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    helpResponse.onFailure(responseCode);
                }
            });
        }
    }

    /**
     * This method will parse the Release notes of the APP from the server response and updates the
     * ReleaseNotesResponse object
     */
    private static void getInfoForReleaseNotes(JSONObject jsonO, final Activity activity, final ReleaseNotesResponse releaseNotesResponse) {
        final String responseCode = Utilities.getResponseCode(jsonO);
        // Created before parsing and captured by the success runnable; after a parse failure it is
        // never delivered.
        final ArrayList<SpannableString> listOfFeatures = new ArrayList<>();
        ResponseCode itemToEnum = null;
        for (ResponseCode enum_list : ResponseCode.values()) {
            if (enum_list.getValue() == Integer.parseInt(responseCode)) {
                itemToEnum = enum_list;
                break;
            }
        }
        if (itemToEnum == ResponseCode.SUCCESS) {
            try {
                JSONObject dataJson = (JSONObject) jsonO.get("data");

                final boolean successflag = jsonO.getBoolean("isSuccessful");
                final String stringresponseIdVal = jsonO.getString("responseID");
                if (dataJson != null) {
                    final String stringresponseMessageVal = dataJson.getString("responseMessage");

                    // Each versionNotes entry is an HTML string, converted by Html.fromHtml to
                    // styled text and wrapped in a SpannableString, kept in array order.
                    JSONArray jsonArray = dataJson.getJSONArray("versionNotes");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String listofFaqobj = jsonArray.getString(i);
                            listOfFeatures.add(new SpannableString(Html.fromHtml(listofFaqobj)));
                        }
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            releaseNotesResponse.onSuccess(stringresponseMessageVal, successflag, stringresponseIdVal, listOfFeatures);
                        }
                    });
                }
            } catch (Exception e) { //Exception while parsing
                LogUtility.error("Release Notes Flow", e);
                // Runs on the UI thread, like the FAQ parse failure.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseNotesResponse.onFailure(null);
                    }
                });
            }
        } else {
            // Non-success codes, including ones that match no ResponseCode constant, pass the
            // original code string to the listener.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    releaseNotesResponse.onFailure(responseCode);
                }
            });
        }
    }

    public JSONObject getJsonO() {
        return jsonO;
    }
}
