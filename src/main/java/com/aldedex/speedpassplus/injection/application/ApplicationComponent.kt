/*
 * Declares the root Dagger graph, scoped @Singleton and built from ApplicationModule, RoomModule
 * and SharedModule. It injects the application object and exposes the database, DAO, Application
 * and qualified Context. It also creates the presentation and service subcomponents, which inherit
 * every binding of this graph and share its singletons.
 */
package com.aldedex.speedpassplus.injection.application

import android.app.Application
import android.content.Context

import com.aldedex.speedpassplus.SpeedPassPlusApplication
import com.aldedex.speedpassplus.data.local.database.SpeedPassPlusDB
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.injection.presentation.PresentationComponent
import com.aldedex.speedpassplus.injection.presentation.PresentationModule
import com.aldedex.speedpassplus.injection.room.RoomModule
import com.aldedex.speedpassplus.injection.service.ServiceComponent
import com.aldedex.speedpassplus.injection.service.ServiceModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [
    (ApplicationModule::class),
    (RoomModule::class),
    (SharedModule :: class) ])
interface ApplicationComponent {
    fun inject(activity: SpeedPassPlusApplication)
    /**
     * Provision methods like this serve code holding the component directly; subcomponents see
     * parent bindings whether or not they are listed here.
     */
    fun speedPassPlusDB(): SpeedPassPlusDB
    fun application(): Application
    /**
     * The qualifier must match the one on ApplicationModule.provideContext, or Dagger looks for an
     * unqualified Context binding instead.
     */
    @ApplicationContext
    fun context(): Context
    fun userAccountDao(): UserAccountDao

    fun newPresentationComponent(presentationModule: PresentationModule): PresentationComponent

    fun newServiceComponent(serviceModule: ServiceModule): ServiceComponent
}
