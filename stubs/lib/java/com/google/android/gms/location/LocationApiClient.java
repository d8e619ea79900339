// Stand-in for play-services-location (the fused provider needs the Play services app): the client LocationServices.API gives GoogleApiClient; it connects at once, because nothing needs binding.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings("deprecation")
final class LocationApiClient implements Api.Client {
    /** The application context of the last client built, for API calls whose GoogleApiClient has none. */
    static volatile Context lastContext;

    private final Handler handler;
    private final Runnable reportConnected;
    private volatile boolean connected;

    private LocationApiClient(Looper looper, Runnable reportConnected) {
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.reportConnected = reportConnected;
    }

    /**
     * Both buildClient forms ignore the failure listener and always end in onConnected, whereas a
     * Play services client reports through that listener when the service is missing, disabled or
     * too old.
     */
    static final class Builder extends Api.AbstractClientBuilder<LocationApiClient, Api.ApiOptions.NoOptions> {
        @Override
        public LocationApiClient buildClient(Context context, Looper looper, ClientSettings settings,
                Api.ApiOptions.NoOptions options, final GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener) {
            return build(context, looper, () -> callbacks.onConnected(null));
        }

        @Override
        public LocationApiClient buildClient(Context context, Looper looper, ClientSettings settings,
                Api.ApiOptions.NoOptions options, final com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks,
                com.google.android.gms.common.api.internal.OnConnectionFailedListener failedListener) {
            return build(context, looper, () -> callbacks.onConnected(null));
        }

        private static LocationApiClient build(Context context, Looper looper, Runnable reportConnected) {
            Context app = context.getApplicationContext();
            lastContext = app != null ? app : context;
            return new LocationApiClient(looper, reportConnected);
        }
    }

    @Override
    public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // the report has to come on the GoogleApiClient's own thread
        handler.post(() -> {
            connected = true;
            callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        });
    }

    @Override
    public void disconnect(String reason) {
        connected = false;
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        // GoogleApiClient asks for the service next; there is none to fetch, so report connected
        handler.post(reportConnected);
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("LocationApiClient connected=").append(String.valueOf(connected)).println();
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        // Names the platform package, where a Play services client names com.google.android.gms.
        return "android";
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }
}
