/*
 * Receives Firebase Cloud Messaging callbacks and passes them into the SDK. For each incoming
 * message it first initialises the SDK by reflection and makes sure the Fcm backend is current.
 * handleMessage then copies the data payload into Intent extras and hands messages carrying an
 * "alert" key to MessagingManager. Token refreshes are reported only once the device has a channel
 * id and only when the token changed, and failures in either callback are logged rather than
 * thrown.
 */
package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingApi;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;
import java.util.Map;

public class FcmMessagingService extends FirebaseMessagingService implements SdkTags {

    private static final String TAG = "Fcm";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Runs before the backend check and message handling, both of which read SDK state.
        initSdk(getApplicationContext());

        // Since this message arrived through FCM, any other current backend, the placeholder
        // included, is switched to Fcm.
        if( !(MessagingManager.getMessagingServiceImpl(getApplicationContext()) instanceof Fcm) ){
            MessagingManager.setMessagingServiceImpl(getApplicationContext(), MceSdkConfiguration.MessagingService.fcm);
        }

        // Catching Throwable keeps any failure from leaving the Firebase callback; the failure is
        // only logged.
        try {
            super.onMessageReceived(remoteMessage);
            handleMessage(getApplicationContext(), remoteMessage);
        } catch (Throwable t){
            Logger.e(TAG, "Failed handleMessage", t, "MsgSvc");
        }

    }

    @Override
    public void onNewToken(String token) {

        try {

            if(MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getChannelId()!=null){ // Device is already registered

                String currentToken = MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getPushToken();

                Logger.d(TAG, "Fcm onToken refresh: current token: "+currentToken+" new token: " + token, "MsgSvc");

                // Same change test as MessagingManager.compareTokens, where two nulls count as
                // equal. The comparison is against the push token in the registration details.
                if ((token == null && currentToken != null) || (token != null && !token.equals(currentToken))) {
                    Logger.d(TAG, "Fcm onToken refresh: token update detected", "MsgSvc");
                    MessagingApi.reportToken(getApplicationContext(), token);
                }
            }

        } catch (Throwable t){
            Logger.e(TAG, "Failed onTokenRefresh", t, "MsgSvc");
        }

    }

    public static void handleMessage(Context context, RemoteMessage message){

        // Messages that arrive before registration are dropped silently.
        if( MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId()==null )
        {
            //if not registered, ignore any received message.
            return;
        }

        RemoteMessage.Notification notification = message.getNotification();
        Logger.d(TAG, "Message received: " + message.getFrom() + ", "
                + message.getMessageId() + " , "
                + message.getMessageType() + " , "
                + (notification != null ? notification.getBody() : "NULL"));

        Map<String, String> data = message.getData();

        // Every data entry is copied as a string extra. A payload without an "alert" key is logged
        // and then dropped.
        if (message.getData() != null) {
            Logger.d(TAG, "data size: " + data.size(), "MsgSvc");

            Bundle bundle = new Bundle();

            for(String key : data.keySet()){
                bundle.putString(key, data.get(key));
                Logger.d(TAG, "Message data key "+key+" = "+data.get(key), "MsgSvc");
            }

            if (data.containsKey("alert")) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                Logger.d(TAG, "Forwarding message to sdk", "MsgSvc");
                MessagingManager.handleReceivedMassages(context, intent);
            }
        }
    }

    /**
     * Applies the same "alert" key test that handleMessage uses to decide forwarding.
     */
    public static boolean isMceMessage(RemoteMessage message){
        if( message.getData()!=null ) {
            return message.getData().containsKey("alert");
        } else {
            return false;
        }
    }

    private void initSdk(Context context){
        try {
            // The method is called reflectively with setAccessible, so it can be reached even if
            // not public. A missing method or a thrown error is logged, and message handling still
            // goes ahead.
            Method init = MceApplication.class.getDeclaredMethod("initVerification", Context.class);
            init.setAccessible(true);
            init.invoke(null, context);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to init sdk", e, "MsgSvc");
        }
    }

}
