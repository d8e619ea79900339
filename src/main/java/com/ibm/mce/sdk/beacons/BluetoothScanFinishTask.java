/*
 * Abstract Runnable that subclasses fill in to act when a Bluetooth scan finishes, holding the
 * Context, the scanner and a success flag that are set before the task runs.
 */
package com.ibm.mce.sdk.beacons;

import android.content.Context;

public abstract class BluetoothScanFinishTask implements Runnable
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Ltd. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

    protected Context context;
    protected boolean successful;
    protected MceSdkBluetoothScanner scanner;

    public BluetoothScanFinishTask(Context context)
    {
        this.context = context;
        // A scan counts as successful until setScanSuccessful says otherwise.
        successful = true;
    }

    public void setScanSuccessful(boolean successful)
    {
        this.scanner = scanner;
        this.successful = successful;
    }

    public void setScanner(MceSdkBluetoothScanner scanner)
    {
        this.scanner = scanner;

    }
}
