/*
 * Registers itself once, at construction, for the application's activity lifecycle callbacks, and
 * tracks the activity in front from the resume and pause callbacks. The single instance is created
 * lazily with double-checked locking. So the Application passed on the first call is the one
 * registered, and later arguments are ignored.
 */
package com.p97.components.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activity in front, for components that need an Activity but are built from the
 * Application (e.g. the Samsung Pay sheet). One instance per process, registered on first use.
 */
class ActivityProvider private constructor(application: Application) : Application.ActivityLifecycleCallbacks {

    /** The activity resumed last, until it pauses; null when none is in front. */
    var activeActivity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        activeActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Only the tracked activity clears the field, so a late pause of an older activity leaves
        // a newer resumed one in place.
        if (activeActivity === activity) activeActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile
        private var instance: ActivityProvider? = null

        @JvmStatic
        fun getInstance(application: Application): ActivityProvider {
            return instance ?: synchronized(this) {
                instance ?: ActivityProvider(application).also { instance = it }
            }
        }
    }
}
