/*
 * Supplies app-wide bindings, all derived from the single Application passed to the constructor:
 * the Application itself and its Context, SharedPreferences files, preference wrappers, the
 * WLAdapterService, analytics, the inAuth use case, the MasterPass coordinator and the
 * digital-wallet helper. Methods marked @Singleton are built once per ApplicationComponent. The
 * others produce a new object on every injection. Providers draw their inputs from the graph, so
 * the single WLAdapterService feeds both inAuthUseCase and SharedModule's remote payment source.
 */
package com.aldedex.speedpassplus.injection.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.payment_config.masterpass.MasterPassCoordinator
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Provide application-level dependencies such as the shared preferences, the
 * [WLAdapterService] and the [MasterPassCoordinator].
 */
@Module
class ApplicationModule(private val mApplication: Application) {

    @Provides
    fun provideApplication(): Application {
        return mApplication
    }

    @ApplicationContext
    @Provides
    internal fun provideContext(): Context {
        return mApplication
    }

    @Provides
    @Singleton
    fun deviceSpecificSharedPreferences(): SharedPreferences {
        // Android returns one SharedPreferences instance per file name within a process, so this
        // and any other access to the same file see the same data.
        return mApplication.getSharedPreferences("Account", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun userSpecificSharedPreferences(): SharedPreferences {
        return mApplication.getSharedPreferences("User", Context.MODE_PRIVATE)
    }

    /**
     * Unscoped, so every injection point gets its own wrapper built from the Application.
     */
    @Provides
    internal fun provideDeviceSpecificPreferences(
        context: Application
    ): DeviceSpecificPreferences =
        DeviceSpecificPreferences(context)

    @Provides
    internal fun provideUserSpecificPreferences(
        context: Application
    ): UserSpecificPreferences =
        UserSpecificPreferences(context)

    /**
     * Singleton, so inAuthUseCase, the remote payment source and every other consumer share one
     * adapter instance.
     */
    @Provides
    @Singleton
    fun getWLAdapterService(
        context: Application,
        userSpecificPreferences: UserSpecificPreferences
    ): WLAdapterService {
        return WLAdapterService(context, userSpecificPreferences)
    }

    @Provides
    fun getInAuthUseCase(
        mApplication: Application,
        devicePreferences: DeviceSpecificPreferences,
        adapter: WLAdapterService,
        mixPanelAnalytics: MixPanelAnalytics
    ): inAuthUseCase {
        return inAuthUseCase(mApplication, devicePreferences, adapter, mixPanelAnalytics)
    }

    @Provides
    fun getMixPanel(): MixPanelAnalytics {
        // Calls provideContext directly rather than through the graph, and is unscoped, so each
        // request builds a new MixPanelAnalytics.
        return MixPanelAnalytics(provideContext())
    }

    @Provides
    @Singleton
    fun getMasterPassCoordinator() = MasterPassCoordinator()

    @Provides
    fun getDigitalWalletChecker(): DigitalWalletsUtility = DigitalWalletsUtility(provideApplication())

}
