/*
 * Registers the in-app update pieces with Koin as singletons: the update manager, which pairs a
 * Play Core AppUpdateManager with the repository, the Retrofit API service, and the repository
 * that calls it. Koin resolves each get() only on first request, so declaration order here does
 * not matter.
 */
package com.p97.components.inappupdates

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.p97.components.inappupdates.interfaces.UpdateManager
import com.p97.components.inappupdates.manager.UpdateManagerImpl
import com.p97.components.inappupdates.manager.data.network.InAppUpdateApiServices
import com.p97.components.inappupdates.manager.data.repository.InAppUpdatesRepository
import com.p97.components.network.NetworkQualifier
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.qualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val inAppUpdatesModule = module {

    // Bound to UpdateManager so callers can inject the interface instead of UpdateManagerImpl.
    single {
        UpdateManagerImpl(
            appUpdateManager = AppUpdateManagerFactory.create(androidContext()),
            repository = get()
        )
    } bind UpdateManager::class

    // Needs a Retrofit registered under the NON_AUTHORIZED qualifier, or resolution fails.
    single<InAppUpdateApiServices> {
        provideApi(get<Retrofit>(qualifier(NetworkQualifier.NON_AUTHORIZED)))
    }

    single{
        InAppUpdatesRepository(
            context = get(),
            api = get()
        )
    }
}

fun provideApi(retrofit: Retrofit): InAppUpdateApiServices {
    return retrofit.create(InAppUpdateApiServices::class.java)
}
