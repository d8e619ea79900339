package com.pelsania.speedpassplus.lib.services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.DateFormat;
import java.util.Date;

public class GeoLocationServices implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    
    protected Location mLocation;
    private LocationManager mLocationManager;
    public Context mContext;
    protected LocationResponse mLocationResponse;
    
    protected GoogleApiClient mGoogleApiClient;
    
    protected LocationRequest mLocationRequest;
    
    // Location updates intervals in milliseconds
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * With the 10000 ms interval, this evaluates to 5000 ms, so updates are never delivered more
     * often than every 5 seconds.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    
    /**
     * Represents a geographical location.
     */
    protected Location mCurrentLocation;
    
    /**
     * Time when the location was updated represented as a String.
     */
    protected String mLastUpdateTime;
    
    public GeoLocationServices(Activity activity, LocationResponse locationResponse) {
        // The private constructor runs first and stores the Activity as mContext. The next line
        // replaces it with the application context, so later permission checks run against the
        // application context.
        this(activity);
        mContext = activity.getApplicationContext();
        mLocationResponse = locationResponse;
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // mLocationRequest must exist before onConnected calls startLocationUpdates, so it is
        // built in the constructor.
        createLocationRequest();
        
    }
    
    /**
     * Seeds mLocation from the platform LocationManager, which works before the Play services
     * client connects. A GPS fix, when present, overwrites the network fix, so GPS wins whenever
     * both providers have a last known location.
     */
    private GeoLocationServices(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager != null) {
            try {
                Location locGPS = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location locNetwork = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if ( locNetwork != null) {
                    mLocation = locNetwork;
                }
                if (locGPS != null) {
                    mLocation = locGPS;
                }
            } catch (SecurityException e) {
                LogUtility.error("Eror at GeoLocationServices ", e);
            }
        }
    }
    
    
    /**
     * Returns false when no LocationManager was obtained, so this result cannot tell a disabled
     * provider from a missing service.
     */
    public boolean isGPSEnabled() {
        if (mLocationManager != null) {
            return mLocationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }
    
    public boolean isNetworkEnabled() {
        if (mLocationManager != null) {
            return mLocationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return false;
    }
    
    /**
     * Sets up the location request with high accuracy and the update intervals defined above.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        
        // Sets the desired interval for active location updates. This interval is
        // inexact; updates may arrive slower or faster than requested.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        
        // Sets the fastest rate at which this listener accepts location updates.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
    
    /**
     * Requests location updates from the FusedLocationApi.
     */
    public void startLocationUpdates() {
        // Without ACCESS_FINE_LOCATION nothing is requested and nothing is reported to the caller.
        // Errors from a client that is not yet connected are only logged.
        try {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }     
        } catch (Exception e) {
            LogUtility.error("GeoLocationServices startLocationUpdates",e);
        }
    }
    
    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates() {
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            
        } catch (Exception e) {
            LogUtility.error("GeoLocationServices stopLocationUpdates",e);
        }
    }
    
    /**
     * connect() is asynchronous; updates start from onConnected, not here.
     */
    public void onStart() {
        try {
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            LogUtility.debug("GeoLocationServices onStart Connection Issue");
        }
    }
    
    /**
     * Only resumes updates on a connected client. A client that is still connecting will start
     * them itself from onConnected.
     */
    public void onResume() {
        if (mGoogleApiClient != null
                && mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }
    
    public void onPause() {
        // Stop location updates, but don't disconnect the GoogleApiClient object.
        if (mGoogleApiClient != null
                && mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }
    
    public void disconnect() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }
    
    
    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        LogUtility.debug("Connected to GoogleApiClient");
        
        try {
            // If no location is known yet, deliver the last known location once
            // before requesting periodic updates.
            if (mCurrentLocation == null && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                sendUpdates();
            }
            startLocationUpdates();
        } catch (Exception e) {
            LogUtility.error("GeoLocationServices onConnected",e);
        }
    }
    
    /**
     * Callers receive a location only when both a listener and a non-null location are present.
     */
    private void sendUpdates() {
        if(mLocationResponse != null && mCurrentLocation != null){
            mLocationResponse.getLocation(mCurrentLocation);
        }
    }
    
    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        sendUpdates();
    }
    
    /**
     * Handles suspension of the connection to the Google Play services client.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects with no limit or delay on each suspension. mGoogleApiClient is non-null here
        // because this callback is only registered by the public constructor.
        LogUtility.debug("Connection suspended");
        // Trying to reconnect.
        mGoogleApiClient.connect();
    }
    
    /**
     * Handles a failed connection attempt by notifying the location response.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        LogUtility.debug("Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
        // This is the only failure signal the listener gets; a missing permission is not reported
        // through it.
        if(mLocationResponse != null){
            mLocationResponse.onFailure();
        }
    }
    
    
    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }


}
