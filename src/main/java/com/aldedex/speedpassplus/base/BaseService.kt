package com.aldedex.speedpassplus.base

import android.app.Service
import com.aldedex.speedpassplus.SpeedPassPlusApplication
import com.aldedex.speedpassplus.injection.application.ApplicationComponent
import com.aldedex.speedpassplus.injection.service.ServiceComponent
import com.aldedex.speedpassplus.injection.service.ServiceModule

/**
 * base service extended by the services in the project
 */
abstract class BaseService : Service() {

    /**
     * tracks whether the component was injected or not to prevent it to be used more than once
     */
    private var mIsServiceComponentUsed = false

    /**
     * a getter for service component. can be used only once to inject the service
     * @return service component to inject the service
     */
    protected val serviceComponent: ServiceComponent?
        get() {
            // Throws on the second read, so the component should be read once and kept.
            if (mIsServiceComponentUsed) {
                throw RuntimeException("there is no reason to perform injection more than once")
            }
            mIsServiceComponentUsed = true
            // Returns null when the application component is not yet available, and the flag is
            // still set.
            return applicationComponent?.newServiceComponent(ServiceModule(this))
        }

    /**
     * gets application component from the application
     * @return application component
     */
    private val applicationComponent: ApplicationComponent?
        get() = (application as SpeedPassPlusApplication).getApplicationComponent()


}
