package com.ibm.mce.sdk.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A implementation a {@link JobService} used by MCE SDK. This class extends from the {@link JobService} class provided in the
 * Android standard library.
 * <p>
 *
 * This class implements the life cycle of a {@link MceSdkJob} object given in {@link #schedule(Context, Class, Object, long, String)}.
 * More specifically, it causes the job to start running this object on demand as dictated by OS and signals the task to finish whenever
 * it is appropriate (e.g. the task has finished doing what its job or some other OS constraints are not met.)
 *
 */
public class MceJobService extends JobService {
    private static final String TAG = "MceJobService";
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2018, ${YEAR}.\n"
                    + "US Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule "
                    + "Contract with IBM Corp.\n\n";

    /**
     * The name of a private extra property added by {@link #schedule(Context, Class, Object, long, String)} to represent the
     * name of the job class of the instance that needs to be scheduled.
     */
    public static final String JOB_CLASS_EXTRA_KEY = "jobClass";

    /**
     * The name of a private extra property added by {@link #schedule(Context, Class, Object, long, String)} to encode
     * unique id the corresponds to the scheduling instance for the job class.
     */
    public static final String JOB_ID_EXTRA_KEY = "jobID";

    /**
     * The name of a private extra property added by {@link #schedule(Context, Class, Object, long, String)} to represent the
     * job parameter provided by the last scheduler of the job.
     */
    public static final String JOB_PARAMETERS_EXTRA_KEY = "jobParameters";

    /**
     * A @hidden method to create a {@link PersistableBundle} object for a given job. This is used by
     * {@link #schedule(Context, Class, Object, long, String)} and friends.
     * <p>
     *
     * @param jobClass      The job that should be started when time comes.
     * @param jobParameters An object that carries parameters needed by the given job.
     * @param jobID         A unique id that corresponds can be used by the job to avoid duplicate execution when needed.
     * @return A {@link PersistableBundle} initiated with job {@link #JOB_CLASS_EXTRA_KEY}, {@link #JOB_PARAMETERS_EXTRA_KEY}
     * and {@link #JOB_ID_EXTRA_KEY} bound properties with the given values.
     *
     */
    protected static PersistableBundle createJobPersistableBundle(Class jobClass, Object jobParameters, String jobID) {
        // Stores only strings so the bundle can be persisted across reboots; the parameters object
        // travels as JSON text and is rebuilt by getJobParameters.
        PersistableBundle extra = new PersistableBundle();
        extra.putString(JOB_CLASS_EXTRA_KEY, jobClass.getName());
        extra.putString(JOB_ID_EXTRA_KEY, jobID);

        // Stays null if conversion fails, so the job is still scheduled and getJobParameters later
        // hands the job null instead of its parameters.
        String propertiesJSON = null;
        try {
            propertiesJSON = new PropertyContainerJsonTemplate().toJSON(jobParameters).toString();
        } catch (JSONException e) {
            Logger.d(TAG, "Failed to create job properties for " + jobClass + " with " + jobParameters);
        }
        extra.putString(JOB_PARAMETERS_EXTRA_KEY, propertiesJSON);

        return extra;
    }

    /**
     * A @hidden method to initiate a new {@link MceSdkJob} object for a given {@link JobParameters} object.
     * <p>
     *
     * @param jobParameters The parameters the OS has fed into {@link #onStartJob(JobParameters)} callback
     * @return A new instance of the {@link MceSdkJob} object referred by the given {@link JobParameters} object or null
     * if no job can be derived from the given parameter.
     *
     */
    private MceSdkJob getJob(JobParameters jobParameters) {
        // Null parameters or missing extras yield no job, and callers then treat the run as
        // unknown and return false.
        if (jobParameters != null && jobParameters.getExtras() != null) {
            String className = null;
            try {
                className = jobParameters.getExtras().getString(JOB_CLASS_EXTRA_KEY);
                if (className != null) {
                    // Creates the job reflectively from the stored class name, so every MceSdkJob
                    // class needs a no-argument constructor reachable by newInstance. Any failure,
                    // including a bad cast, is caught below and turns into null.
                    return (MceSdkJob) Class.forName(className).newInstance();
                }
            } catch (Throwable e) {
                // Throwable is caught so that a missing or renamed class stored in an older
                // persisted job cannot crash the service.
                Logger.e(TAG, "Failed to initiate job " + className, e);
            }
        }
        return null;
    }

    /**
     * A @hidden method to initiate a new job parameter for a given {@link JobParameters} object.
     * <p>
     *
     * @param jobParameters The parameters the OS has fed into {@link #onStartJob(JobParameters)} callback.
     * @return A new instance that corresponds to the job parameter provided by the creator of the job
     * when scheduled or null if the parameter was not set.
     *
     */
    private Object getJobParameters(JobParameters jobParameters) {
        // Reads extras without a null check; callers reach this only after getJob returned a job,
        // which already required non-null extras.
        String propertiesJson = jobParameters.getExtras().getString(JOB_PARAMETERS_EXTRA_KEY);
        if (propertiesJson != null) {
            try {
                // A malformed or unconvertible JSON string is logged and gives null, the same as
                // when no parameters were stored.
                return new PropertyContainerJsonTemplate().fromJSON(new JSONObject(propertiesJson));
            } catch (Exception e) {
                Logger.d(TAG, "Failed to initiate job parameters from " + propertiesJson, e);
            }
        }
        return null;
    }

    /**
     * @hidden Force a look for the sdk job being run
     */
    private void lookForJob(String testid, Context context, String jobid, JobParameters jobParameters) {
        // Diagnostic only: it logs whether the OS still lists this job id as pending and changes
        // nothing.
        JobScheduler scheduler = (JobScheduler) context.getSystemService(context.JOB_SCHEDULER_SERVICE);
        Logger.d(TAG, "Checking info for job " + jobid);
        boolean found = false;
        for (JobInfo info : scheduler.getAllPendingJobs()) {
            // Compares the OS integer job id, which is the hash code of the unique id string, not
            // the string itself.
            if (info.getId() == jobParameters.getJobId()) {
                found = true;
            }
        }
        Logger.d(TAG, "[" + testid + "] Job " + jobid + " (" + jobParameters.getJobId() + ") is pending? " + found);
    }

    /**
     * A semi-hidden method to schedule a {@link MceSdkJob} object for a periodic execution. Applications can use this method
     * to request the OS run the given MceSdkJob object to run every given amount of time. The exact time for when the object
     * actually run is determined by the OS.
     * <p>
     * <b>Attention:</b> Applications should not call method more than once per {@link MceSdkJob} implementation per application
     * per application startup. Furthermore, keep in mind that the OS may have limits to the frequency this can be scheduled.
     * <p>
     *
     * @param context       The {@link Context} object where operation takes place.
     * @param jobClass      The job that should be started when time comes.
     * @param jobParameters An object that carries parameters needed by the given job. It can be null.
     * @param intervalMills The preferred time in milliseconds between each invocation of the given job.
     * @param jobUniqueId   A unique id given to this job. The value should be different for every scheduling request.
     *
     */
    public static void schedule(Context context, Class jobClass, Object jobParameters, long intervalMills, String jobUniqueId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(context.JOB_SCHEDULER_SERVICE);

        PersistableBundle extras = createJobPersistableBundle(jobClass, jobParameters, jobUniqueId);
        // The OS job id is the hash code of the unique id. Scheduling again with an id of equal
        // hash replaces the pending job with that id, and two different unique ids can hash to the
        // same value.
        JobInfo.Builder builder = new JobInfo.Builder(jobUniqueId.hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(extras).setPersisted(true);

        Logger.d(TAG, "Scheduling job base " + jobClass.getName() + ", " + jobUniqueId.hashCode() + ", " + extras);

        // Android N+
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            builder = setPeriodicAndroidNplus(builder, intervalMills);
        } else {
            builder = builder.setPeriodic(intervalMills);
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * A semi-hidden method to schedule a {@link MceSdkJob} object for a future execution. Applications can use this
     * method to request the OS run the given MceSdkJob object during the given period of time. The exact time for when the object
     * actually run is determined by the OS.
     * <p>
     * <b>Attention:</b> Applications should not call method more than once per {@link MceSdkJob} implementation per application
     * per application startup. Furthermore, keep in mind that the OS may have limits to the expectations of the scheduler
     * declared for a job and may silently ignore requests if the declared expectations are not met.
     * <p>
     *
     * @param context           The {@link Context} object where operation takes place.
     * @param jobClass          The job that should be started when time comes.
     * @param jobParameters     An object that carries parameters needed by the given job. It can be null.
     * @param earliestStartTime The earliest time in milliseconds from now when the job can start.
     * @param jobUniqueId       A unique id given to this job. The value should be different for every scheduling request.
     *                          Although OS will be limited to schedule the job to run after earliestStartTime elapses, it's still
     *                          possible that the job will be started later than expected. Jobs should be able to tell
     *                          accurately whether they should be running or not. This unique id will be used to help that cause.
     *                          It is compared with the one kept by the registry when the job is scheduled to execute to decide
     *                          if the target job can run or not.
     */
    public static void scheduleForLater(Context context, Class jobClass, Object jobParameters, long earliestStartTime,
                                        String jobUniqueId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(context.JOB_SCHEDULER_SERVICE);
        Logger.d(TAG, "Parameters detected for job " + jobParameters);
        PersistableBundle extras = createJobPersistableBundle(jobClass, jobParameters, jobUniqueId);

        JobInfo.Builder builder = new JobInfo.Builder(jobUniqueId.hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(extras).setPersisted(true).setMinimumLatency(earliestStartTime).setOverrideDeadline(earliestStartTime);
        Logger.d(TAG, "Scheduling job with delay " + earliestStartTime + ": " + jobClass.getName()+ ", " + jobUniqueId.hashCode() + ", " +
                extras);
        jobScheduler.schedule(builder.build());
    }

    /**
     * Similar to scheduleForLater but schedules the job to be executed after a delay of one second.
     *
     */
    public static void scheduleForNow(Context context, Class jobClass, Object jobParameters, String jobUniqueId) {
        Logger.d(TAG, "scheduleForNow: " + jobClass.getName() + ", " + jobUniqueId);
        // A one second delay rather than zero still passes through JobScheduler, so the run
        // happens on the service's job thread with the usual persistence.
        long jobDelay = 1000;
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(context.JOB_SCHEDULER_SERVICE);
        Logger.d(TAG, "Parameters detected for job " + jobParameters);
        PersistableBundle extras = createJobPersistableBundle(jobClass, jobParameters, jobUniqueId);
        Logger.d(TAG, "Parameters extras are " + extras);

        JobInfo.Builder builder = new JobInfo.Builder(jobUniqueId.hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(extras).setPersisted(true).setMinimumLatency(jobDelay).setOverrideDeadline(jobDelay);
        Logger.d(TAG, "Scheduling job " + jobClass.getName() + ", " + jobUniqueId.hashCode() + ", " + extras);
        jobScheduler.schedule(builder.build());
    }

    /**
     * @hidden Internal method to set as periodic job for android N and up, with a flex time of one second.
     */
    private static JobInfo.Builder setPeriodicAndroidNplus(JobInfo.Builder builder, long intervalMillis) {
        // A flex of 1000 ms lets the job run within the final second of each interval. The OS may
        // enforce its own minimum interval and flex.
        return builder.setPeriodic(intervalMillis, 1000L);
    }

    /**
     * @see android.app.job.JobService#onStartJob(JobParameters)
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        try {
            Context context = getApplicationContext();
            // The registry decides whether this run is still the current one for its class. A run
            // whose id was replaced by a later schedule must not execute.
            MceJobRegistry registry = MceJobRegistry.getInstance(context);
            MceSdkJob job = getJob(jobParameters);
            if (job != null) {
                final String jobID = jobParameters.getExtras().getString(JOB_ID_EXTRA_KEY);
                Logger.d(TAG, "onStartJob: " + jobID + " " + job.getClass());
                if (jobID != null) {
                    // A duplicate id means this scheduling instance already ran, so the OS
                    // delivery is dropped and false tells the OS no work is pending.
                    if (registry.isDuplicate(context, jobID)) {
                        Logger.d(this.TAG, "Duplicated job detected. Aborting...");
                        Logger.jobLog(jobID, jobParameters.getJobId(), "onStartJob-duplicated", false);
                        return false;
                    } else {
                        String jobClassName = job.getClass().getName();
                        String currentJobId = registry.getJobId(jobClassName);
                        // Only the id last registered for the job class may run. Older pending
                        // jobs, left behind because rescheduling stored a new id, end here without
                        // work.
                        if (!jobID.equals(currentJobId)) {
                            Logger.d(this.TAG, "Dangling job detected. Aborting... " + jobID + ". Current job is " + currentJobId);
                            Logger.jobLog(jobID, jobParameters.getJobId(), "onStartJob-dangling", false);
                            return false;
                        } else {
                            // Marks the id as running before any work starts, so a second delivery
                            // of the same id is seen as a duplicate.
                            registry.jobStarted(jobID);
                        }
                    }
                }

                // May be null when no parameters were stored or they could not be rebuilt; jobs
                // must accept null.
                final Object parameters = getJobParameters(jobParameters);
                if (!job.isThreaded()) {
                    Logger.d(TAG, "Launching job " + job + " (" + jobID + ")");

                    // Records a scheduled time two minutes ahead (120000 ms).
                    MceJobRegistry.getInstance(context).setScheduledTime(context, job.getClass().getName(), System.currentTimeMillis
                            () + 120000L);
                    // For a non-threaded job the job's own return value is passed back to the OS:
                    // true means work continues and jobFinished must be called later.
                    boolean returnValue = job.startJob(context, this, parameters, jobParameters, jobID);

                    Logger.jobLog(jobID, jobParameters.getJobId(), "onStartJob (" + job.getClass() + ")", returnValue);

                    return returnValue;
                } else {
                    Logger.d(TAG, "Launching threaded job " + job + " (" + jobID + ")");
                    // The threaded path returns true at once, so the job must later report through
                    // reportJobFinished with needToFinish set, or the OS keeps the job open until
                    // it times out. A failure inside the thread is only logged.
                    Thread thread = new Thread() {
                        public void run() {
                            try {
                                job.startJob(context, MceJobService.this, parameters, jobParameters, jobID);
                            } catch (Throwable t) {
                                Logger.e(TAG, "Failed to start job: " + parameters + " (" + jobID + ")", t);
                            }
                        }
                    };
                    thread.start();
                    Logger.jobLog(jobID, jobParameters.getJobId(), "onStartJob-threaded (" + job.getClass() + ")", true);
                    return true;
                }
            }
            // -999 is a marker for the log when no OS parameters exist.
            Logger.jobLog("NULL", jobParameters != null ? jobParameters.getJobId() : -999, "onStartJob", false);
            return false;
        } catch (Throwable t) {
            Logger.e(TAG, "Failed start job", t);
            // Any failure is reported as "no work pending" so the OS does not keep the job open.
            return false;
        }
    }

    /**
     * @see android.app.job.JobService#onStopJob(JobParameters)
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        try {
            // The job is rebuilt as a new instance from the extras, so endJob gets a fresh object,
            // not the one started in onStartJob.
            MceSdkJob job = getJob(jobParameters);
            if (job != null) {
                String jobID = jobParameters.getExtras().getString(JOB_ID_EXTRA_KEY);
                if (jobID != null) {
                    // Frees the id in the registry before the job is told to stop.
                    MceJobRegistry.getInstance(getApplicationContext()).jobFinished(jobID);
                }

                Object parameters = getJobParameters(jobParameters);
                Logger.jobLog(jobID, jobParameters.getJobId(), "onStopJob", parameters);


                lookForJob("onStop1", getApplicationContext(), jobID, jobParameters);
                job.endJob(this, parameters);
                lookForJob("onStop2", getApplicationContext(), jobID, jobParameters);
            }
            // Returning false asks the OS not to retry this delivery. Any later run comes from the
            // SDK's own rescheduling with a new id.
            return false; // we don't need to reschedule the sdk job
        } catch (Throwable t) {
            Logger.e(TAG, "Failed stop job", t);
            return false;
        }
    }

    /**
     * A @hidden callback method called by {@link MceSdkOneTimeJob} when an instance has been it's finished executing. A one time
     * job doesn't call {@link #jobFinished(JobParameters, boolean)} directly; this method is called instead.
     * <p>
     * Upon being signaled with this call, the manager will take note of this fact, remove the job object and, and determine
     * whether the job needs to be rescheduled according to the given success flag and the {@link MceSdkOneTimeJob}'s
     * implementation. if rescheduling is needed, the manager will do so by using the given parameters. After the given job
     * has been rescheduled, the
     * {@link #onStartJob(JobParameters)} call will be signaled and the job will be given the chance to finish what needs to be
     * done. Otherwise, the manager will consider the job as finished.
     * <p>
     *
     * @param parameters    The original request parameters that triggered the execution of the given job.
     * @param jobParameter  An object that carries parameters needed by the given job, used when it is rescheduled.
     * @param job           The {@link MceSdkJob} object that is reporting to the manager that it has finished execution.
     * @param jobUniqueId   The job unique id kept by the registry, reported back by the job so it can let go.
     * @param successful    A flag that tells the implementation whether the job as successfully finish what it needs to be done. If a
     *                      job instance don't finish successfully, it will re-execute (after enough backoff has applied).
     * @param rescheduleTime An optional value >= 0 specifying the time in which a job should be rescheduled. If negative, the
     *                      rescheduling policies are applied instead.
     * @param needToFinish  If the SDK job is the one that triggered the onStartJob then it was not called by finish
     * (for instance crash, time out) and needs to call it.
     *
     */
    public void reportJobFinished(JobParameters parameters, Object jobParameter, MceSdkOneTimeJob job, String jobUniqueId,
                                  boolean successful, long rescheduleTime, boolean needToFinish) {
        if (jobUniqueId != null) {
            MceJobRegistry registry = MceJobRegistry.getInstance(getApplicationContext());
            // We only allow current ids to be rescheduled. Ignore reports from job that were from cancelled jobs.
            if (registry != null) {
                // Reports carrying an id other than the one currently registered for the class are
                // ignored, so cancelled or superseded runs cannot reschedule.
                String currentJobId = registry.getJobId(job.getClass().getName());
                Logger.d(TAG, "Job finished. Comparing ids: " + currentJobId + ", " + jobUniqueId + " success is " + successful);
                if (jobUniqueId.equals(currentJobId)) {
                    if (!successful) {
                        // With no explicit time, backoff is raised and read. If it is positive it
                        // is raised again and used as minutes, so a backoff of 5 gives 5 * 60 *
                        // 1000 = 300000 ms. If it stays 0, rescheduleTime remains negative and the
                        // entry is cleared below.
                        if (rescheduleTime < 0) {
                            registry.increaseBackoff(getApplicationContext(), job.getClass().getName());
                            long backoff = registry.getCurrentBackoff(job.getClass().getName());
                            if (backoff > 0) {
                                registry.increaseBackoff(getApplicationContext(), job.getClass().getName());
                                rescheduleTime = backoff * 60 * 1000;    // convert minutes to millis
                            }
                        }
                        if (rescheduleTime >= 0) {
                            // A fresh id is registered before scheduling, so the run that just
                            // finished, and any other pending run with the old id, is treated as
                            // dangling in onStartJob.
                            String newId = UUID.randomUUID().toString();
                            registry.replaceId(getApplicationContext(), job.getClass().getName(), newId);
                            scheduleForLater(getApplicationContext(), job.getClass(), jobParameter, rescheduleTime, newId);
                        } else {
                            // Failed with nothing to reschedule, so the class's registry entry is
                            // dropped.
                            registry.clearEntry(getApplicationContext(), job.getClass().getName());
                        }
                    } else {
                        // Success clears the entry.
                        registry.clearEntry(getApplicationContext(), job.getClass().getName());
                    }
                } else {
                    Logger.d(TAG, "Job id mismatch detected. Ignoring finish report");
                }
            }

            if (needToFinish) {
                int jobId = -999;
                Class clazz = job.getClass();
                String logEvent = "noparams";
                // Without OS parameters jobFinished cannot be called, and only a "noparams" event
                // is logged.
                if (parameters != null && parameters.getExtras() != null) {
                    jobId = parameters.getJobId();
                    String id = parameters.getExtras().getString(JOB_ID_EXTRA_KEY);
                    // The stored id should match the reported one. A difference is only logged,
                    // and jobFinished is still called.
                    if (!id.equals(jobUniqueId)) {
                        Logger.jobLog(jobUniqueId, jobId, "mismatch", (id + " (" + clazz + ")"));
                    }

                    logEvent = "finished";
                    // false tells the OS not to reschedule this run; rescheduling is handled
                    // above.
                    jobFinished(parameters, false);
                }
                Logger.jobLog(jobUniqueId, jobId, logEvent, clazz);
            }

            // Always releases the reported id in the registry, whether or not it matched the
            // current one, so a later delivery of it is handled by the registry's duplicate rules.
            if (jobUniqueId != null) {
                MceJobRegistry.getInstance(getApplicationContext()).jobFinished(jobUniqueId);
            }
        }
    }

    /**
     * A @hidden callback method called by {@link MceSdkRepeatingJob} when an instance has been it's finished executing. A
     * repeating job doesn't call {@link #jobFinished(JobParameters, boolean)} directly. This method is called instead. This
     * functionality is not exposed as a public method of {@link MceSdkRepeatingJob} and from an MCE SDK application perspective,
     * this should be handled automatically.
     * <p>
     * When signaled with this call, the manager will take note of this fact, remove the job object and will re-schedule it again
     * if needed. The {@link MceSdkRepeatingJob} is given a chance to finish by having this method call its
     * {@link #jobFinished(JobParameters, boolean)} to signal the end of the job execution.
     * <p>
     *
     * @param jobParameters  The original request parameters that triggered the execution of the given job.
     * @param jobParameter   An object that carries parameters needed by the given job, used when it is rescheduled.
     * @param job            The {@link MceSdkJob} object that is reporting to the manager that it has finished execution.
     * @param jobUniqueId    The job unique id kept by the registry, reported back by the job so it can let go.
     * @param rescheduleTime An optional value > 0 specifying the time in which a job should be rescheduled. Otherwise, the
     *                      job's repeating interval is used instead.
     * @param needToFinish   If the SDK job is the one that triggered the onStartJob then it was not called by finish
     * (for instance crash, time out) and needs to call it.
     *
     */
    public void reportJobFinished(JobParameters jobParameters, Object jobParameter, MceSdkRepeatingJob job, String jobUniqueId,
                                  long rescheduleTime, boolean needToFinish) {
        if (jobUniqueId != null) {
            MceJobRegistry registry = MceJobRegistry.getInstance(getApplicationContext());
            // We only allow current ids to be rescheduled. Ignore reports from job that were from cancelled jobs.
            if (registry != null) {
                String currentJobId = registry.getJobId(job.getClass().getName());
                Logger.d(TAG, "Report job finished: " + jobUniqueId + ", " + currentJobId + ", " + rescheduleTime);
                if (jobUniqueId.equals(currentJobId)) {
                    // A non-positive time falls back to the job's repeating interval. If that is
                    // also non-positive, nothing is rescheduled and the registry keeps the current
                    // id.
                    if (rescheduleTime <= 0) {
                        rescheduleTime = job.getRepeatingInterval(getApplicationContext());
                    }
                    if (rescheduleTime > 0) {
                        // A new id per cycle means a late delivery of the previous cycle is
                        // rejected as dangling instead of running twice.
                        String newId = UUID.randomUUID().toString();
                        registry.replaceId(getApplicationContext(), job.getClass().getName(), newId);
                        scheduleForLater(getApplicationContext(), job.getClass(), jobParameter, rescheduleTime, newId);
                    }
                }
            }

            if (needToFinish) {
                if (jobParameters != null && jobParameters.getExtras() != null) {
                    String id = jobParameters.getExtras().getString(JOB_ID_EXTRA_KEY);
                    if (!id.equals(jobUniqueId)) {
                        Logger.jobLog(jobUniqueId, jobParameters.getJobId(), "mismatch", (id + " (" + job.getClass() + ")"));
                    }
                }

                Logger.jobLog(jobUniqueId, jobParameters != null ? jobParameters.getJobId() : -999, "finished", job.getClass());
                lookForJob("finished1", getApplicationContext(), jobUniqueId, jobParameters);
                // Releases the OS job for the delivery that started this run; false means the OS
                // does not retry it, since the next cycle was already scheduled above.
                jobFinished(jobParameters, false);
                Logger.d(TAG, "After finish " + jobUniqueId);
                lookForJob("finished2", getApplicationContext(), jobUniqueId, jobParameters);
            }

            // Releases the reported id in the registry after the OS has been told the run is done.
            if (jobUniqueId != null) {
                MceJobRegistry.getInstance(getApplicationContext()).jobFinished(jobUniqueId);
            }
        }
    }
}
