/*
 * Supplies UpdateUserFCMUseCase objects by delegating to PresentationModule's
 * getUpdateUserWCAUseCase method instead of calling a constructor. get() resolves the context,
 * repository and user preferences providers, then passes them and the module through
 * proxyGetUpdateUserWCAUseCase, which rejects a null result. The module is held directly rather
 * than through a provider, so every call goes to the same module object.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.domain.login.UpdateUserFCMUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_GetUpdateUserWCAUseCaseFactory implements Factory<UpdateUserFCMUseCase> {
    private final PresentationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ExxonRepository> exxonRepositoryProvider;

    private final Provider<UserSpecificPreferences> userSharedPreferenceProvider;

    public PresentationModule_GetUpdateUserWCAUseCaseFactory(PresentationModule module,
                                                             Provider<Context> contextProvider, Provider<ExxonRepository> exxonRepositoryProvider, Provider<UserSpecificPreferences> userSharedPreferenceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.exxonRepositoryProvider = exxonRepositoryProvider;
        this.userSharedPreferenceProvider = userSharedPreferenceProvider;
    }

    @Override
    public UpdateUserFCMUseCase get() {
        // The providers are resolved in the order of the module method's parameters, and again on
        // each call. Whether the result is reused or rebuilt is up to the module and the
        // providers, since nothing is cached here.
        return proxyGetUpdateUserWCAUseCase(
                module, contextProvider.get(), exxonRepositoryProvider.get(), userSharedPreferenceProvider.get());
    }

    public static PresentationModule_GetUpdateUserWCAUseCaseFactory create(
            PresentationModule module,
            Provider<Context> contextProvider,
            Provider<ExxonRepository> exxonRepositoryProvider, Provider<UserSpecificPreferences> userSharedPreferenceProvider) {
        return new PresentationModule_GetUpdateUserWCAUseCaseFactory(
                module, contextProvider, exxonRepositoryProvider, userSharedPreferenceProvider);
    }

    public static UpdateUserFCMUseCase proxyGetUpdateUserWCAUseCase(PresentationModule instance,
                                                                    Context context,
                                                                    ExxonRepository exxonRepository, UserSpecificPreferences userSpecificPreferences) {
        // checkNotNull returns the module's result unchanged when it is non-null. Otherwise it
        // throws a NullPointerException with this message, because the module method is not marked
        // @Nullable.
        return Preconditions.checkNotNull(
                instance.getUpdateUserWCAUseCase(context, exxonRepository, userSpecificPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
