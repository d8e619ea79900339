/*
 * Holds one process-wide partial wake lock and limits how often it may be acquired. acquire and
 * release both go through instance(), which creates the lock once and caches it in a volatile
 * static. acquire also counts acquisitions within a one-hour window stored in SDK preferences and
 * refuses once the count has passed the configured maximum. The lock is reference counted, but
 * acquire only calls acquire() when it is not already held, so a single release frees it.
 */
package com.ibm.mce.sdk.wi;

import android.content.Context;
import android.os.PowerManager;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;

public class MceSdkWakeLock {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u00c2\u00a9 Copyright Example Vendor 2018, ${YEAR}.\nUS Government Users " +
            "Restricted Rights - Use, duplication or disclosure\nrestricted by " +
            "GSA ADP Schedule Contract with Example Vendor.\n\n";

    private final static String TAG = "MceSdkWakeLock";

    private static final Object SYNC_OBJ = new Object();

    private static final String MCE_SDK_WAKELOCK_TIMERANGE_START = "MCE_SDK_WAKELOCK_TIMERANGE_START";
    /**
     * Public preference key for the hourly limit; checkLockRate defaults it to 60 when unset.
     */
    public static final String MCE_SDK_MAX_WAKELOCK_COUNT_PER_HOUR = "MCE_SDK_MAX_WAKELOCK_COUNT_PER_HOUR";
    private static final String MCE_SDK_WAKELOCK_COUNT = "MCE_SDK_WAKELOCK_COUNT";

    /**
     * Volatile so the unsynchronized first check in instance() sees a fully created lock.
     */
    private static volatile PowerManager.WakeLock wakelock = null;

    /**
     * A forced request still passes through the rate check. When forced while the lock is held,
     * one unit of the hourly count is used up, but no second acquire happens.
     */
    static void acquire(Context context, boolean forceReacquire, String reason) {
        synchronized (SYNC_OBJ) {
            wakelock = instance(context);
            Logger.d(TAG, "Lock state on acquire request " + lockState(wakelock));

            // Unless forceReacquire is true, nothing is acquired when the lock is null or when it
            // is already held. Otherwise an acquire only goes ahead if the hourly rate check
            // passes.
            if (!forceReacquire && (wakelock == null || wakelock.isHeld())) {
                Logger.d(TAG, "lock acquire request was made while lock is already held " + reason, new Exception("trace"));
            } else if (checkLockRate(context, reason)) {
                PowerManager.WakeLock wakeLock = instance(context);
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire();
                }
            }

        }
    }

    /**
     * start == -1 means no window has been recorded. A new window begins once more than 3600000 ms
     * have passed, resetting the count to 0. The count is raised only on success, and any count up
     * to and including max passes. Example: with max 60, counts 0 through 60 pass, so 61
     * acquisitions fit in one window before false is returned.
     */
    private static boolean checkLockRate(Context context, String reason) {
        long now = System.currentTimeMillis();
        long start = Preferences.getLong(context, MCE_SDK_WAKELOCK_TIMERANGE_START, -1);
        Logger.d(TAG, "Checking wakelock for " + reason, new Exception("trace"));
        Logger.d(TAG, "Check wakelock rate: now - " + Iso8601.toPrintableString(new Date(now)) + " , timerange start - " + Iso8601.toPrintableString(new Date(start)));

        if (start == -1 || ((now - start) > 60 * 60 * 1000)) {  //New hour
            Logger.d(TAG, "Creating a new timerange");
            Preferences.setLong(context, MCE_SDK_WAKELOCK_TIMERANGE_START, now);
            Preferences.setLong(context, MCE_SDK_WAKELOCK_COUNT, 0);
        }
        long count = Preferences.getLong(context, MCE_SDK_WAKELOCK_COUNT, 0);
        long max = Preferences.getLong(context, MCE_SDK_MAX_WAKELOCK_COUNT_PER_HOUR, 60);
        Logger.d(TAG, "Comparing counts: current - " + count + " , max - " + max);
        if (count <= max) {
            count++;
            Preferences.setLong(context, MCE_SDK_WAKELOCK_COUNT, count);
            Logger.d(TAG, "Updating wakelock count to " + count);
        } else {
            Logger.d(TAG, "Limit was reached.");
            return false;
        }
        return true;
    }

    /**
     * Double-checked creation: a fast path without the lock, then a second check under SYNC_OBJ.
     * The monitor is reentrant, so calling this from acquire, which already holds SYNC_OBJ, works.
     */
    private static PowerManager.WakeLock instance(Context context) {
        if (wakelock() != null) {
            return wakelock();
        }
        synchronized (SYNC_OBJ) {
            if (wakelock() != null) {
                return wakelock();
            }
            PowerManager mgr = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            // The tag reuses the scheduler's preferences name.
            wakelock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AbstractAlarmScheduler.NAME);
            wakelock.setReferenceCounted(true);
            return wakelock;
        }
    }

    static String lockState(PowerManager.WakeLock lock) {
        return lock == null ? "[NULL LOCK]"
                : "[held: " + lock.isHeld() + ", " + lock.toString() + "]";
    }

    /**
     * Checking isHeld before release avoids the exception a reference-counted wake lock throws
     * when it is released more times than it was acquired.
     */
    static void release(Context context, String reason) {
        wakelock = MceSdkWakeLock.instance(context);
        Logger.d(TAG, "Lock state on released request " + MceSdkWakeLock.lockState(wakelock));

        if (null != wakelock && wakelock.isHeld()) {
            Logger.d(TAG, "Lock was released by " + reason);
            wakelock.release();
        } else {
            Logger.d(TAG, "Lock release requested while lock is not held by " + reason);
        }
    }

    private static PowerManager.WakeLock wakelock() {
        return wakelock;
    }
}
