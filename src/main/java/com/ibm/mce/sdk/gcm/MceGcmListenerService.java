/*
 * Receives GCM messages through the Play services listener. It drops them while no channel id is
 * registered or when the sender is not in the stored sender id, logs the bundle, and forwards its
 * extras to the SDK's DeliveryChannel as an Intent.
 */
package com.ibm.mce.sdk.gcm;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Set;

/**
 * Receives GCM messages from the configured sender and forwards them to the SDK.
 */

public class MceGcmListenerService extends GcmListenerService
{
	private static final String TAG = "MceGcmListenerService";

	public MceGcmListenerService() {}

	@Override
	public void onMessageReceived(String from, Bundle data) {
		// Any Throwable in the handling below is logged and swallowed, so one bad message does not
		// crash the listener.
		try
		{
			if (MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getChannelId() == null) {
				return;
			}
			
			String sdkSenderId = MceSdk.getRegistrationClient().getSenderId(getApplicationContext());
			// This is the same substring test as in GcmBroadcastReceiver: a null stored sender id
			// rejects every message.
			if ((sdkSenderId == null) || (!sdkSenderId.contains(from))) {
				Logger.d(TAG, "Ignoring notification from " + from + " - not in " + sdkSenderId);
				return;
			}
	        
	        Logger.d(TAG, "Got gcm message from " + from);

	        if  (data != null) {
	            String messageId = data.getString("google.message_id");
	            Logger.d(TAG, "Got GCM message " + messageId);
	            
	            Set<String> keys = data.keySet();
	            for (String key : keys) {
	            	Object value = data.get(key);
	            	Logger.d(TAG, "GCM bundle extra " + key + " = " + value);
	            }
	        }

			// The Intent holds only the received extras, and a fresh DeliveryChannel is created
			// for each message.
			Intent intent = new Intent();
			intent.putExtras(data);
			Logger.d(TAG, "Forwarding gcm message to sdk");
			DeliveryChannel gcmDeliveryChannel = new DeliveryChannel();
			gcmDeliveryChannel.handleReceivedMassages(getApplicationContext(), intent);
		} catch (Throwable e) {
			Logger.e(TAG, "Failed handling GCM message", e);
		}
    }
}
