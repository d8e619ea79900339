/*
 * Handles GCM broadcasts on the IntentService worker thread. A REGISTRATION intent stores the new
 * id and passes it to the delivery channel's registration handling. Every other intent is passed
 * to the delivery channel as a received message.
 */
package com.ibm.mce.sdk.gcm;

import android.app.IntentService;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.registration.DeliveryChannel;

/**
 * Handles what GCM broadcasts to the app: a new registration id, or a message, which goes to the
 * delivery channel to be shown.
 */
public class GcmIntentService extends IntentService {

	private static final String TAG = "GcmIntentService";
	private static final String REGISTRATION_ACTION = "com.google.android.c2dm.intent.REGISTRATION";

	public GcmIntentService() {
		super(GcmIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		if (REGISTRATION_ACTION.equals(intent.getAction())) {
			String registrationId = intent.getStringExtra("registration_id");
			// A REGISTRATION intent without an id carries an error instead. Nothing is stored, so
			// getRegistrationId keeps returning what it did before.
			if (registrationId != null) {
				Logger.d(TAG, "Got GCM registration id");
				Gcm.setRegistrationId(getApplicationContext(), registrationId);
				DeliveryChannel.handleOnRegisterationEvent(getApplicationContext(), registrationId, false);
			} else {
				Logger.e(TAG, "GCM registration failed: " + intent.getStringExtra("error"));
			}
			return;
		}
		// Any action other than REGISTRATION reaches this line, including unknown ones.
		new DeliveryChannel().handleReceivedMassages(getApplicationContext(), intent);
	}
}
