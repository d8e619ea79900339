/*
 * Keeps beacon scanning and location updates running through a sticky service that repeats a check
 * every minute on a static Handler. startVerifier creates the Handler and starts the service, or
 * schedules a one-time job if the start throws; both paths reach runNext, whose posted check ends
 * by calling runNext again. While the Handler is non-null, startVerifier does nothing, and
 * onDestroy clears it.
 */
package com.ibm.mce.sdk.beacons;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.location.LocationRetrieveService;

public class BeaconsVerifier extends Service
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Ltd. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

    /**
     * 60 * 1000 = 60000 ms between checks.
     */
    private static final long INTERVAL_FOR_VERIFICATION = 60 * 1000;

    private static Handler handler;
    
    @Override
    public IBinder onBind(Intent intent) 
    {
        return null;
    }
    
	@Override
	public void onDestroy() 
	{		
	    super.onDestroy();
		handler = null;
	}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) 
    {
        final Context context = getApplicationContext();
        runNext(context);
        // START_STICKY asks the system to recreate a killed service, and the new onStartCommand
        // posts another check.
        return Service.START_STICKY;
    }
		
    static void runNext(final Context context)
    {
        if (handler == null) 
        {
            handler = new Handler();
        }
        // Periodically re-checks scanner and location updates, then reschedules itself
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                // The scanner is re-enabled only when some beacon id is tracked, and it is started
                // only if the preference then reads back as enabled.
                if (!IBeaconsPreferences.isBluetoothScannerEnabled(context))
                {
                    LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
                    if (locationsState.getTrackedBeaconsIds() != null && !locationsState.getTrackedBeaconsIds().isEmpty())
                    {
                        IBeaconsPreferences.setBluetoothScannerEnabled(context, true);
                        if (IBeaconsPreferences.isBluetoothScannerEnabled(context))
                        {
                            MceBluetoothScanner.startBluetoothScanner(context);
                        }
                    }
                }

                if (LocationPreferences.isEnableLocations(context))
                {
                    // Catching here keeps a failed start from skipping runNext below, which would
                    // end the chain.
                    try
                    {
                        LocationRetrieveService.startLocationUpdates(context);
                    }
                    catch(Exception ex)
                    {

                    }
                }
                runNext(context);
            }
        }, INTERVAL_FOR_VERIFICATION);
    }
    
    public static void startVerifier(Context context)
    {
        if (handler == null) 
        {
            handler = new Handler();

            Intent verifierServiceIntent = new Intent();
            verifierServiceIntent.setClass(context, BeaconsVerifier.class);
            try
            {
                context.startService(verifierServiceIntent);

            }
            catch(Exception ex)
            {
                // Above API level N_MR1 a background service start can throw, so a job takes over;
                // on lower levels the failure is dropped.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
                {
                    MceJobManager.scheduleOneTimeJob(context, new BeaconsVerifierJob(), null);
                }
            }
        }
    }
}
