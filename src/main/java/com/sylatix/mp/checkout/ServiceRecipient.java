package com.sylatix.mp.checkout;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import androidx.annotation.Nullable;
import android.util.Log;

/**
 * Handles the communication between apps
 * Recipient service in a sender's app context
 * The result is delivered in a batch (success case data or error itself)
 */
abstract class ServiceRecipient extends Service
{
    /**
     * Base for the receiving side: one Messenger serves all clients and the last sender's replyTo
     * gets the result.
     */
    private static final String TAG = "ServiceRecipient";

    private Messenger messenger;
    private Messenger replyMessenger;

    /** Handler of incoming messages from clients.*/
    @SuppressWarnings("UnnecessaryFinalOnLocalVariableOrParameter")
    private final Handler incomingHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Only the most recent reply target is kept; an earlier caller's pending result goes
            // to the newer caller.
            replyMessenger = msg.replyTo;
            execute(msg.peekData());
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis)
        {
            // Runs while still on the binder thread, where getCallingUid reflects the remote
            // caller.
            getBinderUID();
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    };

    // get caller package name
    @SuppressWarnings("ConstantConditions")
    private void getBinderUID()
    {
        // A uid may map to several packages; callerPackage is invoked once per package.
        int uid = Binder.getCallingUid();

        String[] packageNameForId = this.getApplicationContext()
                .getPackageManager()
                .getPackagesForUid(uid);

        for (String pkgName: packageNameForId)
        {
            callerPackage(pkgName);
        }
    }

    // set the application package name
    abstract void callerPackage(String packageName);

    /**
     * Executes the requested task; the result is sent back with sendResult
     * @param data the input data used to get the job done
     */
    abstract void execute(Bundle data);

    /**
     * When binding to the service, we return an interface to our messenger
     * for sending messages to the service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // Valid only after onCreate has built the messenger.
        return messenger.getBinder();
    }

    /**
     * Initialises the handler manager
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        messenger = new Messenger(incomingHandler);
    }

    /**
     * Sends the requested message back to assign message handler
     * @param code the result code
     * @param data the result data from the service
     */
    protected void sendResult(int code, Bundle data)
    {
        // With no request received yet there is nowhere to reply, so the result is dropped.
        if(replyMessenger == null)
        {
            Log.w(TAG, "sendResult | NullPointerException");
            return;
        }

        Message message = Message.obtain();

        // The result code travels in what, which ServiceDispatcher reads as the result.
        message.what = code; // message id = result code
        message.setData(data);

        try
        {
            replyMessenger.send(message);
        }
        catch (RemoteException e)
        {
            Log.w(TAG, "sendResult | RemoteException | " + e);
        }
    }
}
