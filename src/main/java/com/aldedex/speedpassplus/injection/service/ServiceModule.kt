/*
 * Exposes the Service given at construction to Dagger, both as Service and, through the second
 * provider, as Context.
 */
package com.aldedex.speedpassplus.injection.service

import android.app.Service
import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class ServiceModule(private val mService: Service) {

    @Provides
    internal fun service(): Service {
        return mService
    }

    /**
     * Dagger supplies the Service from service(), so a Context binding in this graph is that same
     * service.
     */
    @Provides
    internal fun context(service: Service): Context {
        return service
    }
}
