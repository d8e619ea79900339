/*
 * Builds PassCodeRepository for Dagger from a UserAccountDao provider. create() stores the
 * provider without resolving it, and get() fetches the DAO and passes it to
 * newPassCodeRepository(), which calls the constructor.
 */
package com.aldedex.speedpassplus.data.passcode;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PassCodeRepository_Factory implements Factory<PassCodeRepository> {
    private final Provider<UserAccountDao> userAccountDaoProvider;

    public PassCodeRepository_Factory(Provider<UserAccountDao> userAccountDaoProvider) {
        this.userAccountDaoProvider = userAccountDaoProvider;
    }

    @Override
    public PassCodeRepository get() {
        // The DAO is fetched when a repository is requested, not when the factory is created.
        // Whether every repository gets the same DAO depends on the provider's binding.
        return newPassCodeRepository(userAccountDaoProvider.get());
    }

    public static PassCodeRepository_Factory create(
            Provider<UserAccountDao> userAccountDaoProvider) {
        return new PassCodeRepository_Factory(userAccountDaoProvider);
    }

    // Static path for building the repository from a DAO already at hand.
    public static PassCodeRepository newPassCodeRepository(UserAccountDao userAccountDao) {
        return new PassCodeRepository(userAccountDao);
    }
}
