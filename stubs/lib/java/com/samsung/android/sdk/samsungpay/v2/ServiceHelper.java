// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): binds a service of the Samsung Pay app by action; without that app binding fails and the callback hears so.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class ServiceHelper {
    public enum BindingResult {
        BOUND,
        SERVICE_NOT_FOUND,
        DISCONNECTED
    }

    public interface ServiceCallback {
        void onReceived(IBinder binder);

        void onFailed(BindingResult result);
    }

    private final Context context;
    private String servicePackage = "com.samsung.android.spay";
    private IBinder serviceBinder;
    private ServiceConnection connection;

    public ServiceHelper(Context context) {
        this.context = context;
    }

    protected void setServicePackage(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public boolean isValidServiceBinder() {
        return serviceBinder != null && serviceBinder.isBinderAlive();
    }

    public IBinder getServiceBinder() {
        return serviceBinder;
    }

    public void createService(final ServiceCallback callback, String serviceAction) {
        Intent intent = new Intent(serviceAction).setPackage(servicePackage);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                serviceBinder = service;
                callback.onReceived(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceBinder = null;
                callback.onFailed(BindingResult.DISCONNECTED);
            }
        };
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            connection = null;
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(BindingResult.SERVICE_NOT_FOUND));
        }
    }

    public void unbindService() {
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
                // not bound any more
            }
            connection = null;
        }
        serviceBinder = null;
    }
}
