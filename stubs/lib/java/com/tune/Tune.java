// Stand-in for the TUNE marketing SDK (not served by any registry): only the members the app calls; events are logged through android.util.Log, nothing is sent.
package com.tune;

import android.content.Context;
import android.util.Log;

import com.tune.smartwhere.TuneSmartWhereConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class Tune {
    private static final String TAG = "Tune";
    private static Tune instance;

    private final String advertiserId;
    private final String conversionKey;
    private final boolean inAppMarketing;
    private String userId;
    private String packageName;
    private String androidId;
    private TuneListener listener;
    private boolean smartwhereEnabled;
    private TuneSmartWhereConfiguration smartwhereConfiguration;

    private Tune(Context context, String advertiserId, String conversionKey, boolean inAppMarketing) {
        this.advertiserId = advertiserId;
        this.conversionKey = conversionKey;
        this.inAppMarketing = inAppMarketing;
        this.packageName = context.getPackageName();
    }

    /** Creates the single instance; later calls keep the first one. */
    public static synchronized Tune init(Context context, String advertiserId, String conversionKey, boolean turnOnIAM) {
        if (instance == null) {
            instance = new Tune(context, advertiserId, conversionKey, turnOnIAM);
            Log.i(TAG, "initialised for advertiser " + advertiserId + (turnOnIAM ? " with" : " without") + " in-app marketing");
        }
        return instance;
    }

    /** Null until {@link #init} has run, as with the SDK. */
    public static synchronized Tune getInstance() {
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setListener(TuneListener listener) {
        this.listener = listener;
    }

    public void configureSmartwhere(TuneSmartWhereConfiguration configuration) {
        this.smartwhereConfiguration = configuration;
        this.smartwhereEnabled = true;
        Log.i(TAG, "smartwhere configured" + (configuration != null ? " " + configuration : ""));
    }

    public void enableSmartwhere() {
        this.smartwhereEnabled = true;
        Log.i(TAG, "smartwhere enabled");
    }

    public void measureEvent(String eventName) {
        measureEvent(new TuneEvent(eventName));
    }

    /** Logs the event with the current user and package; the listener hears that it was queued. */
    public void measureEvent(TuneEvent event) {
        if (event == null) {
            return;
        }
        JSONObject data = event.toJson();
        try {
            data.put("advertiser_id", advertiserId);
            data.put("package_name", packageName);
            if (userId != null) data.put("user_id", userId);
            if (androidId != null) data.put("android_id", androidId);
        } catch (JSONException ignored) {
            // keys and values are plain strings
        }
        Log.i(TAG, "measureEvent " + data);
        // Only enqueuedActionWithRefId is ever called in this stub; enqueuedRequest,
        // didSucceedWithData and didFailWithError never fire because no request is made, whereas
        // the SDK uses them to report the outgoing request and the server's answer.
        TuneListener l = listener;
        if (l != null) {
            l.enqueuedActionWithRefId(event.getAdvertiserRefId());
        }
    }
}
