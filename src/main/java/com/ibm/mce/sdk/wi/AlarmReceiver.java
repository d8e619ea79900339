/*
 * Handles system broadcasts that reach the alarm receiver. It first runs the base alarm dispatch,
 * then reacts to time-zone, locale, package-replaced and boot broadcasts, but only once the device
 * has a registration channel id. It queues a time-zone registration update, queues a refreshed
 * locale attribute, or resets stored location and geofence state. Any Throwable is logged rather
 * than propagated.
 */
package com.ibm.mce.sdk.wi;

import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.attributes.AttributesQueueConsumer;
import com.ibm.mce.sdk.location.GeofenceStateManager;
import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.registration.DeviceAttributes;
import com.ibm.mce.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AlarmReceiver extends BaseAlarmReceiver {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor" +
            "\n5725E28, 5725S01, 5725I03\n" +
            "\u00c2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users "
            + "Restricted Rights - Use, duplication or disclosure\nrestricted by " +
            "GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "onReceive");
        if (intent == null) {
            return;
        }
        try {
            // The base class runs first, so alarm dispatch and the boot-time rescheduling happen
            // before the system-action branches below.
            super.onReceive(context, intent);
            String action = intent.getAction();

            // A null channel id means the device is not registered yet, so time-zone and locale
            // changes are not reported and boot cleanup is skipped.
            if ((action != null)
                    && (MceSdk.getRegistrationClient().getRegistrationDetails(context)
                    .getChannelId() != null)) {
                if (action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                    Logger.i(TAG, "Time zone changed...");
                    RegistrationIntentService.addToQueue(context,
                            RegistrationIntentService.RegistrationType.TIMEZONE_UPDATE);
                } else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                    Logger.i(TAG, "Locale changed...");
                    // Only the locale attribute is rebuilt and queued; other device attributes are
                    // not touched by this broadcast.
                    final List<Attribute> updated = new ArrayList<>(1);
                    updated.add(DeviceAttributes.updateLocaleAttribute(context));
                    try {
                        // A JSONException from queueing is caught here, so a failed locale update
                        // does not skip the outer error handling.
                        AttributesQueueConsumer.addToQueue(context, updated, true, true, null);
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to update locale", e);
                    }
                } else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)
                        && (intent.getDataString() != null)
                        && (intent.getDataString().contains(context.getPackageName()))) {
                    // Fires only when the replaced package's data string contains this app's
                    // package name; the branch just logs.
                    Logger.i(TAG, "Package replaced...");
                } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                    // All three steps run on boot: the stored reference area and location state
                    // are cleared, and then every geofence is deactivated.
                    Logger.i(TAG, "Boot completed...");
                    //Clear current ref location, so it can be re-set
                    LocationPreferences.setCurrentRefArea(context, null);
                    //Clear persisted geofence state from SDK preferences
                    LocationPreferences.setCurrentLocationsState(context, null);
                    //Deactivate geofences on boot
                    GeofenceStateManager.getInstance(context).deactivateAll();
                }
            }
        } catch (Throwable e) {
            Logger.e(TAG, "Unexpected error", e);
        }
    }
}
