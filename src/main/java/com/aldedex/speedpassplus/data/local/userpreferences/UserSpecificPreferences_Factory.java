/*
 * Builds UserSpecificPreferences for Dagger from a Context provider. create() stores the provider,
 * and get() resolves it and passes the Context to newUserSpecificPreferences().
 */
package com.aldedex.speedpassplus.data.local.userpreferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserSpecificPreferences_Factory implements Factory<UserSpecificPreferences> {
    private final Provider<Context> contextProvider;

    public UserSpecificPreferences_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UserSpecificPreferences get() {
        // The provider is queried again on each get() call, so this factory does not cache an
        // instance itself.
        return newUserSpecificPreferences(contextProvider.get());
    }

    public static UserSpecificPreferences_Factory create(Provider<Context> contextProvider) {
        return new UserSpecificPreferences_Factory(contextProvider);
    }

    // Static path for callers that already have a Context and need no provider.
    public static UserSpecificPreferences newUserSpecificPreferences(Context context) {
        return new UserSpecificPreferences(context);
    }
}
