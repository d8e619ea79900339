/*
 * Builds UpdateUserFCMUseCase objects for dependency injection. The factory holds three providers,
 * and on each get() it resolves all three and passes the results to the use case constructor, with
 * no caching at this level. create wraps providers into a factory, while newUpdateUserFCMUseCase
 * skips providers and takes dependencies that are already resolved.
 */
package com.aldedex.speedpassplus.domain.login;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserFCMUseCase_Factory implements Factory<UpdateUserFCMUseCase> {
    private final Provider<Context> contextProvider;

    private final Provider<ExxonRepository> exxonRepositoryProvider;

    private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

    public UpdateUserFCMUseCase_Factory(Provider<Context> contextProvider,
                                        Provider<ExxonRepository> exxonRepositoryProvider, Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.exxonRepositoryProvider = exxonRepositoryProvider;
        this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
    }

    @Override
    public UpdateUserFCMUseCase get() {
        // Providers are resolved in constructor-argument order, context first, and again on every
        // call, so each get() constructs a new use case.
        return new UpdateUserFCMUseCase(
                contextProvider.get(), exxonRepositoryProvider.get(), userSpecificPreferencesProvider.get());
    }

    public static UpdateUserFCMUseCase_Factory create(Provider<Context> contextProvider,
                                                      Provider<ExxonRepository> exxonRepositoryProvider, Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
        return new UpdateUserFCMUseCase_Factory(contextProvider, exxonRepositoryProvider, userSpecificPreferencesProvider);
    }

    /**
     * Lets callers that already hold the three dependencies build the use case without wrapping
     * them in providers.
     */
    public static UpdateUserFCMUseCase newUpdateUserFCMUseCase(Context context,
                                                               ExxonRepository exxonRepository, UserSpecificPreferences userSpecificPreferences) {
        return new UpdateUserFCMUseCase(context, exxonRepository, userSpecificPreferences);
    }
}
