/*
 * Builds DeviceSpecificPreferences for Dagger from a Context provider. get() resolves the Context
 * at request time and hands it to the static newDeviceSpecificPreferences(), which calls the
 * constructor.
 */
package com.aldedex.speedpassplus.data.local.userpreferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DeviceSpecificPreferences_Factory implements Factory<DeviceSpecificPreferences> {
    private final Provider<Context> contextProvider;

    public DeviceSpecificPreferences_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceSpecificPreferences get() {
        // The Context is fetched on every get(), so each call builds a new preferences object
        // around whatever Context the provider returns.
        return newDeviceSpecificPreferences(contextProvider.get());
    }

    public static DeviceSpecificPreferences_Factory create(Provider<Context> contextProvider) {
        return new DeviceSpecificPreferences_Factory(contextProvider);
    }

    // Static path that lets a caller that already holds a Context build the object without a
    // provider.
    public static DeviceSpecificPreferences newDeviceSpecificPreferences(Context context) {
        return new DeviceSpecificPreferences(context);
    }
}
