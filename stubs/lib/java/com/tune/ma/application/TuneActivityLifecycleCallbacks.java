// Stand-in for the TUNE marketing SDK (not served by any registry): lifecycle callbacks that log when the app comes to the foreground or leaves it.
package com.tune.ma.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class TuneActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int startedActivities;

    public TuneActivityLifecycleCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            Log.i("Tune", "session start (" + activity.getClass().getSimpleName() + ")");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            Log.i("Tune", "session end");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
