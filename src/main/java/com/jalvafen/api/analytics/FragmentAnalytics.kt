/*
 * Tracks screen sessions for fragments by hooking the fragment lifecycle of one FragmentManager.
 * When a fragment with a view resumes, it starts a new screen session in the shared
 * AnalyticsConstants state. It then gathers battery, orientation, sensor and root data into the
 * FormSession, posts a payload and attaches an AnalyticsCollector to the fragment's view. When a
 * fragment pauses, it closes that session with stop and total times and posts again.
 * JalvafenAnalyticsApplication.onActivityResumed registers the callbacks, and they unregister on
 * the first fragment pause after the activity-level activityPaused flag has been set.
 */
package com.jalvafen.api.analytics

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.jalvafen.api.analytics.model.FormSession
import com.jalvafen.api.analytics.network.PostData
import com.jalvafen.api.analytics.utils.TimeUtils
import com.jalvafen.api.analytics.utils.Utils

/**
 * For fragment level events, we have to listen to fragment callbacks
 */
internal class FragmentAnalytics(private var activity: Activity) {
    /**
     * Nullable only because it is assigned in init; after construction it is always set, which the
     * !! in register and unregister rely on.
     */
    private var fragmentLifecycleCallbacks: FragmentLifecycleCallbacks? = null

    /**
     * initializing the fragment lifecycle callbacks for capturing startTime of the fragment
     */
    init {
        fragmentLifecycleCallbacks = object : FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
                super.onFragmentResumed(fragmentManager, fragment)
                try {
                    val viewRoot = fragment.view
                    // Fragments without a view are skipped, since the collector at the end of this
                    // block is attached to that view.
                    if (viewRoot != null) {
                        if (AnalyticsConstants.collectAnalyticsScreenLevel) {
                            // A fresh session id and start time are taken on each resume, so a
                            // fragment that comes back after another screen counts as a new visit;
                            // the screen is named by the fragment's class simple name.
                            AnalyticsConstants.formSessionId = Utils.getUUID()
                            AnalyticsConstants.screenStartTimestamp = TimeUtils.currentTime
                            AnalyticsConstants.screenName = fragment.javaClass.simpleName
                            // Keeps an existing FormSession or creates one, so the !! dereferences
                            // below do not meet null.
                            AnalyticsConstants.formSession = if (AnalyticsConstants.formSession == null) FormSession() else AnalyticsConstants.formSession
                            BatteryDataCollector(activity!!).collectBatteryInformation()
                            Utils.addOrientationSession(AnalyticsConstants.formSession, activity)
                            Utils.addSensorData(
                                AnalyticsConstants.formSession!!,
                                activity as Context
                            )
                            AnalyticsConstants.formSession!!._rooted = Utils.isDeviceRooted
                            AnalyticsConstants.formSession!!.screen_start_timestamp = AnalyticsConstants.screenStartTimestamp
                            AnalyticsConstants.formSession!!.screen_name = AnalyticsConstants.screenName
                            // Posted only after the rooted flag, start time and screen name have
                            // been written into formSession above.
                            PostData(Utils.getPostPayload(), activity as Context)
                            if (fragment.context != null) {
                                // Input collection is attached to the resumed fragment's view only
                                // when the fragment has a context.
                                AnalyticsCollector(viewRoot!!, fragment.context!!)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Utils.logException(javaClass.simpleName, e)
                }
            }

            override fun onFragmentPaused(fragmentManager: FragmentManager, f: Fragment) {
                super.onFragmentPaused(fragmentManager, f)
                try {
                    // unregister the fragment callbacks and reset the flag when fragment paused as the activity is paused
                    if (AnalyticsConstants.activityPaused) {
                        // Runs once the Application's onActivityPaused has set activityPaused.
                        // Unregistering also clears that flag, so only the first fragment pause
                        // after an activity pause detaches these callbacks. The session below is
                        // still submitted for that pause.
                        unRegisterFragmentCallbacks(fragmentManager)
                    }
                    if (AnalyticsConstants.collectAnalyticsScreenLevel) {
                        AnalyticsConstants.formSession = if (AnalyticsConstants.formSession == null) FormSession() else AnalyticsConstants.formSession
                        // The input session is submitted before the closing fields are set.
                        // Submission and stop times each read TimeUtils.currentTime separately.
                        AnalyticsCollector(activity!!).submitInputSession()
                        AnalyticsConstants.formSession!!.submission_type = "Tapped"
                        AnalyticsConstants.formSession!!.submission_timestamp = TimeUtils.currentTime
                        AnalyticsConstants.formSession!!.screen_stop_timestamp = TimeUtils.currentTime
                        AnalyticsConstants.formSession!!.screen_start_timestamp = AnalyticsConstants.screenStartTimestamp
                        AnalyticsConstants.formSession!!.screen_name = AnalyticsConstants.screenName
                        // Total time comes from TimeUtils.getTimeDiff between the start time
                        // recorded on resume and the submission time set just above.
                        AnalyticsConstants.formSession!!.ms_screen_total_time = TimeUtils.getTimeDiff(
                            AnalyticsConstants.screenStartTimestamp,
                            AnalyticsConstants.formSession!!.submission_timestamp
                        )
                        PostData(Utils.getPostPayload(), activity!!)
                    }
                    // Screen-level collection is switched back on after every fragment pause, so
                    // turning it off skips only the screen currently shown.
                    AnalyticsConstants.collectAnalyticsScreenLevel = true
                } catch (e: Exception) {
                    Utils.logException(javaClass.simpleName, e)
                }
            }
        }
    }

    /**
     * registering Fragment lifecycle callbacks
     * @param fragmentManager (FragmentManager)
     */
    fun registerFragmentCallbacks(fragmentManager: FragmentManager) {
        // The false argument registers non-recursively: only fragments managed directly by this
        // manager report, not their child fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks!!, false)
    }

    /**
     * un-registering Fragment lifecycle callbacks
     * @param fragmentManager (FragmentManager)
     */
    fun unRegisterFragmentCallbacks(fragmentManager: FragmentManager) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks!!)
        // Clearing the flag means another activity pause must set it again before the next
        // unregister happens.
        AnalyticsConstants.activityPaused = false
    }
}
