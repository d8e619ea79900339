/*
 * Builds the ViewModel returned by ViewModelModule.enrollForRewards from an
 * EnrollForRewardsUseCase, the UserAccountDao, a SignInUseCase, user- and device-specific
 * preferences and a LaunchAppUseCase. Construction stores the module and the six providers without
 * resolving any of them. get pulls one value from each provider in field order and passes them to
 * the static proxy, which invokes the module and throws if the result is null. Because the six
 * arguments are positional, the constructor, create, get and the proxy must all keep the same
 * order.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.domain.emr.EnrollForRewardsUseCase;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_EnrollForRewardsFactory implements Factory<ViewModel> {
    private final ViewModelModule module;

    private final Provider<EnrollForRewardsUseCase> enrollForRewardsUseCaseProvider;

    private final Provider<UserAccountDao> userAccountDaoProvider;

    private final Provider<SignInUseCase> signInUseCaseProvider;

    /**
     * User-specific and device-specific preferences are separate types with separate providers.
     * Both are passed to the module method, user preferences first.
     */
    private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

    private final Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider;

    private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

    public ViewModelModule_EnrollForRewardsFactory(ViewModelModule module,
                                                   Provider<EnrollForRewardsUseCase> enrollForRewardsUseCaseProvider,
                                                   Provider<UserAccountDao> userAccountDaoProvider,
                                                   Provider<SignInUseCase> signInUseCaseProvider,
                                                   Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
                                                   Provider<DeviceSpecificPreferences> deviceSpecificPreferencesProvider,
                                                   Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
        this.module = module;
        this.enrollForRewardsUseCaseProvider = enrollForRewardsUseCaseProvider;
        this.userAccountDaoProvider = userAccountDaoProvider;
        this.signInUseCaseProvider = signInUseCaseProvider;
        this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
        this.deviceSpecificPreferencesProvider = deviceSpecificPreferencesProvider;
        this.launchAppUseCaseProvider = launchAppUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        // Every call resolves all six providers anew and calls enrollForRewards again. If any
        // provider throws, the later providers are not consulted and the module method is not
        // called.
        return proxyEnrollForRewards(module, enrollForRewardsUseCaseProvider.get(),
                userAccountDaoProvider.get(), signInUseCaseProvider.get(),
                userSpecificPreferencesProvider.get(),
                deviceSpecificPreferencesProvider.get(), launchAppUseCaseProvider.get());
    }

    /**
     * Static counterpart of the constructor. It performs no validation, so a null provider only
     * fails when get dereferences it.
     */
    public static ViewModelModule_EnrollForRewardsFactory create(ViewModelModule module,
                                                                 Provider<EnrollForRewardsUseCase>
                                                                         enrollForRewardsUseCaseProvider,
                                                                 Provider<UserAccountDao>
                                                                         userAccountDaoProvider,
                                                                 Provider<SignInUseCase>
                                                                         signInUseCaseProvider,
                                                                 Provider<UserSpecificPreferences>
                                                                         userSpecificPreferencesProvider,
                                                                 Provider<DeviceSpecificPreferences>
                                                                         deviceSpecificPreferencesProvider,
                                                                 Provider<LaunchAppUseCase> launchAppUseCaseProvider) {
        return new ViewModelModule_EnrollForRewardsFactory(module,
                enrollForRewardsUseCaseProvider,
                userAccountDaoProvider,
                signInUseCaseProvider,
                userSpecificPreferencesProvider,
                deviceSpecificPreferencesProvider, launchAppUseCaseProvider);
    }

    /**
     * Lets code that holds the six resolved dependencies build the same ViewModel without a
     * factory instance. The parameter order mirrors the module method's.
     */
    public static ViewModel proxyEnrollForRewards(ViewModelModule instance,
                                                  EnrollForRewardsUseCase enrollForRewardsUseCase,
                                                  UserAccountDao userAccountDao,
                                                  SignInUseCase signInUseCase,
                                                  UserSpecificPreferences userSpecificPreferences,
                                                  DeviceSpecificPreferences deviceSpecificPreferences,
                                                  LaunchAppUseCase launchAppUseCase) {
        // A null from enrollForRewards becomes a NullPointerException with this message, so
        // callers of get never receive null.
        return Preconditions.checkNotNull(instance.enrollForRewards(enrollForRewardsUseCase,
                userAccountDao, signInUseCase, userSpecificPreferences, deviceSpecificPreferences
                , launchAppUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
