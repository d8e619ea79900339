/*
 * Builds AuthorizePumpRepository objects for Dagger from four providers: a UserAccountDao,
 * UserSpecificPreferences, an inAuthUseCase and a WLAdapterService. create() wraps the providers
 * in a factory, and get() pulls one value from each provider and passes them to
 * newAuthorizePumpRepository(). That static method calls the repository constructor directly, so
 * the same four objects can also be wired in by hand.
 */
package com.aldedex.speedpassplus.data.authorizepump;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AuthorizePumpRepository_Factory implements Factory<AuthorizePumpRepository> {
    // The four provider fields are set once in the constructor and only read in get(). They are
    // kept as providers so that no dependency is resolved until a repository is requested.
    private final Provider<UserAccountDao> accountDaoProvider;

    private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

    private final Provider<inAuthUseCase> inAuthUseCaseProvider;

    private final Provider<WLAdapterService> wlAdapterServiceProvider;

    public AuthorizePumpRepository_Factory(
            Provider<UserAccountDao> accountDaoProvider,
            Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
            Provider<inAuthUseCase> inAuthUseCaseProvider,
            Provider<WLAdapterService> wlAdapterServiceProvider
    ) {
        this.accountDaoProvider = accountDaoProvider;
        this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
        this.inAuthUseCaseProvider = inAuthUseCaseProvider;
        this.wlAdapterServiceProvider = wlAdapterServiceProvider;
    }

    @Override
    public AuthorizePumpRepository get() {
        // Each call of get() calls get() on every provider. Whether the repositories built this
        // way share a DAO or preferences instance depends on how each provider is bound, not on
        // this factory.
        return newAuthorizePumpRepository(
                accountDaoProvider.get(),
                userSpecificPreferencesProvider.get(),
                inAuthUseCaseProvider.get(),
                wlAdapterServiceProvider.get()
        );
    }

    // Only stores the providers and resolves nothing, so it is safe to call before any dependency
    // can be built.
    public static AuthorizePumpRepository_Factory create(
            Provider<UserAccountDao> accountDaoProvider,
            Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
            Provider<inAuthUseCase> inAuthUseCaseProvider,
            Provider<WLAdapterService> wlAdapterServiceProvider
    ) {
        return new AuthorizePumpRepository_Factory(
                accountDaoProvider,
                userSpecificPreferencesProvider,
                inAuthUseCaseProvider,
                wlAdapterServiceProvider
        );
    }

    // The arguments are passed on in the order the constructor expects: DAO, preferences, use
    // case, adapter service.
    public static AuthorizePumpRepository newAuthorizePumpRepository(
            UserAccountDao accountDao,
            UserSpecificPreferences userSpecificPreferences,
            inAuthUseCase imAuthUseCase,
            WLAdapterService wlAdapterService
    ) {
        return new AuthorizePumpRepository(
                accountDao,
                userSpecificPreferences,
                imAuthUseCase,
                wlAdapterService
        );
    }
}
