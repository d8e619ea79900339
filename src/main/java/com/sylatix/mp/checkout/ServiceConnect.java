package com.sylatix.mp.checkout;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * Handles the binder between apps
 */
class ServiceConnect implements ServiceConnection
{
    /**
     * Sends the stored bundle to a bound service once the connection is up; replies go to
     * replyHandler.
     */
    private static final String TAG = "ServiceConnect";

    private final Bundle data;
    private final Handler replyHandler;
    private final Context context;

    ServiceConnect(Bundle data, Handler replyHandler, Context context) {
        this.data = data;
        this.replyHandler = replyHandler;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder iBinder)
    {
        // create a messenger to handle incoming messages to a service
        Messenger messageHandler = new Messenger(iBinder);

        // create a message to be sent to the service
        Message message = Message.obtain();

        // assign a messenger which will wait for the reply message
        message.replyTo = new Messenger(replyHandler);

        // put data into the message
        message.setData(data);

        try
        {
            messageHandler.send(message);
        } catch (RemoteException e)
        {
            // On a failed send the connection is released here, since no reply will come to unbind
            // it.
            Log.w(TAG, "sendMessage | RemoteException " + e);
            context.unbindService(this);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName)
    {
        // Only logged; no failure result is delivered to the reply handler.
        Log.w(TAG, "onServiceDisconnected");
    }
}
