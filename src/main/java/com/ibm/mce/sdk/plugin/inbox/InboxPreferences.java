/*
 * Persists inbox sync bookkeeping in the SDK preferences and decides whether an inbox sync may
 * run. canSync checks a one-shot override, then a minimum interval since the last recorded sync,
 * then a per-day count. It picks one of two SyncPolicy instances by whether the sync follows a
 * new-message notification. updateSyncCount writes the timestamp and count that canSync reads, so
 * the limits only take effect if it is called after each sync. Both policies share one last-sync
 * timestamp but keep separate count and day keys.
 */
package com.ibm.mce.sdk.plugin.inbox;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.location.cognitive.DailyVisit;
import com.ibm.mce.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;

class InboxPreferences extends Preferences {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft Inc." +
            "\n5725E28, 5725S01, 5725I03" +
            "\n\u00c2\u00a9 Copyright Examplesoft Inc. 2015, ${YEAR}." +
            "\nUS Government Users Restricted Rights - Use, duplication or disclosure" +
            "\nrestricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";
    public static final String TAG = "InboxPreferences";
    private static final String INBOX_STATUS_UPDATE_PAYLOAD = "inboxStatusUpdatePayload";
    private static final String LAST_SYNC = "inboxLastSync";
    private static final String LAST_SYNC_DATE = "inboxLastSyncDate";
    /**
     * Regular syncs are capped at 288 counted syncs per day and must be at least 5 * 60 * 1000 ms
     * (five minutes) apart.
     */
    private static final SyncPolicy REGULAR_SYNC_POLICY = new SyncPolicy(288, 5 * 60 * 1000, "inboxSyncCount", "inboxSyncCountDay");
    /**
     * Zeros switch off both the interval and the daily-count checks, so new-message syncs are only
     * subject to the override and the day reset.
     */
    private static final SyncPolicy NEW_MESSAGE_SYNC_POLICY = new SyncPolicy(0, 0, "newMessageInboxSyncCount", "newMessageInboxSyncCountDay");

    /**
     * Returns 0 when a sync may proceed, 1001 when the last sync was too recent
     * and 1002 when the daily sync limit has been reached.
     */
    public static int canSync(final Context context, Date date, boolean newMessageNotification) {
        // The override is one-shot: it is cleared as soon as it is read, so only this call
        // bypasses the checks.
        boolean canSyncOverride = Preferences.getBoolean(context, "MCE_CAN_SYNC_OVERRIDE", false);
        if (canSyncOverride) {
            Preferences.setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", false);
            return 0;
        }

        Logger.d(TAG, "Can sync called with " + date + " (" + newMessageNotification + ")");
        SyncPolicy policy = newMessageNotification ? NEW_MESSAGE_SYNC_POLICY : REGULAR_SYNC_POLICY;
        // Defaults to 0 when nothing is stored, so the difference is large and a first sync passes
        // the interval check.
        long lastSyncDate = getLong(context, LAST_SYNC_DATE, 0);
        Logger.d(TAG, "Last sync was at " + new Date(lastSyncDate));
        // Example: last sync at 10:00:00 and now 10:03:00 gives 180000 ms, which is below 300000,
        // so 1001 is returned.
        if (policy.minIntervalBetweenSyncs > 0 && date.getTime() - lastSyncDate < policy.minIntervalBetweenSyncs) {
            Logger.d(TAG, "Sync happened too soon (" + newMessageNotification + ")");
            return 1001;
        }

        date = DailyVisit.getDailyDate(date);

        Date syncDay = new Date(getLong(context, policy.syncDateKey, 0));
        // The first call on a new day stores that day, resets the count and allows the sync
        // without checking the limit.
        if (date.getTime() != syncDay.getTime()) {
            Logger.d(TAG, "New day for sync - restarting count (" + newMessageNotification + ")");
            setLong(context, policy.syncDateKey, date.getTime());
            setInt(context, policy.syncCountKey, 0);
            return 0;
        }

        int count = getInt(context, policy.syncCountKey, 0);
        Logger.d(TAG, "Sync count for test is " + count + " with limit " + policy.maxSyncsPerDay + " (" + newMessageNotification + ")");
        // Example: with the regular policy and a stored count of 288, 288 >= 288 gives 1002.
        if (policy.maxSyncsPerDay > 0 && count >= policy.maxSyncsPerDay) {
            Logger.d(TAG, "Sync count limit reached (" + newMessageNotification + ")");
            return 1002;
        }

        Logger.d(TAG, "Sync is available (" + newMessageNotification + ")");
        return 0;
    }

    public static String getInboxStatusUpdatePayload(Context context) {
        return getString(context, INBOX_STATUS_UPDATE_PAYLOAD, null);
    }

    public static String getLastSync(Context context) {
        return getString(context, LAST_SYNC, null);
    }

    public static void setInboxStatusUpdatePayload(Context context, String payload) {
        setString(context, INBOX_STATUS_UPDATE_PAYLOAD, payload);
        Logger.d(TAG, "Setting inbox status payload to " + payload);
    }

    public static void setLastSync(Context context, String lastSync) {
        setString(context, LAST_SYNC, lastSync);
        Logger.d(TAG, "Setting last sync  to " + lastSync);
    }

    public static void setLastSyncCallDate(Context context, Date date) {
        Logger.d(TAG, "Setting last sync date to " + Iso8601.toPrintableString(date));
        setLong(context, LAST_SYNC_DATE, date.getTime());
    }

    /**
     * The date is stored under the key shared by both policies, so a new-message sync also delays
     * the next regular sync.
     */
    public static void updateSyncCount(final Context context, boolean newMessageNotification, Date date) {
        setLastSyncCallDate(context, date);
        SyncPolicy policy = newMessageNotification ? NEW_MESSAGE_SYNC_POLICY : REGULAR_SYNC_POLICY;
        // The new-message policy has a limit of 0, so its count is never incremented here.
        if (policy.maxSyncsPerDay > 0) {
            int count = getInt(context, policy.syncCountKey, 0);
            count++;
            Logger.d(TAG, "Updated sync count to " + count + " (" + newMessageNotification + ")");
            setInt(context, policy.syncCountKey, count);
        }
    }

    /**
     * A zero limit or interval disables that check; the two keys name the preference entries
     * holding this policy's count and day.
     */
    private static class SyncPolicy {
        public int maxSyncsPerDay;
        public long minIntervalBetweenSyncs;
        public String syncCountKey;
        public String syncDateKey;

        public SyncPolicy(int maxSyncsPerDay, long minIntervalBetweenSyncs, String syncCountKey, String syncDateKey) {
            this.maxSyncsPerDay = maxSyncsPerDay;
            this.minIntervalBetweenSyncs = minIntervalBetweenSyncs;
            this.syncCountKey = syncCountKey;
            this.syncDateKey = syncDateKey;
        }
    }

}
