/*
 * Sets up MMEManager from two asset files and turns its registration, custom-log and log payloads
 * into URL-safe, unwrapped Base64 strings, which it hands to an InAuthInitCallback. Custom-log and
 * log tokens are stored in TransactionSession with the time they were made. Each asynchronous path
 * runs in an AsyncTask guarded by a static in-progress flag. A call that arrives while its flag is
 * set parks its callback, returns the "-1" sentinel, and a Handler runnable then polls the flag
 * and hands over the stored token. Flags and parked callbacks are static, so all instances share
 * them, while handlers and counters belong to each instance.
 */
package com.pelsania.speedpassplus.lib.utilities;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.belnevio.MMEManager;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class InAuthUtils {

    /**
     * Parked callback for generateLogPayload calls made while one is running; it may wrap several
     * callers in arrival order, and the poller clears it after calling it.
     */
    static InAuthInitCallback mCallback = null;
    /**
     * Set when a log task's background step starts and cleared when its onPostExecute sees a real
     * token or null; onPreExecute and the log poller both read it.
     */
    static boolean sInProgress = false;
    /**
     * Poll count for the log runnable, which stops waiting once this reaches 15.
     */
    int mCounter = 0;

    /**
     * Custom-payload counterpart of sInProgress, but it is set earlier, in onPreExecute on the
     * main thread.
     */
    static boolean mCustomPayloadInProgress = false;
    int mCustomPayloadCounter = 0;

    //Polling interval in milliseconds while a payload is being generated
    int mRefreshTime = 1000;
    private Handler mHandler;
    private Handler mCustomPayloadHandler;
    /**
     * Callback parked by generateOneCustomPayload; each parked call assigns it, and
     * customPayloadRunnable clears it after calling it.
     */
    static InAuthInitCallback mCustomPayloadCallback = null;

    public InAuthUtils() {

        // new Handler() throws on a thread without a Looper, so both handlers then fall back to
        // the main looper; the pollers run on whichever thread the handler uses.
        try {
            mHandler = new Handler();
            mCustomPayloadHandler = new Handler();
        } catch (Exception e) {
            mHandler = new Handler(Looper.getMainLooper());
            mCustomPayloadHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void inAuthInitialization(Activity activity) {
        inAuthInitialization(activity.getApplication());
    }

    /**
     * Reads appID and accountGUID from the app.properties asset and the server key bytes from
     * server_keys_message_hosted.json, then initialises the MMEManager singleton. A missing key
     * passes null. Any failure, such as a missing asset, is only logged, so callers carry on
     * regardless.
     */
    public static void inAuthInitialization(Application app) {
        try {
            AssetManager assetManager = app.getAssets();
            Properties properties = new Properties();
            InputStream input = assetManager.open("app.properties");
            properties.load(input);
            String mAppId = properties.getProperty("appID");
            String mAccGuid = properties.getProperty("accountGUID");
            input.close();
            InputStream in = assetManager.open("server_keys_message_hosted.json");
            byte[] serverKeyBytes = IOUtils.readBytes(in);
            in.close();
            MMEManager.getInstance().init(app, mAccGuid, serverKeyBytes, mAppId);
        } catch (Exception ex) {
            LogUtility.error("InAuth Intialization Failed ",ex);
        }
    }

    /**
     * Returns false both when MMEManager reports not registered and when the check throws, because
     * the exception is swallowed.
     */
    public static boolean isInAuthRegistered() {
        boolean isRegistered = false;
        try {
            isRegistered = MMEManager.getInstance().isRegistered();
            LogUtility.debug("InAuth  Registered "+ isRegistered);
        } catch (Exception ie) {
        }

        return isRegistered;
    }

    /**
     * Makes the custom-log payload synchronously on the caller's thread. It initialises on every
     * call, adds the app_name attribute from the app_shortname string resource, stores the token
     * and its time, then calls back. On failure the stored token becomes null while the time is
     * still set to now, the payload timer ends as failed, and the callback gets null.
     */
    public void generateCustomPayload(Activity activity, final InAuthInitCallback callback) {
        inAuthInitialization(activity);
        Map<String, String> customAttributes = new HashMap<String, String>();
        customAttributes.put("app_name", Utilities.getStringResourceByName(activity, "app_shortname"));

        try {
            byte[] logPayloadBytes = MMEManager.getInstance().generateCustomLogPayload(customAttributes);
            // URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out line breaks, so
            // the token is one unbroken URL-safe line.
            String payload = new String(Base64.encode(logPayloadBytes, Base64.URL_SAFE | Base64.NO_WRAP));
            LogUtility.debug("generateCustomLogPayload InAuth token stored");
            TransactionSession.setCustomLogPayloadTokenTime(new Date());
            TransactionSession.setCustomLogPayloadToken(payload);
            callback.onFinish(payload);

        } catch (Exception e) {
            MixPanelAnalytics.endTimeWithStatus(activity.getApplicationContext(), "InAuth Handle Payload Duration", false);
            LogUtility.error("Generate Custom Payload Error", e);
            TransactionSession.setCustomLogPayloadToken(null);
            TransactionSession.setCustomLogPayloadTokenTime(new Date());
            callback.onFinish(null);
            return;
        }

    }

    /**
     * Same flow for the registration payload, except that nothing is stored in TransactionSession;
     * the callback gets the encoded payload or null.
     */
    public static void generateRegistrationPayload(Activity activity, final InAuthInitCallback callback) {
        inAuthInitialization(activity);
        try {
            byte[] logPayloadBytes = MMEManager.getInstance().generateRegistrationPayload();
            String payload = new String(Base64.encode(logPayloadBytes, Base64.URL_SAFE | Base64.NO_WRAP));
            LogUtility.debug("generateRegistrationPayload InAuth token generated");
            callback.onFinish(payload);

        } catch (Exception e) {
            LogUtility.error("Generate Registration Payload Error", e);
            callback.onFinish(null);
            return;
        }
    }

    /**
     * Makes the custom-log payload asynchronously. A stored token that is non-empty and not
     * expired by Utilities.logPayloadExpired is reused; an expired one is cleared first. Otherwise
     * the payload is made in the background with the app_name attribute. If a task is already
     * running, this call parks its callback for customPayloadRunnable instead of generating.
     */
    public void generateOneCustomPayload(final Activity context, final InAuthInitCallback callback) {

        try {
            AsyncTask<Void, Void, String> logPayloadTask = new AsyncTask<Void, Void, String>() {
                // Set only in onPreExecute; it tells doInBackground to skip generation and return
                // the "-1" sentinel.
                boolean mParked = false;

                @Override
                protected void onPreExecute() {
                    if (mCustomPayloadInProgress) {
                        mParked = true;
                        mCustomPayloadCallback = callback;
                        // Polling starts one interval later; with mRefreshTime at 1000, the first
                        // check comes about a second after the call.
                        mCustomPayloadHandler.postDelayed(customPayloadRunnable, mRefreshTime);
                    } else {
                        mCustomPayloadInProgress = true;
                    }
                }

                @Override
                protected String doInBackground(Void... params) {
                    String payload;
                    if (!mParked) {
                        try {
                            if (TransactionSession.getCustomLogPayloadToken()!=null && !TransactionSession.getCustomLogPayloadToken().isEmpty()){
                                if (!Utilities.logPayloadExpired(TransactionSession.getCustomLogPayloadTokenTime())) {
                                    return TransactionSession.getCustomLogPayloadToken();
                                } else {
                                    TransactionSession.setCustomLogPayloadToken(null);
                                    TransactionSession.setCustomLogPayloadTokenTime(null);
                                }
                            }
                            // The flag is already set in onPreExecute on the main thread, so a
                            // call started close behind is parked instead of skipped.
                            mCustomPayloadCounter = 0;
                            mCustomPayloadInProgress = true;

                            // Initialises only when not yet registered, unlike generateLogPayload,
                            // which initialises on every run.
                            if (!isInAuthRegistered())
                            {
                                inAuthInitialization(context);
                            }

                            //Adding custom attributes
                            final Map<String, String> customAttributes = new HashMap<String, String>();
                            customAttributes.put("app_name", Utilities.getStringResourceByName(context,"app_shortname"));
                            byte[] logPayloadBytes = MMEManager.getInstance().generateCustomLogPayload(customAttributes);
                            payload = new String(Base64.encode(logPayloadBytes, Base64.URL_SAFE | Base64.NO_WRAP));

                        } catch (Exception e) {
                            LogUtility.error("Generate Payload Error", e);
                            return null;
                        }


                    } else {
                        // Sentinel for a parked call; onPostExecute ignores it and leaves the flag
                        // and the callback to the poller.
                        payload = "-1";
                    }

                    return payload;
                }

                @Override
                protected void onPostExecute(String payload) {

                    // On null, the in-progress flag is cleared and the callback is told null;
                    // parked callers get the poller's answer.
                    if (payload != null && !payload.equalsIgnoreCase("-1")) {
                        LogUtility.debug("generateCustomLogPayload InAuth token stored");
                        TransactionSession.setCustomLogPayloadTokenTime(new Date());
                        TransactionSession.setCustomLogPayloadToken(payload);
                        mCustomPayloadInProgress = false;

                        if (callback != null) {
                            callback.onFinish(payload);
                        }
                    } else if (payload == null) {
                        mCustomPayloadInProgress = false;
                        if (callback != null) {
                            callback.onFinish(null);
                        }
                    }
                }
            };

            logPayloadTask.execute();
        } catch (Exception e) {
            // Reached only if building or starting the task throws; the stored token is cleared,
            // its time is set to now and the flag is released.
            MixPanelAnalytics.endTimeWithStatus(context.getApplicationContext(), "InAuth Handle Payload Duration", false);
            LogUtility.error("Generate Payload Error", e);
            TransactionSession.setCustomLogPayloadToken(null);
            TransactionSession.setCustomLogPayloadTokenTime(new Date());
            mCustomPayloadInProgress = false;
        }
    }

    /**
     * Makes the log payload asynchronously, timing it as "InAuth Handle Payload Duration" from
     * this call until the background step ends. Unlike the custom path, it reuses no stored token,
     * and sInProgress is set only in doInBackground.
     */
    public void generateLogPayload(final Activity context, final InAuthInitCallback callback) {


        MixPanelAnalytics.time(context.getApplicationContext(), "InAuth Handle Payload Duration");
        try {
            AsyncTask<Void, Void, String> logPayloadTask = new AsyncTask<Void, Void, String>() {
                @Override
                protected void onPreExecute() {
                    // While a task is running, this callback is chained onto any already parked:
                    // with callers A then B parked, mCallback becomes a wrapper that calls A and
                    // then B with the same token.
                    if (sInProgress) {
                        final InAuthInitCallback parked = mCallback;
                        mCallback = parked == null ? callback : new InAuthInitCallback() {
                            @Override
                            public void onFinish(String payloadToken) {
                                parked.onFinish(payloadToken);
                                if (callback != null) {
                                    callback.onFinish(payloadToken);
                                }
                            }
                        };
                        mHandler.postDelayed(runnable, mRefreshTime);
                    }
                }

                @Override
                protected String doInBackground(Void... params) {
                    String payload;
                    if (!sInProgress) {
                        try {
                            mCounter = 0;
                            sInProgress = true;



                            inAuthInitialization(context);

                            byte[] logPayloadBytes = MMEManager.getInstance().generateLogPayload();
                            payload = new String(Base64.encode(logPayloadBytes, Base64.URL_SAFE | Base64.NO_WRAP));
                            MixPanelAnalytics.endTimeWithStatus(context.getApplicationContext(), "InAuth Handle Payload Duration", true);
                        } catch (final Exception e) {
                            MixPanelAnalytics.endTimeWithStatus(context.getApplicationContext(), "InAuth Handle Payload Duration", false);
                            LogUtility.error("Generate Payload Error", e);
                            return null;
                        }

                    } else {
                        payload = "-1";
                    }

                    return payload;
                }

                @Override
                protected void onPostExecute(String payload) {

                    // The token is stored before the flag is cleared, so a poller that later sees
                    // the flag down reads this token.
                    if (payload != null && !payload.equalsIgnoreCase("-1")) {
                        LogUtility.debug("generateLogPayload InAuth token stored");
                        TransactionSession.setLogPayloadTokenTime(new Date());
                        TransactionSession.setLogPayloadToken(payload);
                        sInProgress = false;

                        if (callback != null) {
                            callback.onFinish(payload);
                        }
                    } else if (payload == null) {
                        sInProgress = false;
                        if (callback != null) {
                            callback.onFinish(null);
                        }
                    }
                }
            };

            logPayloadTask.execute();
        } catch (Exception e) {
            MixPanelAnalytics.endTimeWithStatus(context.getApplicationContext(), "InAuth Handle Payload Duration", false);
            LogUtility.error("Generate Payload Error", e);
            TransactionSession.setLogPayloadToken(null);
            TransactionSession.setLogPayloadTokenTime(new Date());
            sInProgress = false;
        }

    }

    //Polls until the custom payload generation finishes, then hands the token to the waiting callback
    private Runnable customPayloadRunnable = new Runnable() {
        public void run() {
            try {
                // Keeps reposting while the flag is up, at most 15 times. With mRefreshTime at
                // 1000, the runs at about 1 to 15 seconds raise the count from 0 to 15, and the
                // run at about 16 seconds hands over whatever token is stored.
                if (mCustomPayloadInProgress && mCustomPayloadCounter < 15) {
                    mCustomPayloadCounter++;
                    mCustomPayloadHandler.postDelayed(this, mRefreshTime);
                } else {
                    mCustomPayloadCounter = 0;
                    mCustomPayloadHandler.removeCallbacks(this);
                    if (mCustomPayloadCallback != null) {
                        // The value handed over is the stored custom payload token, and may be
                        // null or stale after a timeout.
                        mCustomPayloadCallback.onFinish(TransactionSession.getCustomLogPayloadToken());
                        mCustomPayloadCallback = null;
                    }
                }

            } catch (Exception ex) {
                // On an error, polling stops without calling the parked callback, which stays in
                // its field.
                LogUtility.error("InAuth Runnable error", ex);
                mCustomPayloadCounter = 0;
                if (mCustomPayloadHandler != null) {
                    mCustomPayloadHandler.removeCallbacks(this);
                }
            }
        }
    };

    /**
     * Poller for generateLogPayload, with the same timing as customPayloadRunnable but using
     * sInProgress, mCounter and the chained mCallback; the callback gets the stored log payload
     * token, which may be null or stale after a timeout.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            try {
                if (sInProgress && mCounter < 15) {
                    mCounter++;
                    mHandler.postDelayed(this, mRefreshTime);
                } else {

                    mCounter = 0;
                    mHandler.removeCallbacks(this);

                    if (mCallback != null) {
                        mCallback.onFinish(TransactionSession.getLogPayloadToken());
                        mCallback = null;
                    }
                }

            } catch (Exception ex) {
                LogUtility.error("InAuth Runnable error", ex);
                mCounter = 0;
                if (mHandler != null) {
                    mHandler.removeCallbacks(this);
                }
            }
        }
    };

    /** Told the registration payload, or null/empty when none could be made. */
    public interface GenerateRegistrationPayloadListener {
        void onSuccess(String payload);
    }

    /**
     * Wraps the listener as an InAuthInitCallback, so the listener receives the same payload or
     * null.
     */
    public void generateCustomPayload(Activity activity, final GenerateRegistrationPayloadListener listener) {
        generateCustomPayload(activity, new InAuthInitCallback() {
            @Override
            public void onFinish(String payloadToken) {
                listener.onSuccess(payloadToken);
            }
        });
    }

    /**
     * Listener form of generateRegistrationPayload; the listener gets the encoded payload or null.
     */
    public static void generateRegistrationPayload(Activity activity, final GenerateRegistrationPayloadListener listener) {
        generateRegistrationPayload(activity, new InAuthInitCallback() {
            @Override
            public void onFinish(String payloadToken) {
                listener.onSuccess(payloadToken);
            }
        });
    }

    /**
     * Receives the encoded payload, or null on failure; parked callers instead get the token
     * stored in TransactionSession when polling ends.
     */
    public interface InAuthInitCallback {
        void onFinish(String payloadToken);
    }
}
