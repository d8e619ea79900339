/*
 * Provides the ViewModel built by ViewModelModule.emrSignUpViewModel from a SignUpUseCase,
 * device-specific preferences and RegistrationAnalytics. The constructor and create only store the
 * module and the three providers. get resolves them left to right and forwards them to the static
 * proxy. The proxy calls the module and turns a null result into an immediate exception, so the
 * ViewModel handed out is never null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_EmrSignUpViewModelFactory implements Factory<ViewModel> {
    private final ViewModelModule module;

    private final Provider<SignUpUseCase> signUpUseCaseProvider;

    private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

    private final Provider<RegistrationAnalytics> registrationAnalyticsProvider;

    public ViewModelModule_EmrSignUpViewModelFactory(ViewModelModule module,
                                                     Provider<SignUpUseCase> signUpUseCaseProvider,
                                                     Provider<DeviceSpecificPreferences>
                                                             deviceSpecificPreferencesProvider,
                                                     Provider<RegistrationAnalytics> registrationAnalyticsProvider) {
        this.module = module;
        this.signUpUseCaseProvider = signUpUseCaseProvider;
        this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
        this.registrationAnalyticsProvider = registrationAnalyticsProvider;
    }

    @Override
    public ViewModel get() {
        // No caching: each call re-queries all three providers and re-runs the module method. A
        // provider that throws stops the call before the module is reached.
        return proxyEmrSignUpViewModel(module, signUpUseCaseProvider.get(),
                deviceSpecificPreferencesProvider.get(), registrationAnalyticsProvider.get());
    }

    /**
     * Same argument order as the constructor: module, sign-up use case, device preferences,
     * analytics.
     */
    public static ViewModelModule_EmrSignUpViewModelFactory create(ViewModelModule module,
                                                                   Provider<SignUpUseCase>
                                                                           signUpUseCaseProvider,
                                                                   Provider<DeviceSpecificPreferences>
                                                                           deviceSpecificPreferencesProvider,
                                                                   Provider<RegistrationAnalytics>
                                                                           registrationAnalyticsProvider) {
        return new ViewModelModule_EmrSignUpViewModelFactory(module, signUpUseCaseProvider,
                deviceSpecificPreferencesProvider, registrationAnalyticsProvider);
    }

    /**
     * Usable directly when the three dependencies are already resolved. Each parameter type is
     * distinct, so swapped arguments fail to compile.
     */
    public static ViewModel proxyEmrSignUpViewModel(
            ViewModelModule instance,
            SignUpUseCase signUpUseCase,
            DeviceSpecificPreferences deviceSpecificPreferences,
            RegistrationAnalytics registrationAnalytics) {
        // The two string literals form one constant message for the NullPointerException raised
        // when emrSignUpViewModel returns null.
        return Preconditions.checkNotNull(
                instance.emrSignUpViewModel(signUpUseCase, deviceSpecificPreferences,
                        registrationAnalytics), "Cannot return null from a non-@Nullable @Provides" +
                        " method");
    }
}
