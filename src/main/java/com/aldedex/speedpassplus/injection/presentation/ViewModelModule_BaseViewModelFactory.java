/*
 * Supplies the ViewModel that ViewModelModule.baseViewModel builds from user-specific preferences,
 * the UserAccountDao and a UserInfoUseCase. The factory keeps only the module and three providers.
 * get resolves them in that order and calls the module through proxyBaseViewModel, which throws if
 * the module yields null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_BaseViewModelFactory implements Factory<ViewModel> {
    private final ViewModelModule module;

    private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

    private final Provider<UserAccountDao> userAccountDaoProvider;

    private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

    public ViewModelModule_BaseViewModelFactory(ViewModelModule module,
                                                Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
                                                Provider<UserAccountDao> userAccountDaoProvider,
                                                Provider<UserInfoUseCase> userInfoUseCaseProvider) {
        this.module = module;
        this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
        this.userAccountDaoProvider = userAccountDaoProvider;
        this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        // Resolution happens on every get, so each request calls baseViewModel again. Whether the
        // preferences or DAO are shared is decided by the scope of their providers.
        return proxyBaseViewModel(module, userSpecificPreferencesProvider.get(),
                userAccountDaoProvider.get(), userInfoUseCaseProvider.get());
    }

    /**
     * Equivalent to the constructor, with the same argument order; no provider is touched here.
     */
    public static ViewModelModule_BaseViewModelFactory create(ViewModelModule module,
                                                              Provider<UserSpecificPreferences> userSpecificPreferencesProvider,
                                                              Provider<UserAccountDao> userAccountDaoProvider,
                                                              Provider<UserInfoUseCase> userInfoUseCaseProvider) {
        return new ViewModelModule_BaseViewModelFactory(module, userSpecificPreferencesProvider,
                userAccountDaoProvider, userInfoUseCaseProvider);
    }

    /**
     * Exposes the module call with already-resolved arguments, so code outside the factory can
     * build the same ViewModel from its own instances.
     */
    public static ViewModel proxyBaseViewModel(ViewModelModule instance,
                                               UserSpecificPreferences userSpecificPreferences,
                                               UserAccountDao userAccountDao,
                                               UserInfoUseCase userInfoUseCase) {
        // checkNotNull turns a null from baseViewModel into a NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(instance.baseViewModel(userSpecificPreferences,
                userAccountDao, userInfoUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
