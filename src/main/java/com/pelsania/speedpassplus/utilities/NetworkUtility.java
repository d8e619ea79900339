/*
 * Checks connectivity through the system ConnectivityManager, counting the device online only when
 * an active network exists, is available and is connected. The activity overloads also dismiss the
 * shared spinner when offline and, if showError is true, show the network error dialog, with or
 * without a click listener.
 */
package com.pelsania.speedpassplus.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

/**
 * Simple class for testing network connectivity and showing a dialog if something isn't connected
 */
public class NetworkUtility {

    /**
     * Passes a null listener, so any error dialog uses the overload without a click action.
     */
    public static boolean isOnline(Activity activeActivity, Boolean showError) {
        return isOnline(activeActivity, showError, null);
    }

    public static boolean isOnline(Context activeContext) {
        ConnectivityManager cm = (ConnectivityManager) activeContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo and so false.
        return (netInfo != null && netInfo.isAvailable() && netInfo.isConnected());
    }

    public static boolean isOnline(Activity activeActivity, Boolean showError, DialogInterface.OnClickListener action) {
        ConnectivityManager cm = (ConnectivityManager) activeActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean connected = (netInfo != null && netInfo.isAvailable() && netInfo.isConnected());

        LogUtility.debug("Connectivity available " + connected + " " + showError);
        if (!connected) {
            // Runs whenever offline, even with showError false; showError is unboxed below, so a
            // null value throws only in this branch.
            Spinner.dismissSpinner();
            if (showError) {
                if (action != null) {
                    DialogUtility.createErrorDialog(activeActivity, activeActivity.getResources().getString(R.string.network_error_popup_title), activeActivity.getResources().getString(R.string.network_error_popup_content), action);
                } else {
                    DialogUtility.createErrorDialog(activeActivity, activeActivity.getResources().getString(R.string.network_error_popup_title), activeActivity.getResources().getString(R.string.network_error_popup_content));
                }
            }
        }

        return connected;
    }
}
