/*
 * Checks two receivers, the job service, the content provider and the INTERNET permission through
 * AndroidManifestHelper, logging an error for each one missing. Every check runs even after a
 * failure, so one run lists all the gaps, and the result is true only when none failed.
 */
package com.ibm.mce.sdk;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.db.Provider;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.notification.NotifActionReceiver;
import com.ibm.mce.sdk.util.AndroidManifestHelper;
import com.ibm.mce.sdk.wi.AlarmReceiver;

/**
 * Checks at start-up that the app's manifest declares the components and permissions the SDK
 * needs; each one missing is logged as an error, so a broken integration shows in the log
 * instead of failing silently later.
 */
public class SdkManifestVerifier {

	private static final String TAG = "SdkManifestVerifier";

	/**
	 * @return true when everything the SDK needs is declared
	 */
	public static boolean verifyManifest(Context context, MceSdkConfiguration.MessagingService messagingService) {
		boolean ok = true;
		// Receivers, the service and the provider are looked up by class, so renaming or moving
		// these classes needs the manifest entries to match.
		if (!AndroidManifestHelper.isReceiverDefinedInManifest(context, AlarmReceiver.class)) {
			Logger.e(TAG, "Receiver " + AlarmReceiver.class.getName() + " is not declared in the manifest");
			ok = false;
		}
		if (!AndroidManifestHelper.isReceiverDefinedInManifest(context, NotifActionReceiver.class)) {
			Logger.e(TAG, "Receiver " + NotifActionReceiver.class.getName() + " is not declared in the manifest");
			ok = false;
		}
		if (!AndroidManifestHelper.isServiceDefinedInManifest(context, MceJobService.class)) {
			Logger.e(TAG, "Service " + MceJobService.class.getName() + " is not declared in the manifest");
			ok = false;
		}
		if (!AndroidManifestHelper.isContentProviderDefinedInManifest(context, Provider.class)) {
			Logger.e(TAG, "Provider " + Provider.class.getName() + " is not declared in the manifest");
			ok = false;
		}
		if (!AndroidManifestHelper.isPermitionGranted(context, "android.permission.INTERNET")) {
			Logger.e(TAG, "Permission android.permission.INTERNET is not granted");
			ok = false;
		}
		// messagingService is used only in this debug line; it doesn't change which items are
		// checked.
		Logger.d(TAG, "Manifest verified for messaging service " + messagingService + ": " + (ok ? "ok" : "incomplete"));
		return ok;
	}
}
