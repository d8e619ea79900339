/*
 * Provides static logging that filters messages by a configured level, sends them to the Android
 * log and, optionally, appends them to rotating files plus a separate profile file.
 * initLogPersistence sets the level and the file flag once, and builds the single LogPersistence
 * instance when file logging is on. Until then every level flag is false, so nothing is logged.
 * Each d/e/i/v/w call checks its flag, writes to Log, then passes the line to LogPersistence,
 * which queues the file write on one background thread. The current file index and the next
 * rotation time are saved through SdkPreferences, so rotation carries on across sessions.
 */
package co.ralbevio.mobile.push.sdk.util;

import com.ibm.mce.sdk.util.Iso8601;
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
     * Passed to writeToLog as a level value. It lies outside Android's Log priority constants (2
     * to 7), so the switch there can tell event lines apart from real levels.
     */
    static final int event = 222;

    /**
     * Numeric levels where each level enables itself and every lower one, because setLogLevel
     * compares with >=.
     */
    private static final int NONE_LOG_LEVEL = 0;
    private static final int ERROR_LOG_LEVEL = 1;
    private static final int WARN_LOG_LEVEL = 2;
    private static final int INFO_LOG_LEVEL = 3;
    private static final int VERBOSE_LOG_LEVEL = 4;
    /**
     * Filled by the static block at the end of the class. A LogLevel missing from it gives a null
     * Integer, and unboxing that in setLogLevel throws NullPointerException.
     */
    private static final Map<LogLevel, Integer> LEVEL_TO_LEVEL_NUMBER = new HashMap<LogLevel, Integer>();
    /**
     * Built once at class load from the SDK version. It prefixes every Android log tag written
     * here, and it is also the tag column in file lines.
     */
    public static final String TAG = "IBM.MCE " + MceSdk.getSdkVerNumber() + " : ";
    /**
     * All four flags start false, so every level is silent until setLogLevel runs.
     */
    private static boolean logErrors = false;
    private static boolean logWarnings = false;
    private static boolean logInfo = false;
    private static boolean logVerbose = false;
    /**
     * Guards initLogPersistence so its work happens at most once per process.
     */
    private static boolean logInitiated;
    private static boolean logToFile;
    /**
     * Stays null unless file logging was enabled at init. Every write path checks it, so calls
     * before init are harmless.
     */
    private static LogPersistence logPersistence;

    /**
     * Appended to the external cache directory path, with a timestamped subfolder created under
     * it.
     */
    public final static String LOGGING_FOLDER = "/ibm-mce-android-sdk/logs";
    public static final String LOG_TAG = "@Log";

    /**
     * Only flips the flag. File output also needs logPersistence, which only initLogPersistence
     * creates.
     */
    public static void setLogToFile(boolean logToFile) {
        Logger.logToFile = logToFile;
    }

    /**
     * Initializes the log persistence using the specified configuration.
     *
     * @param context used to resolve the logging folder and store iteration state between sessions
     * @param configuration the SDK configuration
     * @return true if {@link co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration#isLogFile()} is set,
     * {@link co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration#getLogLevel()}
     * is not none and a new logging folder was created in the external cache directory; false otherwise
     */
    public static boolean initLogPersistence(Context context, MceSdkConfiguration configuration) throws IOException {
        // Later calls return false and ignore the new configuration, even if the first attempt
        // failed.
        if(logInitiated) {
            return false;
        }

        // Set before any fallible step, so a first call that throws or returns early is never
        // retried.
        logInitiated = true;

        boolean didFileInitialization = false;
        // The level applies even when file logging stays off.
        setLogLevel(configuration.getLogLevel());
        setLogToFile(configuration.isLogFile());
        // Grows as each step runs and is printed only on the failure paths.
        StringBuilder initMessage = new StringBuilder("MCE SDK Log to File initialization failed:\n");
        if(logToFile && !LogLevel.none.equals(configuration.getLogLevel())) {
            File logFolder = null;

            // A folder stored by an earlier session is reused, so the numbered files keep rotating
            // in the same place.
            final String currentLogFolderPath = SdkPreferences.getCurrentLogFolder(context);
            initMessage.append("Current log folder: ").append(currentLogFolderPath).append("\n");
            if(currentLogFolderPath != null) {
                logFolder = new File(currentLogFolderPath);
                if(!logFolder.exists()) {
                    initMessage.append("Current log folder does not exist\n");
                    // A deleted folder is recreated. On this branch didFileInitialization stays
                    // false, so the method returns false even though persistence is built.
                    if(!logFolder.mkdirs()) {
                        Log.e(TAG, initMessage.append("Current log folder failed to create").toString());
                        return false;
                    }
                }
            } else {
                // With no stored folder, a new timestamped folder is made under the external cache
                // directory.
                initMessage.append("External Cache Dir = ").append(context.getExternalCacheDir()).append("\n");
                if(context.getExternalCacheDir() != null) {
                    File logFolderRoot = new File(context.getExternalCacheDir() + LOGGING_FOLDER);
                    // Names sort in start-time order: year, month, day, hour, minute, second
                    // joined by hyphens.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

                    logFolder = new File(logFolderRoot, sdf.format(new Date(System.currentTimeMillis())));
                    initMessage.append("Log Folder = ").append(logFolder).append("\n");
                    didFileInitialization = logFolder.mkdirs();
                    if(!didFileInitialization) {
                        Log.e(TAG, initMessage.append("Log folder does not exist: " + logFolder).toString());
                        return false;
                    } else {
                        // Saves the new folder path through SdkPreferences.
                        SdkPreferences.setCurrentLogIteration(context, logFolder.getAbsolutePath());
                    }
                } else {
                    // Without external storage logFolder stays null, yet LogPersistence below is
                    // still built with it.
                    Log.e(TAG, initMessage.toString());
                }


            }

            // Iteration counts below 1 are raised to 1 (the rotation wraps modulo the count), and
            // negative hours are clamped to 0. Hours are converted to ms as a long before
            // multiplying: 24 hours gives 86,400,000. An int product would overflow past about
            // 596 hours.
            logPersistence = new LogPersistence(context, Math.max(1, configuration.getLogIterations()),
                                                // if hours is 0 then use default
                                                ((long)Math.max(0, configuration.getLogIterationDurationInHours())) * 60 * 60 * 1000,
                                                configuration.getLogBufferSize(),logFolder);
        }
        // True only when this call created a fresh folder.
        return didFileInitialization;
    }

    /**
     * Translates the enum to its number through LEVEL_TO_LEVEL_NUMBER.
     */
    public static void setLogLevel(LogLevel logLevel) {
        setLogLevel(LEVEL_TO_LEVEL_NUMBER.get(logLevel));
    }

    /**
     * Example: info (3) turns on errors, warnings and info; verbose (4 > 3) stays off; none (0)
     * turns all four off.
     */
    private static void setLogLevel(int level) {
        logErrors = level >= ERROR_LOG_LEVEL;
        logWarnings = level >= WARN_LOG_LEVEL;
        logInfo = level >= INFO_LOG_LEVEL;
        logVerbose = level >= VERBOSE_LOG_LEVEL;
    }

    /**
     * Add internal log entry to the log file, according to the configuration passed to
     * {@link #initLogPersistence(Context, MceSdkConfiguration)}.
     */
    public static void jobLog(String jobName, int jobId, String logLevel, Object message) {
        // Resolves to the varargs d overload with "Task" as the only tag, so it needs the verbose
        // level. Example: jobLog("Sync", 7, "INFO", "done") logs "[Sync] <7>: INFO -> done
        // [@{Task}]".
        d("JobLogger", "[" + jobName + "] <" + jobId + ">: " + logLevel + " -> " + message, "Task");
    }

    /**
     * Add the entry to the profile log file, according to the configuration passed to
     * {@link #initLogPersistence(Context, MceSdkConfiguration)}.
     */
    public static void writeToProfile(String type, String info) {
        // Profile entries ignore the level flags; they need only file logging and an initialized
        // persistence.
        if(logToFile && logPersistence != null) {
            logPersistence.writeToProfile(type, info);
        }
    }
    
    /**
     * Writes at DEBUG priority but is gated by logVerbose, so debug and verbose output share level
     * 4.
     */
    public static void d(String tag, String message) {
        if (logVerbose) {
            Log.d(TAG + tag, message);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.DEBUG, TAG + tag, message);
            }
        }
    }

    /**
     * The Android log receives the full stack trace; the file receives only the throwable's
     * toString after " / ".
     */
    public static void d(String tag, String message, Throwable throwable) {
        if (logVerbose) {
            Log.d(TAG + tag, message, throwable);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.DEBUG, TAG + tag, message + (throwable != null ? " / " + throwable.toString() : ""));
            }
        }
    }

    /**
     * Logs at every level except none, since logErrors is true from level 1 up.
     */
    public static void e(String tag, String message) {
        if (logErrors) {
            Log.e(TAG + tag, message);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.ERROR, TAG + tag, message);
            }
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (logErrors) {
            Log.e(TAG + tag, message, throwable);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.ERROR, TAG + tag, message + (throwable != null ? " / " + throwable.toString() : ""));
            }
        }
    }

    public static void i(String tag, String message) {
        if (logInfo) {
            Log.i(TAG + tag, message);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.INFO, TAG + tag, message);
            }
        }
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (logInfo) {
            Log.i(TAG + tag, message, throwable);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.INFO, TAG + tag, message + (throwable != null ? " / " + throwable.toString() : ""));
            }
        }
    }

    public static void v(String tag, String message) {
        if (logVerbose) {
            Log.v(TAG + tag, message);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.VERBOSE, TAG + tag, message);
            }
        }
    }

    public static void v(String tag, String message, Throwable throwable) {
        if (logVerbose) {
            Log.v(TAG + tag, message, throwable);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.VERBOSE, TAG + tag, message + " / " + (throwable != null ? " / " + throwable.toString() : ""));
            }
        }
    }

    public static void w(String tag, String message) {
        if (logWarnings) {
            Log.w(TAG + tag, message);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.WARN, TAG + tag, message);
            }
        }
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (logWarnings) {
            Log.w(TAG + tag, message, throwable);
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.WARN, TAG + tag, message + (throwable != null ? " / " + throwable.toString() : ""));
            }
        }
    }

    /**
     * The flag is checked before building the string, so disabled calls skip the concatenation;
     * the inner call checks it again. Example: tags "a","b" give "msg [@{a}@{b}]".
     */
    public static void d(String tag, String message, String... tags) {
        if (logVerbose) {
            d(tag, message + " [" + generateTag(tags) + "]");
        }
    }

    public static void d(String tag, String message, Throwable throwable, String... tags) {
        if (logVerbose) {
            d(tag, message + " [" + generateTag(tags) + "]", throwable);
        }
    }

    public static void e(String tag, String message, String... tags) {
        if (logErrors) {
            e(tag, message + " [" + generateTag(tags) + "]");
        }
    }

    public static void e(String tag, String message, Throwable throwable, String... tags) {
        if (logErrors) {
            e(tag, message + " [" + generateTag(tags) + "]", throwable);
        }
    }

    public static void i(String tag, String message, String... tags) {
        if (logInfo) {
            i(tag, message + " [" + generateTag(tags) + "]");
        }
    }

    public static void i(String tag, String message, Throwable throwable, String... tags) {
        if (logInfo) {
            i(tag, message + " [" + generateTag(tags) + "]", throwable);
        }
    }

    public static void v(String tag, String message, String... tags) {
        if (logVerbose) {
            v(tag, message + " [" + generateTag(tags) + "]");
        }
    }

    public static void v(String tag, String message, Throwable throwable, String... tags) {
        if (logVerbose) {
            v(tag, message + " [" + generateTag(tags) + "]", throwable);
        }
    }

    public static void w(String tag, String message, String... tags) {
        if (logWarnings) {
            w(tag, message + " [" + generateTag(tags) + "]");
        }
    }

    public static void w(String tag, String message, Throwable throwable, String... tags) {
        if (logWarnings) {
            w(tag, message + " [" + generateTag(tags) + "]", throwable);
        }
    }

    /**
     * Example: tag "push" and message "ok" become the message push, "ok" (with the quotes).
     */
    public static void event(LogEvent event, String tag, String message) {
        event(event, tag + ", \"" + message + "\"");
    }

    /**
     * Events bypass the level flags and never reach the Android log; they go only to the file,
     * with the enum name as the tag column.
     */
    public static void event(LogEvent event, String message) {
        if(logToFile && logPersistence != null) {
            logPersistence.writeToLog(Logger.event, event.toString(), message);
        }
    }

    /**
     * With no tags the result is empty, so callers' messages end in " []".
     */
    private static String generateTag(String... tags) {
        StringBuilder generatedTag = new StringBuilder();
        for (String tag : tags) {
            generatedTag.append("@{").append(tag).append("}");
        }

        return generatedTag.toString();

    }

    /**
     * Runs on the calling thread and flushes only the main log writer; the profile writer flushes
     * after each entry. Lines still waiting in the executor queue are not covered. IOException is
     * swallowed.
     */
    public static void flush() {
        if(logToFile) {
            if(logPersistence != null) {
                try {
                    logPersistence.flush();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Owns the rotating log writer and the profile writer for one folder. All line writes go
     * through the shared single-thread executor, and rotation happens on that thread too.
     */
    private static class LogPersistence {

        private Context context;

        private File logDirectory;

        private BufferedWriter logWriter;
        private BufferedWriter profileWriter;

        private int logBufferSize;
        /**
         * Lines written since the last flush. Once it reaches logBufferSize the writer flushes, so
         * a size of 0 or 1 flushes every line.
         */
        private int pendingBufferLines;

        private int numOfIterations;
        private long iterationDuration; //in milliseconds
        /**
         * Zero-based index of the current file; -1 means no iteration has started yet, which
         * forces a rotation in the constructor.
         */
        private int currentIteration;
        private Date nextIterationTime;

        private static final String PROFILE_FILE_NAME = "profile.log";
        // a single threaded executor keeps the writes in submission order
        private static ExecutorService logPersistenceQueue = Executors.newSingleThreadExecutor();

        public LogPersistence(Context context, int numOfIterations, long iterationDuration,
                              int logBufferSize, File logDirectory) throws IOException {
            this.context = context;
            this.numOfIterations = numOfIterations;
            this.iterationDuration = iterationDuration;
            this.logBufferSize = logBufferSize;
            this.logDirectory = logDirectory;

            // Restores rotation state saved by nextIteration in an earlier session.
            currentIteration = SdkPreferences.getCurrentLogIteration(context);
            nextIterationTime = new Date(SdkPreferences.getNextLogIterationTime(context));

            // generate the profile writer
            File profileFile = new File(logDirectory, PROFILE_FILE_NAME);
            // Appends when profile.log already exists, so profile history survives restarts.
            profileWriter = new BufferedWriter(new FileWriter(profileFile, profileFile.exists()));

            // check if we need to start a new iteration
            Date currentTime = new Date(System.currentTimeMillis());
            // Rotate when no iteration has started or the saved deadline has passed; otherwise
            // reopen the current file in append mode.
            if(currentIteration == -1 || currentTime.after(nextIterationTime)) {
                nextIteration();
            } else {
                generateLogWriter(false);
            }
        }


        public void flush() throws IOException {
            if(logWriter != null) {
                logWriter.flush();
            }
        }

        private String getLogFileName() {
            // The file name is the index plus one: index 0 gives "1.log", and three iterations
            // cycle through 1.log to 3.log.
            return (currentIteration + 1) + ".log";
        }

        public void writeToProfile(final String type, final String message) {
            if(profileWriter != null) {
                // Each entry is flushed right away, so profile lines are not held in the buffer.
                logPersistenceQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long timeMillis = System.currentTimeMillis();
                            String time = DateFormat.getDateTimeInstance().format(timeMillis);
                            profileWriter.write("[" + time + "] " + type + " : " + message);
                            profileWriter.newLine();
                            profileWriter.flush();
                        } catch (Exception e) {
                            // try to recreate
                            File profileFile = new File(logDirectory, PROFILE_FILE_NAME);
                            // The writer is rebuilt only when the file has vanished; any other
                            // error is swallowed and the same writer is kept.
                            if(!profileFile.exists()) {
                                try {
                                    if (logDirectory.exists() || logDirectory.mkdirs()) {
                                        profileWriter = new BufferedWriter(new FileWriter(profileFile, true));
                                    } else {
                                        Log.e(TAG, "Can't create log folder. Disabling profile logging", e);
                                        profileWriter = null;
                                    }
                                } catch (Exception e1) {
                                    // disable future log appending writes
                                    profileWriter = null;
                                    Log.e(TAG, "Can't write to profile file. Disabling profile logging", e);
                                }
                            }
                        }
                    }
                });
            } else {
                // if profileWriter is not available, keep trying to recreate
                if(logDirectory.exists() || logDirectory.mkdirs()) {
                    try {
                        File profileFile = new File(logDirectory, PROFILE_FILE_NAME);
                        profileWriter = new BufferedWriter(new FileWriter(profileFile, profileFile.exists()));
                        Log.i("@Log", "Re-enabling profile logging");
                        // The writer is now non-null, so this recursive call takes the queued
                        // branch.
                        writeToProfile(type, message);
                    } catch (Exception ignore) {
                        // ignore continue trying recreate on next call
                    }
                }
            }
        }

        public void writeToLog(final int level, final String tag, final String message) {
            if(logWriter != null) {
                logPersistenceQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long timeMillis = System.currentTimeMillis();
                            Date now = new Date(timeMillis);
                            // Rotation is checked lazily on each write, on the queue thread, so it
                            // stays ordered with the writes around it.
                            if (now.after(nextIterationTime)) {
                                Log.i("@Log", "Next iteration detected "
                                        + Iso8601.toPrintableString(new Date(timeMillis))
                                        + " is after "
                                        + Iso8601.toPrintableString(nextIterationTime));
                                nextIteration();
                            }
                            // Date and time in the default locale's format, so the text varies by
                            // device locale.
                            String time = DateFormat.getDateTimeInstance().format(timeMillis);
                            switch (level) {
                                case Log.DEBUG:
                                    logWriter.write(time +" DEBUG   / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Log.ERROR:
                                    logWriter.write(time +" ERROR   / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Log.INFO:
                                    logWriter.write(time +" INFO    / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Log.VERBOSE:
                                    logWriter.write(time +" VERBOSE / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Log.WARN:
                                    logWriter.write(time +" WARN    / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Logger.event:
                                    // Event lines use a fixed pattern and comma-separated columns,
                                    // and take a fresh Date rather than timeMillis.
                                    logWriter.write("event, " +new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()) + " , " + tag +" , "+message);
                                    logWriter.newLine();
                                    break;
                            }
                            // Counts lines toward the flush threshold. Without the periodic flush,
                            // lines would sit in the BufferedWriter until rotation or an explicit
                            // flush.
                            pendingBufferLines++;
                            if (pendingBufferLines >= logBufferSize) {
                                pendingBufferLines = 0;
                                logWriter.flush();
                            }
                        } catch (Exception e) {
                            // try to recreate the file in the folder if does not exists
                            File logFile = new File(logDirectory, getLogFileName());
                            // The writer is rebuilt only if the current numbered file is gone. The
                            // entry that failed is not written again.
                            if(!logFile.exists()) {
                                try {
                                    if (logDirectory.exists() || logDirectory.mkdirs()) {
                                        // The file is missing here, so its length is 0 and the new
                                        // writer starts an empty file.
                                        generateLogWriter(false);
                                    } else {
                                        Log.e("@Log", "Can't create log folder. Disabling logging", e);
                                        logWriter = null;
                                    }
                                } catch (Exception e1) {
                                    // disable future log appending writes
                                    Log.e("@Log", "Can't write to log file. Disabling logging", e);
                                    logWriter = null;
                                }
                            }
                        }
                    }
                });
            } else {
                // if logWriter is not available, keep trying to recreate
                if(logDirectory.exists() || logDirectory.mkdirs()) {
                    // On success the recursive call queues the entry; on failure the entry is
                    // silently dropped.
                    if(generateLogWriter(false)) {
                        writeToLog(level, tag, message);
                    } // else ignore
                }
            }
        }

        /**
         * Closes the current file and advances to the next index, truncating that file. It then
         * sets and saves a new deadline. It runs from the constructor and from queued writes.
         */
        private void nextIteration() throws IOException {

            if(logWriter != null) {
                logWriter.flush();
                logWriter.close();
            }

            //next iteration index update
            currentIteration = (currentIteration + 1) % numOfIterations;

            File logFile = new File(logDirectory, getLogFileName());

            // Override truncates whatever an earlier cycle left in the reused file.
            generateLogWriter(true);
            Log.i("@Log", "Generating next iteration file " + logFile);
            // The new writer has nothing buffered, so the flush count restarts.
            pendingBufferLines = 0;

            // recalculating timeout index/log file
            if(iterationDuration > 0) {
                nextIterationTime = new Date(System.currentTimeMillis() + iterationDuration);
            } else { // default regenerate every 100 years
                // 100*365*24*3600*1000 = 3,153,600,000,000 ms. The long literals keep the product
                // from overflowing int.
                nextIterationTime = new Date(System.currentTimeMillis() + 100l*365l*24l*3600l*1000l);
            }
            Log.i("@Log", "Next iteration time is " + Iso8601.toPrintableString(nextIterationTime));

            // Saved so the next session resumes the same file and deadline instead of starting
            // over.
            SdkPreferences.setCurrentLogIteration(context, currentIteration);
            SdkPreferences.setNextLogIterationTime(context, nextIterationTime.getTime());
        }

        /**
         * Appends only when override is false and the file already has content; otherwise the file
         * is created or truncated. Returns false on any exception, leaving logWriter unchanged.
         */
        private boolean generateLogWriter(boolean override) {
            File logFile = new File(logDirectory, getLogFileName());
            try {
                logWriter = new BufferedWriter(new FileWriter(logFile, !override && logFile.length() > 0));
                logWriter.flush();
                Log.i(TAG, "Generated log file: " + logFile);
                // Lists every file in the folder with its size on the Android log, to show which
                // iterations exist.
                File[] files = logDirectory.listFiles();
                for (File file : files) {
                    Log.i(TAG, "Log file: " + file.getName() + " [" + file.length() + "]");
                }
            } catch (Exception e) {
                Log.e("@Log", "Failed to create log writer " + logFile, e);
                return false;
            }
            return true;
        }
    }

    /**
     * Declared in the same order as the numeric levels in LEVEL_TO_LEVEL_NUMBER.
     */
    public enum LogLevel {
        none, error, warn, info, verbose;

        /**
         * Assemble the corresponding {@link LogLevel} of a given level string: {@code null} for a
         * {@code null} string, {@link #none} for an unknown one.
         */
        public static LogLevel toLogLevel(String level) {
            LogLevel logLevel = null;
            if (level != null) {
                // "debug" is an alias matched exactly, case-sensitive, before the enum lookup.
                if ("debug".equals(level)) {
                    logLevel = LogLevel.verbose;
                } else {
                    try {
                        // Lowercasing makes the lookup case-insensitive; valueOf throws for
                        // unknown names, which is caught. Example: "WARN" gives warn, "trace"
                        // gives none.
                        logLevel = valueOf(level.toLowerCase());
                    } catch (Exception e) {
                        // not valid LogLevel level
                    }
                    if (logLevel == null) {
                        logLevel = LogLevel.none;
                    }
                }
            }
            return logLevel;
        }

    }

    /**
     * Written to the file through toString, so the constant name appears as the tag column of
     * event lines.
     */
    public enum LogEvent {
        SDK_REG,
        MCE_LOC_UPDATE,
        MCE_SEND_EVENTS,
        DEVICE_BOOT_COMPLETE,
        C2DM_REG,
        C2DM_ERROR,
        C2DM_MSG
    }
    
    static {
        // Runs at class initialization after the static field initializers, so the map is complete
        // before any setLogLevel call can use it.
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.none, NONE_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.error, ERROR_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.warn, WARN_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.info, INFO_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.verbose, VERBOSE_LOG_LEVEL);
    }
}
