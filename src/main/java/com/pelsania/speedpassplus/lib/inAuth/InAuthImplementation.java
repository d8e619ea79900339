/*
 * Makes sure the device's InAuth state is current and reports the outcome to a ServiceResponse,
 * with MMEManager holding the device state. The entry point, inAuthRegisterOrUpdateSignatureFiles,
 * takes one of three paths: it registers when MMEManager is not registered, refreshes signature
 * files when Utilities.checkLogExpiry says the log has expired, and otherwise reports success at
 * once. Registration and device association first ask InAuthUtils for a payload through a
 * callback, and only inside that callback put it into the caller's params and call a
 * WLAdapterService adapter procedure. Registration and refresh decode the server's inAuthData and
 * hand it to MMEManager before saving timestamps in SharedPreferenceUtil. Each of the three
 * request methods reports its own failures with onFailure(null).
 */
package com.pelsania.speedpassplus.lib.inAuth;

import android.app.Activity;
import android.util.Base64;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.InAuthUtils;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.QAUtils;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.belnevio.MMEManager;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;

/**
 * Implementation class for InAuth Operations
 */
public class InAuthImplementation
{

    /**
     * This call is to register InAuth.
     *
     * @param activity
     * @param params
     * @param responseListener
     */
    public void inAuthRegister(final Activity activity, final JSONObject params, final ServiceResponse responseListener) {
        // The catch below only covers exceptions thrown while starting payload generation; the
        // request itself is built and sent inside the listener.
        try {

            // Nothing is sent to the server until generateRegistrationPayload delivers a payload
            // to this callback, so the rest of this method runs inside it.
            InAuthUtils.GenerateRegistrationPayloadListener listener = new InAuthUtils.GenerateRegistrationPayloadListener() {
                @Override
                public void onSuccess(String payload) {

                    // A null or empty payload ends the flow with a failure and no request.
                    if (Lang.isNullOrEmpty(payload) == false) {
                        try {
                            // These keys are added to the caller's JSONObject, so the params
                            // passed in are changed in place.
                            params.put("inAuthMessage", payload);
                            params.put("returnPayload", true);
                        } catch (Exception e) {
                            // A put error is only logged; the request below still goes out,
                            // possibly without these keys.
                            LogUtility.debug(" InAuthRegisterImpl Couldn't find app parameters " + e);
                        }

                        LogUtility.debug("InAuthRegisterImpl InAuth Request Payload : " + params.toString());

                        // The adapter and procedure names are looked up by request type, so this
                        // request and the two below differ only in their RequestType.
                        String adapterName = AdapterInfo.getAdapterName(RequestType.IN_AUTH_MOBILE_REGISTER);
                        String adapterProcedure = ProcedureInfo.getProcedureName(RequestType.IN_AUTH_MOBILE_REGISTER);

                        WLAdapterService requestService = new WLAdapterService(adapterName, adapterProcedure, params, new WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                LogUtility.debug("InAuthRegisterImpl SUCCESS+wlResponse" + wlResponse.getResponseText());

                                try {
                                    // The response must have the shape
                                    // data.inAuthData.deviceResponse; a missing or non-object
                                    // "data" throws, and the catch below turns that into a
                                    // failure.
                                    JSONObject testResult = (JSONObject) wlResponse.getResponseJSON().get("data");
                                    if (testResult.has("inAuthData") == true) {
                                        if (testResult.getJSONObject("inAuthData").has("deviceResponse") == true) {
                                            String inAuthresponse = testResult.getJSONObject("inAuthData").getString("deviceResponse");
                                            // Decodes with the URL-safe Base64 alphabet and
                                            // expects no line breaks; a malformed string throws
                                            // IllegalArgumentException, which is caught below.
                                            byte data[] = Base64.decode(inAuthresponse,
                                                    Base64.URL_SAFE | Base64.NO_WRAP);

                                            // The payload is handed to MMEManager before the flag
                                            // and timestamp are saved, so if handlePayload throws,
                                            // neither is saved and a failure is reported.
                                            MMEManager.getInstance().handlePayload(data);
                                            SharedPreferenceUtil.saveInAuthRegisterFlag(activity, true);
                                            SharedPreferenceUtil.saveInAuthLogTimestamp(activity);

                                            responseListener.onSuccess();
                                        } else {
                                            // A response without deviceResponse, or without
                                            // inAuthData below, counts as a failure with a null
                                            // message.
                                            responseListener.onFailure(null);
                                        }

                                    } else {
                                        responseListener.onFailure(null);
                                    }

                                } catch (Exception e) {
                                    LogUtility.error("InAuthRegisterImpl InAuth registration failed", e);
                                    responseListener.onFailure(null);
                                }

                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // The server's failure text is only logged; callers receive null.
                                LogUtility.debug("InAuthRegisterImpl Failed Procedure Call" +
                                        wlFailResponse.getResponseText());
                                responseListener.onFailure(null);

                            }

                        }, activity, 50000);

                    } else {
                        responseListener.onFailure(null);
                    }
                }
            };

            // Registration uses the static generateRegistrationPayload, while device association
            // below uses generateCustomPayload on a new instance.
            InAuthUtils.generateRegistrationPayload(activity, listener);
        } catch (Exception e) {
            responseListener.onFailure(null);
        }
    }

    /**
     * This call is to do check InAuth registration and refresh signature files.
     *
     * @param activity
     * @param params
     * @param responseListener
     */
    public void inAuthSignatureFiles(final Activity activity, JSONObject params, final ServiceResponse responseListener) {
        try {
            // Adds deviceType from the "app_os_type" string resource; an error is only logged and
            // the request is sent anyway. Unlike the other two request methods, this one has no
            // outer try, so an exception thrown while building the request reaches the caller.
            params.put("deviceType", Utilities.getStringResourceByName(activity, "app_os_type"));
        } catch (Exception e) {
            LogUtility.error("InAuthSigfilesImpl Error PaymentImpl", e);
        }

        String adapterName = AdapterInfo.getAdapterName(RequestType.IN_AUTH_MOBILE_SIGFILES);
        String adapterProcedure = ProcedureInfo.getProcedureName(RequestType.IN_AUTH_MOBILE_SIGFILES);

        WLAdapterService requestService = new WLAdapterService(adapterName, adapterProcedure, params, new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse wlResponse) {
                LogUtility.debug("InAuthSigfilesImpl SUCCESS" + wlResponse.getResponseText());

                try {
                    // Expects data.inAuthData.message; any other shape fails, either through the
                    // branches below or through the catch.
                    JSONObject testResult = (JSONObject) wlResponse.getResponseJSON().get("data");
                    if (testResult.has("inAuthData") == true) {

                        if (testResult.getJSONObject("inAuthData").has("message") == true) {
                            String message = testResult.getJSONObject("inAuthData").getString("message");
                            // Removes every backslash before the text is used, so a message such
                            // as {\"a\":1} becomes {"a":1}.
                            message = message.replace("\\", "");

                            // InAuth is initialized here, just before the payload is handled; on
                            // the registration path the caller initializes it instead.
                            InAuthUtils.inAuthInitialization(activity);

                            // getBytes uses the platform's default charset to turn the cleaned
                            // message into the bytes MMEManager receives.
                            MMEManager.getInstance().handlePayload(message.getBytes());
                            // Only the log timestamp is refreshed; the register flag is left
                            // unchanged.
                            SharedPreferenceUtil.saveInAuthLogTimestamp(activity);

                            responseListener.onSuccess();
                        } else {
                            responseListener.onFailure(null);
                        }
                    } else {
                        responseListener.onFailure(null);
                    }
                } catch (Exception e) {
                    LogUtility.error("InAuthSigfilesImpl Device Association failed", e);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("InAuthSigfilesImpl Failure " + wlFailResponse.getResponseText());
                responseListener.onFailure(null);
            }

        }, activity, 50000);

    }

    /**
     * Call to update InAuth Logs to Middleware
     *
     * @param params
     * @param activity
     * @param responseListener
     */
    public void inAuthDeviceAssociation(final JSONObject params, final Activity activity, final ServiceResponse responseListener) {
        try {

            // Follows the same pattern as inAuthRegister, but sends only inAuthMessage, without
            // returnPayload, to the log procedure.
            InAuthUtils.GenerateRegistrationPayloadListener listener = new InAuthUtils.GenerateRegistrationPayloadListener() {
                @Override
                public void onSuccess(String payload) {

                    if (Lang.isNullOrEmpty(payload) == false) {
                        try {
                            params.put("inAuthMessage", payload);
                        } catch (Exception e) {
                            LogUtility.error("InAuthAssociateDevice Error", e);
                        }

                        String adapterName = AdapterInfo.getAdapterName(RequestType.IN_AUTH_MOBILE_LOG);
                        String adapterProcedure = ProcedureInfo.getProcedureName(RequestType.IN_AUTH_MOBILE_LOG);

                        // The response body is never inspected; any successful adapter call counts
                        // as success.
                        WLAdapterService requestService = new WLAdapterService(adapterName, adapterProcedure, params, new WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                responseListener.onSuccess();
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {

                                // The listener is notified before the failure text is logged.
                                responseListener.onFailure(null);
                                LogUtility.debug("InAuthAssociateDevice Failure" + wlFailResponse.getResponseText());

                            }

                        }, activity, 50000);
                    } else {
                        responseListener.onFailure(null);
                    }
                }
            };

            InAuthUtils inAuthUtils = new InAuthUtils();
            inAuthUtils.generateCustomPayload(activity, listener);
        } catch (Exception e) {
            responseListener.onFailure(null);
        }
    }

    /**
     * This call is to check InAuth registration by checking the timestamp and refresh signature files.
     *
     * @param activity
     * @param responseListener
     */
    public void inAuthRegisterOrUpdateSignatureFiles(final Activity activity, final ServiceResponse responseListener) {

        // Starts the "InAuth SDK Duration" timer, which each branch and callback below ends with a
        // true or false status, including the catch.
        MixPanelAnalytics.time(activity.getApplicationContext(),
                "InAuth SDK Duration");
        try {
            LogUtility.debug("inAuthRegisterOrUpdateSignatureFiles Call Start");
            // An unregistered device always takes the registration path, whether or not the log
            // has expired.
            if (MMEManager.getInstance().isRegistered() == false) {
                // Initializes InAuth and clears the stored register flag before registering, so
                // the flag becomes true again only through a successful inAuthRegister.
                InAuthUtils.inAuthInitialization(activity);
                LogUtility.debug("inAuthRegisterOrUpdateSignatureFiles InAuth is not registered");
                SharedPreferenceUtil.saveInAuthRegisterFlag(activity, false);

                JSONObject params = new JSONObject();
                // Both paths that contact the server send the language and residency string
                // resources as language_locale and residency.
                params.put("language_locale", Utilities.getStringResourceByName(activity, "language"));
                params.put("residency", Utilities.getStringResourceByName(activity, "residency"));
                // A second timer measures registration alone; both callbacks end it before ending
                // the SDK timer.
                MixPanelAnalytics.time(activity.getApplicationContext(),
                        "InAuth Generate Registration Payload Duration");
                inAuthRegister(activity, params, new ServiceResponse() {

                    @Override
                    public void onSuccess() {

                        QAUtils.toastNow(activity, "InAuthRegister -- Success"
                                + "\n" + "generateLogPayload -- Start ");

                        MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                                "InAuth Generate Registration Payload Duration", true);

                        MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                                "InAuth SDK Duration", true);

                        responseListener.onSuccess();
                    }

                    @Override
                    public void onFailure(String buildRequest) {

                        QAUtils.toastNow(activity, "InAuthRegister -- Failed"
                                + "\n" + "generateLogPayload -- Start ");

                        MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                                "InAuth Generate Registration Payload Duration", false);

                        MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                                "InAuth SDK Duration", false);

                        // Passes on the inner method's message, which is null on every failure
                        // inAuthRegister reports.
                        responseListener.onFailure(buildRequest);
                    }
                });
            } else if (Utilities.checkLogExpiry(activity) == true) {
                // Reached only when the device is already registered and checkLogExpiry returns
                // true; it refreshes signature files instead of registering again.
                LogUtility.debug("inAuthRegisterOrUpdateSignatureFiles InAuth registration is expired");

                JSONObject params = new JSONObject();
                params.put("language_locale", Utilities.getStringResourceByName(activity, "language"));
                params.put("residency", Utilities.getStringResourceByName(activity, "residency"));
                // The refresh has its own timer name, so its durations are reported apart from
                // registration durations.
                MixPanelAnalytics.time(activity.getApplicationContext(),
                        "InAuth Refresh Registration Payload Duration");
                inAuthSignatureFiles(activity, params, new ServiceResponse() {

                    @Override
                    public void onSuccess() {

                        QAUtils.toastNow(activity, "UpdateSignatureFiles -- Success"
                                + "\n" + "generateLogPayload -- Start ");

                        MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                                "InAuth Refresh Registration Payload Duration", true);

                        MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                                "InAuth SDK Duration", true);

                        responseListener.onSuccess();
                    }

                    @Override
                    public void onFailure(String buildRequest) {

                        QAUtils.toastNow(activity, "UpdateSignatureFiles -- Failed"
                                + "\n" + "generateLogPayload -- Start ");

                        MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                                "InAuth Refresh Registration Payload Duration", false);

                        MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                                "InAuth SDK Duration", false);

                        responseListener.onFailure(buildRequest);
                    }
                });
            } else {
                // Registered and not expired, so no server call is made.
                LogUtility.debug("inAuthRegisterOrUpdateSignatureFiles InAuth registration is not required");

                QAUtils.toastNow(activity, "No InAuthRegisterOrUpdate -- Success"
                        + "\n" + "generateLogPayload -- Start ");

                // In this branch the listener is called before the SDK timer is ended, unlike the
                // callback branches, which end their timers first.
                responseListener.onSuccess();

                MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                        "InAuth SDK Duration", true);
            }
        } catch (Exception e) {

            // Reached by exceptions thrown synchronously, such as a JSONException from params.put;
            // it reports failure with a null message and ends the SDK timer as failed.
            QAUtils.toastNow(activity, "inAuthRegisterOrUpdateSignatureFiles -- Exception"
                    + "\n" + "generateLogPayload -- Start ");

            responseListener.onFailure(null);

            MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(),
                    "InAuth SDK Duration", false);
        }
    }
}
