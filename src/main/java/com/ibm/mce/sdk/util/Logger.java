/*
 * Routes SDK log calls to Android logcat and, when file logging is configured, also to rotating
 * log files and a profile file in a per-session folder. Static flags set from a numeric level
 * decide which calls pass, and every passing message gets the shared TAG prefix.
 * initLogPersistence must run first to pick or create the folder and build the single
 * LogPersistence; until then only logcat output happens. All file writes go through one
 * single-thread executor, so entries are written in submission order off the caller's thread.
 * Rotation state (current file index and next rotation time) is kept in SdkPreferences so it
 * survives restarts.
 */
package com.ibm.mce.sdk.util;

import android.content.Context;
import android.util.Log;

import com.ibm.mce.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logger {
    /**
     * Appended to the external cache directory path by string concatenation, so it must start with
     * a separator.
     */
    public static final String LOGGING_FOLDER = "/example-mce-android-sdk/logs";
    /**
     * Prefix put in front of every tag passed to the logging methods; assigned in the static block
     * because it includes the SDK version number.
     */
    public static final String TAG;

    /**
     * Declared in ascending verbosity; LEVEL_TO_LEVEL_NUMBER gives each constant its threshold
     * number, so the enum's own ordinal is not used.
     */
    public enum LogLevel {
        none, error, warn, info, verbose
    }

    /**
     * The constant's name becomes the tag column of an event line in the log file.
     */
    public enum LogEvent {
        SDK_REG, MCE_LOC_UPDATE, MCE_SEND_EVENTS, DEVICE_BOOT_COMPLETE, C2DM_REG, C2DM_ERROR, C2DM_MSG
    }

    private static final int NONE_LOG_LEVEL = 0;
    private static final int ERROR_LOG_LEVEL = 1;
    private static final int WARN_LOG_LEVEL = 2;
    private static final int INFO_LOG_LEVEL = 3;
    private static final int VERBOSE_LOG_LEVEL = 4;

    /**
     * Filled once in the static block with every LogLevel constant, so a lookup returns null only
     * for a null key.
     */
    private static final Map<LogLevel, Integer> LEVEL_TO_LEVEL_NUMBER = new HashMap<LogLevel, Integer>();

    /**
     * All four level flags start false, so nothing reaches logcat or files until setLogLevel runs.
     */
    private static boolean logInfo = false;
    private static boolean logVerbose = false;
    private static boolean logErrors = false;
    private static boolean logWarnings = false;
    private static boolean logToFile = false;
    /**
     * Stays null until initLogPersistence succeeds with file logging on; every writer checks it
     * before use.
     */
    private static LogPersistence logPersistence;

    /**
     * Owns the open log and profile writers and rotates the log across numOfIterations files named
     * 1.log to N.log, switching file when the clock passes nextIterationTime.
     */
    private static class LogPersistence {
        private static final String PROFILE_FILE_NAME = "profile.log";
        /**
         * Lines written since the last flush; compared with logBufferSize to batch flushes.
         */
        private int pendingBufferLines;

        private BufferedWriter logWriter;
        private BufferedWriter profileWriter;
        private Context context;
        /**
         * Number of log files in the rotation cycle; nextIteration takes the index modulo this
         * value, so it must be at least 1.
         */
        private int numOfIterations;
        /**
         * Milliseconds each file is used before rotating; 0 or less selects the fallback length in
         * nextIteration.
         */
        private long iterationDuration;
        private int logBufferSize;
        private File logDirectory;
        private int currentIteration;
        /**
         * Moment after which the next write switches to the following file.
         */
        private Date nextIterationTime;
        /**
         * Static, so every instance shares one worker thread and log and profile writes are
         * serialized together.
         */
        private static ExecutorService logPersistenceQueue = Executors
                .newSingleThreadExecutor();

        /**
         * Restores the rotation index and deadline from SdkPreferences, opens profile.log
         * (appending if it already exists), then either starts a fresh rotation step or reopens
         * the current file for appending. IOException from opening either file propagates to
         * initLogPersistence.
         */
        public LogPersistence(Context context, int numOfIterations,
                long iterationDuration, int logBufferSize, File logDirectory)
                throws IOException {
            this.context = context;
            this.numOfIterations = numOfIterations;
            this.iterationDuration = iterationDuration;
            this.logBufferSize = logBufferSize;
            this.logDirectory = logDirectory;

            currentIteration = SdkPreferences.getCurrentLogIteration(context);
            nextIterationTime = new Date(
                    SdkPreferences.getNextLogIterationTime(context));

            File profileFile = new File(logDirectory, PROFILE_FILE_NAME);
            profileWriter = new BufferedWriter(new FileWriter(profileFile,
                    profileFile.exists()));

            // An index of -1 is treated as "no file yet" and an expired deadline as "time to
            // rotate"; both go through nextIteration, which also persists the new state.
            if (currentIteration == -1
                    || new Date(System.currentTimeMillis())
                            .after(nextIterationTime)) {
                nextIteration();
            } else {
                // Reuses the file the previous run was writing, so a restart within the same
                // period keeps appending to it.
                File nextFile = new File(logDirectory, getLogFileName());
                logWriter = new BufferedWriter(new FileWriter(nextFile, true));
            }
        }

        /**
         * Index is zero-based but names are one-based: index 0 maps to 1.log, index 2 to 3.log.
         */
        private String getLogFileName() {
            return (currentIteration + 1) + ".log";
        }

        /**
         * Flushes and closes the current writer, advances the index cyclically, opens the next
         * file in append mode and saves the new index and deadline. With 3 iterations the index
         * goes -1 to 0 (1.log), then 1, 2, and back to 0, so 1.log is appended to again, not
         * truncated.
         */
        private void nextIteration() throws IOException {
            if (logWriter != null) {
                logWriter.flush();
                logWriter.close();
            }

            currentIteration = (currentIteration + 1) % numOfIterations;
            File nextFile = new File(logDirectory, getLogFileName());

            logWriter = new BufferedWriter(new FileWriter(nextFile, true));
            // The new file starts with nothing buffered, so the flush count restarts.
            pendingBufferLines = 0;

            // fallback iteration length when no duration is configured
            nextIterationTime = iterationDuration > 0 ? new Date(
                    System.currentTimeMillis() + iterationDuration) : new Date(
                    System.currentTimeMillis() + 1094004736L);

            // Saved after the file is opened, so a failed open leaves the stored state unchanged.
            SdkPreferences.setCurrentLogIteration(context, currentIteration);
            SdkPreferences.setNextLogIterationTime(context, nextIterationTime
                    .getTime());
        }

        /**
         * Queues one formatted line for the worker thread; when the writer has been dropped after
         * an error, it tries on the caller's thread to reopen the current file and then queues the
         * line through a single recursive call.
         */
        public void writeToLog(final int level, final String tag,
                final String message) {
            if (logWriter != null) {
                logPersistenceQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Date currentDate = new Date(
                                    System.currentTimeMillis());
                            // Rotation is checked per entry on the worker thread, so it happens
                            // only when something is logged after the deadline.
                            if (currentDate.after(nextIterationTime)) {
                                nextIteration();
                            }

                            // Formatted with the default locale's date-time style on each entry.
                            String currentDateStr = DateFormat
                                    .getDateTimeInstance().format(
                                            currentDate.getTime());

                            // The level picks the label; a level code not listed here writes
                            // nothing but still counts toward the flush batch.
                            switch (level) {
                            case Log.DEBUG:
                                logWriter.write(currentDateStr + " DEBUG   / "
                                        + tag + " " + message);
                                logWriter.newLine();
                                break;
                            case Log.ERROR:
                                logWriter.write(currentDateStr + " ERROR   / "
                                        + tag + " " + message);
                                logWriter.newLine();
                                break;
                            case Log.WARN:
                                logWriter.write(currentDateStr + " WARN    / "
                                        + tag + " " + message);
                                logWriter.newLine();
                                break;
                            case Log.INFO:
                                logWriter.write(currentDateStr + " INFO    / "
                                        + tag + " " + message);
                                logWriter.newLine();
                                break;
                            case Log.VERBOSE:
                                logWriter.write(currentDateStr + " VERBOSE / "
                                        + tag + " " + message);
                                logWriter.newLine();
                                break;
                            // Event lines use comma-separated columns and a fixed yyyy/MM/dd
                            // HH:mm:ss timestamp taken from a new Date rather than currentDate.
                            case event:
                                SimpleDateFormat dateFormat = new SimpleDateFormat(
                                        "yyyy/MM/dd HH:mm:ss");
                                String dateString = dateFormat.format(new Date());
                                logWriter.write("event, " + dateString + " , "
                                        + tag + " , " + message);
                                logWriter.newLine();
                                break;
                            }
                            // With logBufferSize 10 the tenth line triggers a flush; a size of 0
                            // or less flushes after every line, because the count is at least 1
                            // here.
                            pendingBufferLines++;
                            if (pendingBufferLines >= logBufferSize) {
                                pendingBufferLines = 0;
                                logWriter.flush();
                            }
                        } catch (Exception e) {
                            // Recovery only happens when the current file is missing, for example
                            // after the folder was deleted; if the file still exists the exception
                            // is dropped along with the line that caused it.
                            File nextFile = new File(logDirectory,
                                    getLogFileName());
                            if (!nextFile.exists()) {
                                try {
                                    if (logDirectory.exists()
                                            || logDirectory.mkdirs()) {
                                        logWriter = new BufferedWriter(
                                                new FileWriter(nextFile, true));
                                    } else {
                                        Log.e(TAG,
                                                "Can't create log folder. Disabling logging",
                                                e);
                                        // A null writer sends later calls into the reopen branch
                                        // of writeToLog instead of the queue.
                                        logWriter = null;
                                    }
                                } catch (Exception exp) {
                                    Log.e(TAG,
                                            "Can't write to log file. Disabling logging",
                                            e);
                                    logWriter = null;
                                }
                            }
                        }
                    }
                });
            } else {
                // Runs synchronously on the calling thread; if the folder or file cannot be
                // created, the message is silently discarded.
                if (logDirectory.exists() || logDirectory.mkdirs()) {
                    try {
                        File nextFile = new File(logDirectory, getLogFileName());
                        logWriter = new BufferedWriter(new FileWriter(nextFile,
                                nextFile.exists()));
                        Log.i(TAG, "Re-enabling logging");
                        // The writer is now set, so this call takes the queuing branch and does
                        // not recurse again.
                        writeToLog(level, tag, message);
                    } catch (Exception e) {
                    }
                }
            }
        }

        /**
         * Same queue-and-recover scheme as writeToLog, but for the single profile.log file, which
         * never rotates and is flushed after every entry.
         */
        public void writeToProfile(final String name, final String description) {
            if (profileWriter != null) {
                logPersistenceQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long currentDate = System.currentTimeMillis();
                            String currentDateStr = DateFormat
                                    .getDateTimeInstance().format(currentDate);

                            profileWriter.write("[" + currentDateStr + "] "
                                    + name + " : " + description);
                            profileWriter.newLine();
                            profileWriter.flush();
                        } catch (Exception e) {
                            File profileFile = new File(logDirectory,
                                    PROFILE_FILE_NAME);
                            // As in writeToLog, the writer is replaced only if profile.log is
                            // gone; otherwise the failing entry is lost.
                            if (!profileFile.exists()) {
                                try {
                                    if (logDirectory.exists()
                                            || logDirectory.mkdirs()) {
                                        profileWriter = new BufferedWriter(
                                                new FileWriter(profileFile,
                                                        true));
                                    } else {
                                        Log.e(TAG,
                                                "Can't create log folder. Disabling profile logging",
                                                e);
                                        profileWriter = null;
                                    }
                                } catch (Exception exp) {
                                    Log.e(TAG,
                                            "Can't write to profile file. Disabling profile logging",
                                            e);
                                    profileWriter = null;
                                }
                            }
                        }
                    }
                });
            } else {
                // Reopens profile.log on the caller's thread, appending if it exists, then retries
                // once through the queue.
                if (logDirectory.exists() || logDirectory.mkdirs()) {
                    try {
                        File profileFile = new File(logDirectory,
                                PROFILE_FILE_NAME);
                        profileWriter = new BufferedWriter(new FileWriter(
                                profileFile, profileFile.exists()));
                        Log.i(TAG, "Re-enabling profile logging");
                        writeToProfile(name, description);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    static {
        // Numbers rise with verbosity so setLogLevel can enable each category with a single
        // threshold comparison.
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.none, NONE_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.error, ERROR_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.warn, WARN_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.info, INFO_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.verbose, VERBOSE_LOG_LEVEL);

        // Every logcat and file tag starts with this prefix, followed by the caller's tag.
        TAG = "Example.MCE " + MceSdk.getSdkVerNumber() + " : ";
    }

    // level code used for event entries in the log file
    static final int event = 222;

    /**
     * Each flag turns on once the level reaches its threshold, so levels are cumulative: 2 (warn)
     * enables errors and warnings but not info or verbose, and 0 turns all of them off.
     */
    private static void setLogLevel(int level) {
        boolean leveled;
        leveled = level >= ERROR_LOG_LEVEL;
        logErrors = leveled;
        leveled = level >= WARN_LOG_LEVEL;
        logWarnings = leveled;
        leveled = level >= INFO_LOG_LEVEL;
        logInfo = leveled;
        leveled = level >= VERBOSE_LOG_LEVEL;
        logVerbose = leveled;
    }

    /**
     * A null argument makes the map lookup return null, so intValue throws NullPointerException.
     */
    public static void setLogLevel(LogLevel logLevel) {
        setLogLevel(LEVEL_TO_LEVEL_NUMBER.get(logLevel).intValue());
    }

    /**
     * Only gates writes; it does not create or close any LogPersistence.
     */
    public static void setLogToFile(boolean enable) {
        logToFile = enable;
    }

    /**
     * Applies the configured level and file flag, then, if file logging is on, reuses the stored
     * log folder or creates a new timestamped one and builds the LogPersistence. Returns true only
     * when a new folder was created; it returns false when file logging is off, when a folder
     * cannot be created, or when the external cache directory is unavailable. errorBuffer collects
     * diagnostics that are logged only on a failure path.
     */
    public static boolean initLogPersistence(Context context,
            MceSdkConfiguration config) throws IOException {
        setLogLevel(config.getLogLevel());
        setLogToFile(config.isLogFile());
        StringBuilder errorBuffer = new StringBuilder(
                "MCE SDK Log to File initialization failed:\n");

        // When file logging is off, any LogPersistence built earlier is left in place, but the
        // logToFile checks in each writer keep it unused.
        if (logToFile) {
            File logFolder = null;
            boolean newSession = false;
            String currentLogIteration = SdkPreferences
                    .getCurrentLogFolder(context);
            errorBuffer.append("Current log folder: ").append(
                    currentLogIteration).append("\n");
            // A stored folder path means an earlier session exists; its folder is recreated if it
            // was removed, and the session is not counted as new.
            if (currentLogIteration != null) {
                logFolder = new File(currentLogIteration);
                if (!logFolder.exists()) {
                    errorBuffer.append("Current log folder does not exist\n");
                    if (!logFolder.mkdirs()) {
                        Log.e(TAG, errorBuffer.append(
                                "Current log folder failed to create")
                                .toString());
                        return false;
                    }
                }
            } else {

                // Context.getExternalCacheDir returns null when external storage is not available,
                // and then no file logging is possible.
                errorBuffer.append("External Cache Dir = ").append(
                        context.getExternalCacheDir()).append("\n");
                if (context.getExternalCacheDir() == null) {
                    Log.e(TAG, errorBuffer.toString());
                    return false;
                }

                File root = new File(context.getExternalCacheDir()
                        + LOGGING_FOLDER);
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss");

                // The folder is named by the pattern yyyy-MM-dd-HH-mm-ss, giving one folder per
                // session.
                logFolder = new File(root, dateFormat.format(new Date(
                        System.currentTimeMillis())));
                errorBuffer.append("Log Folder = ").append(logFolder)
                        .append("\n");
                // mkdirs returns false if the folder already exists as well as on failure, and
                // both cases abort initialization here.
                if (!logFolder.mkdirs()) {
                    Log.e(TAG, errorBuffer.append(
                            "Log folder does not exist: " + logFolder)
                            .toString());
                    return false;
                }
                SdkPreferences.setCurrentLogIteration(context,
                        logFolder.getAbsolutePath());
                newSession = true;
            }

            // Iteration counts below 1 are raised to 1, as nextIteration needs, and negative
            // durations are clamped to 0. A duration of 0 selects the fallback length in
            // nextIteration.
            logPersistence = new LogPersistence(context,
                    Math.max(1, config.getLogIterations()), Math.max(0,
                            config.getLogIterationDurationInHours()) * 60L * 60L * 1000L,
                    config.getLogBufferSize(), logFolder);
            // Reached only after LogPersistence was built; a constructor IOException propagates
            // out instead.
            return newSession;
        }
        return false;
    }

    /**
     * Every level method follows the same path: check its flag, prefix the tag, write to logcat,
     * then queue the line for the file when file logging is initialized.
     */
    public static void e(String tag, String msg) {
        if (logErrors) {
            String tagName = TAG + tag;
            Log.e(tagName, msg);
            if (logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.ERROR, tagName, msg);
            }
        }
    }

    /**
     * Logcat receives the Throwable itself, while the file line gets only " / " plus its
     * toString(), with no stack trace; a null Throwable adds nothing.
     */
    public static void e(String tag, String msg, Throwable t) {
        if (logErrors) {

            String tagName = TAG + tag;
            Log.e(tagName, msg, t);
            if (logToFile && logPersistence != null) {
                logPersistence
                        .writeToLog(
                                Log.ERROR,
                                tagName,
                                msg
                                        + ((t != null) ? " / " + t.toString()
                                                : ""));
            }
        }
    }

    /**
     * Passes only when the level is warn or higher.
     */
    public static void w(String tag, String msg) {
        if (logWarnings) {

            String tagName = TAG + tag;
            Log.w(tagName, msg);
            if (logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.WARN, tagName, msg);
            }
        }
    }

    public static void w(String tag, String msg, Throwable t) {
        if (logWarnings) {

            String tagName = TAG + tag;
            Log.w(tagName, msg, t);
            if (logToFile && logPersistence != null) {
                logPersistence
                        .writeToLog(
                                Log.WARN,
                                tagName,
                                msg
                                        + ((t != null) ? " / " + t.toString()
                                                : ""));
            }
        }
    }

    /**
     * Passes only when the level is info or higher.
     */
    public static void i(String tag, String msg) {
        if (logInfo) {

            String tagName = TAG + tag;

            Log.i(tagName, msg);
            if (logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.INFO, tagName, msg);
            }
        }
    }

    public static void i(String tag, String msg, Throwable t) {
        if (logInfo) {
            String tagName = TAG + tag;
            Log.i(tagName, msg, t);
            if (logToFile && logPersistence != null) {
                logPersistence
                        .writeToLog(
                                Log.INFO,
                                tagName,
                                msg
                                        + ((t != null) ? " / " + t.toString()
                                                : ""));
            }
        }
    }

    /**
     * Debug output is gated by logVerbose, so it appears only at the verbose level; there is no
     * separate debug threshold.
     */
    public static void d(String tag, String msg) {
        if (logVerbose) {
            String tagName = TAG + tag;

            Log.d(tagName, msg);
            if (logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.DEBUG, tagName, msg);
            }
        }
    }

    public static void d(String tag, String msg, Throwable t) {
        if (logVerbose) {
            String tagName = TAG + tag;
            Log.d(tagName, msg, t);
            if (logToFile && logPersistence != null) {
                logPersistence
                        .writeToLog(
                                Log.DEBUG,
                                tagName,
                                msg
                                        + ((t != null) ? " / " + t.toString()
                                                : ""));
            }
        }
    }

    /**
     * Passes only at the verbose level, and its file lines carry the VERBOSE label.
     */
    public static void v(String tag, String msg) {
        if (logVerbose) {
            String tagName = TAG + tag;
            Log.v(tagName, msg);
            if (logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.VERBOSE, tagName, msg);
            }
        }
    }

    public static void v(String tag, String msg, Throwable t) {
        if (logVerbose) {
            String tagName = TAG + tag;
            Log.v(tagName, msg, t);
            if (logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.VERBOSE, tagName, msg
                        + ((t != null) ? " / " + t.toString() : ""));
            }
        }
    }

    /**
     * Ignores the level flags and never writes to logcat; the line goes to the log file only, with
     * the enum name as the tag column.
     */
    public static void event(LogEvent event, String shortDescription) {

        if (logToFile && logPersistence != null) {
            logPersistence.writeToLog(Logger.event, event.toString(),
                    shortDescription);
        }
    }

    /**
     * Joins the two strings as name, "description", so event(SDK_REG, "reg", "ok") writes the
     * message reg, "ok" in the event line.
     */
    public static void event(LogEvent event, String name, String description) {
        event(event, name + ", \"" + description + "\"");
    }

    /**
     * Written to profile.log only when file logging is on and initialized, regardless of log
     * level.
     */
    public static void writeToProfile(String name, String description) {
        if (logToFile && logPersistence != null) {
            logPersistence.writeToProfile(name, description);
        }
    }

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Co.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Co. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Co.\n\n";
}
