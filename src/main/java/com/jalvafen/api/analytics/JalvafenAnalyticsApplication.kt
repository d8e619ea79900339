/*
 * Hooks every activity's lifecycle to run app-level device data collection and screen-level
 * session tracking. Activity starts and stops are counted, so sensors and battery receivers stay
 * registered from the first start until the last stop. For an activity holding no fragments,
 * onActivityResumed opens a screen session; otherwise it hands tracking to a new FragmentAnalytics
 * on the support FragmentManager. onActivityPaused closes the activity-level session and sets
 * activityPaused, which FragmentAnalytics reads to unregister itself. All session data passes
 * through the shared AnalyticsConstants fields, so this class and FragmentAnalytics read and write
 * the same session.
 */
package com.jalvafen.api.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jalvafen.api.analytics.model.FormSession
import com.jalvafen.api.analytics.network.PostData
import com.jalvafen.api.analytics.utils.TimeUtils
import com.jalvafen.api.analytics.utils.Utils

/**
 * Open so a host app can use it or a subclass as its Application; it serves as its own
 * ActivityLifecycleCallbacks, registered in onCreate.
 */
open class JalvafenAnalyticsApplication : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities started while app-level analytics was on and not yet stopped; sensors
     * and receivers are released only when it reaches zero.
     */
    private var startedActivityCount = 0
    /**
     * Enables device data collection and listens to the activity lifecycle.
     */
    override fun onCreate() {
        super.onCreate()
        // Set on each process start, before registration lets any activity callback read it.
        AnalyticsConstants.collectDeviceDataForSession = true
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * Registers the sensors and battery receivers, or stops listening when app level analytics is off
     * @param activity (Activity)
     */
    override fun onActivityStarted(activity: Activity) {
        try {
            if (AnalyticsConstants.collectAnalyticsAppLevel) {
                // Counted only in the app-level branch; when that flag is off the callbacks
                // unregister, so no later stop arrives to decrement.
                startedActivityCount++
                SensorData.getSensorDataObj(activity).registerAllSensors()
                BatteryDataCollector.registerAllReceivers(activity)
            } else unregisterActivityLifecycleCallbacks(this@JalvafenAnalyticsApplication)
        } catch (e: Exception) {
            Utils.logException(javaClass.simpleName, e)
        }
    }

    /**
     * Need to capture the onResume time of an activity
     * @param activity (object of Activity)
     */
    override fun onActivityResumed(activity: Activity) {
        try {
            var isFragmentExists = false
            var manager: FragmentManager? = null
            if (activity is FragmentActivity) {
                manager = (activity as FragmentActivity).supportFragmentManager
                // Any fragment in the support manager, even one without a view, sends this
                // activity down the fragment path.
                if (manager.fragments.size != 0) {
                    isFragmentExists = true
                }
            }

            // Capturing the activity level info if and only if no fragments exists in that activity
            if (!isFragmentExists && AnalyticsConstants.collectAnalyticsScreenLevel) {
                // Mirrors FragmentAnalytics.onFragmentResumed, but names the screen by the
                // activity's localClassName and attaches the collector to the content view's first
                // child.
                AnalyticsConstants.formSessionId = Utils.getUUID()
                AnalyticsConstants.screenStartTimestamp = TimeUtils.currentTime
                AnalyticsConstants.screenName = activity.localClassName

                AnalyticsConstants.formSession = if (AnalyticsConstants.formSession == null) FormSession() else AnalyticsConstants.formSession
                BatteryDataCollector(activity).collectBatteryInformation()
                Utils.addOrientationSession(AnalyticsConstants.formSession, activity)
                Utils.addSensorData(AnalyticsConstants.formSession!!, activity)
                AnalyticsConstants.formSession!!._rooted = Utils.isDeviceRooted
                AnalyticsConstants.formSession!!.screen_start_timestamp = AnalyticsConstants.screenStartTimestamp
                AnalyticsConstants.formSession!!.screen_name = AnalyticsConstants.screenName
                PostData(Utils.getPostPayload(), activity)
                val viewRoot = activity.findViewById<View>(android.R.id.content)
                        as ViewGroup
                // The first child of android.R.id.content is the root of the layout the activity
                // set, so input collection covers the activity's own views.
                val childAt = viewRoot.getChildAt(0)
                AnalyticsCollector(childAt, activity)
            } else {
                /** Otherwise register to the fragments life cycle
                 * to know which fragment is currently visible(or resumed) for capturing input events
                 */
                AnalyticsConstants.activityPaused = false
                // A new FragmentAnalytics is created and registered on each such resume.
                // activityPaused is cleared first, so a value left from an earlier pause cannot
                // unregister it at the first fragment pause. This branch is also taken when
                // screen-level collection is off.
                val fragmentAnalytics = FragmentAnalytics(activity)
                fragmentAnalytics.registerFragmentCallbacks(manager!!)
            }
        } catch (e: Exception) {
            Utils.logException(javaClass.simpleName, e)
        }
    }

    /**
     * Unregisters the sensors and battery receivers once the last started activity is stopped
     * @param activity (object of Activity)
     */
    override fun onActivityStopped(activity: Activity) {
        try {
            // Clamped at zero. Example: two started activities give 2; the first stop leaves 1 and
            // returns, and the second leaves 0 and unregisters sensors and receivers.
            startedActivityCount = maxOf(0, startedActivityCount - 1)
            if (startedActivityCount > 0) return
            SensorData.getSensorDataObj(activity).unRegisterAllSensors()
            BatteryDataCollector.unRegisterReceivers(activity)
        } catch (e: Exception) {
            Utils.logException(javaClass.simpleName, e)
        }
    }

    /**
     * Creation, destruction and state saving need no work; these empty bodies only satisfy
     * ActivityLifecycleCallbacks.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        try {
            var isFragmentExists = false
            // Same fragment test as onActivityResumed; fragment-hosting activities leave
            // submission to FragmentAnalytics.onFragmentPaused.
            if (activity is FragmentActivity && (activity as FragmentActivity).supportFragmentManager.fragments.size != 0) {
                isFragmentExists = true
            }
            /** Submitting the activity level session
            If and only if the fragments not exists.*/
            if (!isFragmentExists) {
                if (AnalyticsConstants.collectAnalyticsScreenLevel) {
                    AnalyticsConstants.formSession = if (AnalyticsConstants.formSession == null) FormSession() else AnalyticsConstants.formSession
                    // Collected input is submitted first. The session is then stamped with stop
                    // and submission times, and its total time comes from the start time set in
                    // onActivityResumed.
                    AnalyticsCollector(activity).submitInputSession()
                    AnalyticsConstants.formSession!!.screen_name = AnalyticsConstants.screenName
                    AnalyticsConstants.formSession!!.submission_type = "Tapped"
                    AnalyticsConstants.formSession!!.submission_timestamp = TimeUtils.currentTime
                    AnalyticsConstants.formSession!!.screen_stop_timestamp = TimeUtils.currentTime
                    AnalyticsConstants.formSession!!.screen_start_timestamp = AnalyticsConstants.screenStartTimestamp
                    AnalyticsConstants.formSession!!.ms_screen_total_time = TimeUtils.getTimeDiff(
                        AnalyticsConstants.screenStartTimestamp,
                        AnalyticsConstants.formSession!!.submission_timestamp
                    )
                    PostData(Utils.getPostPayload(), activity)
                } else {
                    // With screen-level collection off, pausing re-enables it, so only the current
                    // screen is skipped; for fragment-hosting activities FragmentAnalytics does
                    // this instead.
                    AnalyticsConstants.collectAnalyticsScreenLevel = true
                }
            }
            // Set on every pause, with or without fragments, so the next fragment pause in a
            // registered FragmentAnalytics unregisters its callbacks.
            AnalyticsConstants.activityPaused = true
        } catch (e: Exception) {
            Utils.logException(javaClass.simpleName, e)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
