/*
 * Runs repeated Bluetooth beacon scans as a chain of one-time jobs that share a task id, which is
 * stored as the current scan id. initBluetoothScanning starts a new chain unless a current id
 * exists and its recorded next scan time is no more than 15 hours in the past. Each run checks
 * that its task id still matches the stored id and stops the chain if it does not. A matching run
 * starts a scanner with an IBeaconDetector listener and posts a finish task after the foreground
 * or background duration. The finish task stops the scanner, reports the job finished, schedules
 * the next job with the same properties after the interval, and records the new next scan time.
 */
package com.ibm.mce.sdk.beacons;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Handler;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.UUID;

public class MceBluetoothScanJob
        implements MceSdkOneTimeJob<MceBluetoothScanTaskProperties> {
    private static final String TAG = "@Location.@Bluetooth.@Scanner";

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\nÂ© Copyright IBM Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * 15 h * 3600 s * 1000 ms = 54,000,000 ms.
     */
    private static final long MS_IN_15HR = 54000000L;

    public static void initBluetoothScanning(Context context) {
        String currentScanId = IBeaconsPreferences.getCurrentBluetoothScanId(context);

        Logger.d(TAG, "Bluetooth scanning init " + currentScanId);
        if (currentScanId != null) {
            long scanTime = IBeaconsPreferences.getBluetoothNextScanTime(context);
            long gap = System.currentTimeMillis() - scanTime;

            Logger.d(TAG, "Next bluetooth scan task was scheduled to " + Iso8601.toPrintableString(new Date(scanTime)) + ". Gap is " + gap);
            // For example, a scan due 2 hours ago gives a gap of 7,200,000, which is within the
            // limit, so nothing happens. A time in the future gives a negative gap and also
            // returns.
            if (gap <= MS_IN_15HR) {
                return;
            }
            Logger.d(TAG, "Gap is too big, reinitializing bluetooth scan");
        }

        startBluetoothScanning(context);
    }


    private static void startBluetoothScanning(Context context) {
        // A fresh random id replaces the previous chain. A still-pending job carrying the old id
        // fails the check in startJob.
        String taskId = UUID.randomUUID().toString();

        Logger.d(TAG, "Initializing a new bluetooth scanning with task id " + taskId);
        // The id is stored before scheduling so the job finds it as the current id when it runs.
        IBeaconsPreferences.setCurrentBluetoothScanId(context, taskId);

        MceBluetoothScanTaskProperties properties = new MceBluetoothScanTaskProperties(taskId);
        MceJobManager.scheduleOneTimeJob(context, new MceBluetoothScanJob(), properties);

        // The expected run time is now plus 1000 ms. initBluetoothScanning later measures the gap
        // from this value.
        long scanTime = System.currentTimeMillis() + 1000;
        Logger.d(TAG, "Next bluetooth scan task is scheduled to " + Iso8601.toPrintableString(new Date(scanTime)));
        IBeaconsPreferences.setBluetoothNextScanTime(context, scanTime);
    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return null;
    }

    @Override
    public boolean isThreaded() {
        return false;
    }

    @Override
    public void endJob(MceJobService mceJobService, MceBluetoothScanTaskProperties parameters) {

    }


    @Override
    public boolean startJob(final Context context, final MceJobService mceJobService, final MceBluetoothScanTaskProperties parameters, final JobParameters jobParameters, final String jobId) {
        final String taskId = parameters.getTaskId();
        final String currentScanId = IBeaconsPreferences.getCurrentBluetoothScanId(context);
        String message;

        Logger.d(TAG, "Starting bluetooth scanner job: task id: " + taskId + ", current task id: " + currentScanId);

        // Both abort cases fall through to the log and return false at the end, so no further job
        // is scheduled and this chain ends.
        if (currentScanId == null) {
            message = "No bluetooth scanner task detected. Aborting";
        } else if (!taskId.equals(currentScanId)) {
            message = "Not current scan id " + taskId + " (" + currentScanId + "). Aborting";
        } else {
            // With no argument, the Handler binds to the looper of the thread running startJob, so
            // the posted finish task runs on that same thread.
            Handler handler = new Handler();
            BluetoothScanFinishTask Scantask = new BluetoothScanFinishTask(context) {
                @Override
                public void run() {
                    Logger.d(TAG, "Bluetooth scanner scan stop task is called for " + taskId);
                    // Foreground state is checked again at stop time, so the next interval follows
                    // the app state at the end of the scan, which may differ from the state used
                    // to pick the duration.
                    boolean foreground = MceApplication.getCurrentForegroundActivity() != null;
                    this.scanner.stopScan(this.successful);
                    mceJobService.reportJobFinished(jobParameters, parameters, MceBluetoothScanJob.this, jobId, true, -1, true);

                    long delay = foreground ? IBeaconsPreferences.getBluetoothForegroundScanInterval(this.context) : IBeaconsPreferences.getBluetoothBackgroundScanInterval(this.context);
                    // For example, the background default of 300000 becomes 300001 ms. A stored 0
                    // still gives a delay of 1 ms.
                    delay += 1;
                    Logger.d(TAG, "Scheduling next bluetooth scan: foreground = " + foreground + " scanInterval = " + delay);
                    // The same parameters carry the same task id forward, so the next run passes
                    // the current-id check unless the id has changed in the meantime.
                    MceJobManager.scheduleOneTimeJobForLater(this.context, new MceBluetoothScanJob(), parameters, delay);
                    long scanTime = System.currentTimeMillis() + delay;
                    Logger.d(TAG, "Next bluetooth scan task is scheduled to " + Iso8601.toPrintableString(new Date(scanTime)));
                    IBeaconsPreferences.setBluetoothNextScanTime(this.context, scanTime);
                }
            };
            boolean foreground = MceApplication.getCurrentForegroundActivity() != null;
            // For example, the foreground default is 5000 ms, which becomes 5001 after the next
            // line adds one.
            long duration = foreground ? IBeaconsPreferences.getBluetoothForegroundScanDuration(context) : IBeaconsPreferences.getBluetoothBackgroundScanDuration(context);
            duration += 1;
            Logger.d(TAG, "Bluetooth scan is foreground = " + foreground + ", duration = " + duration);
            MceSdkBluetoothScanner detector = new MceSdkBluetoothScanner(context, handler, Scantask);
            // The scanner is attached before the scan starts so that run() can stop it even when
            // it is called right away below.
            Scantask.setScanner(detector);
            detector.addScannerListener(new IBeaconDetector(context));
            if (detector.startScan(foreground)) {
                handler.postDelayed(Scantask, duration);
            } else {
                Scantask.run();
            }

            // Returns true because the work continues after this method returns, and the finish
            // task later calls reportJobFinished.
            return true;
        }
        Logger.d(TAG, message);
        return false;
    }
}
