package com.sylatix.mp.checkout;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayDeque;

/**
 * Handles the communication between apps
 * Sends a request to a service in another app
 * The result is delivered in a batch (success case data or error itself)
 */
abstract class ServiceDispatcher
{
    // result from the service and bundle data
    @Retention(RetentionPolicy.SOURCE)
    @interface Result {}
    /**
     * Receives the service's result code and bundle; codes are SUCCESS or FAILURE as sent by the
     * recipient.
     */
    abstract void result(@Result int code, Bundle data);

    @SuppressWarnings("UnnecessaryFinalOnLocalVariableOrParameter")
    private final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Every reply ends the exchange: the result is passed on, then the service is unbound,
            // so one execute yields one result.
            result(msg.what, msg.getData());

            ServiceConnect done = pending.poll();
            if (done != null)
                context.unbindService(done);

            super.handleMessage(msg);
        }
    };

    /**
     * Result codes shared with ServiceRecipient.sendResult through Message.what.
     */
    static final int SUCCESS = 200;
    static final int FAILURE = 404;

    private static final String TAG = "ServiceDispatcher";

    private ServiceConnect connection;

    private final ArrayDeque<ServiceConnect> pending = new ArrayDeque<>();

    private final String packageName;
    private final String serviceClassName;
    private final Context context;

    @SuppressWarnings("WeakerAccess")
    public ServiceDispatcher(Context context, String packageName, String serviceClassName) {
        this.context = context;
        this.packageName = packageName;
        this.serviceClassName = serviceClassName;
    }

    /**
     * Binds to the named service in another package and sends data once connected; the result
     * arrives later through result().
     */
    protected void execute(Bundle data) throws MasterpassException
    {
        // create a service intent
        Intent serviceIntent = new Intent();

        // Each binding is kept until a reply arrives, so overlapping calls each unbind one binding.
        serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // set the component of the service package + service class name
        serviceIntent.setComponent(new ComponentName(packageName, serviceClassName));

        // create a new connection with a data message before starting the service
        connection = new ServiceConnect(data, handler, context);

        // bind the service
        boolean serviceBounded;

        try
        {
            serviceBounded = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        }
        catch (Exception e)
        {
            // Both a thrown binding error and a false return are reported as code 110.
            throw new MasterpassException(110, "Service binding fail");
        }

        // if binding failed
        if(!serviceBounded)
            throw new MasterpassException(110, "Service binding fail");

        pending.add(connection);
    }
}
