/*
 * Builds UpdatePasscodeViewModel instances for Dagger from three providers: a Context, a
 * UserAccountDao and an UpdatePassCodeUseCase. get() resolves all three providers at call time and
 * passes the results, in that order, to the static newUpdatePasscodeViewModel, which only calls
 * the constructor. create is a static alternative to the constructor with the same arguments.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasscodeViewModel_Factory implements Factory<UpdatePasscodeViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<UserAccountDao> userAccountDaoProvider;

    private final Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider;

    public UpdatePasscodeViewModel_Factory(Provider<Context> contextProvider,
                                           Provider<UserAccountDao> userAccountDaoProvider,
                                           Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.userAccountDaoProvider = userAccountDaoProvider;
        this.updatePassCodeUseCaseProvider = updatePassCodeUseCaseProvider;
    }

    @Override
    public UpdatePasscodeViewModel get() {
        // A new view model is built on every call. The providers are read in argument order, so a
        // provider that creates objects does so once per get() call.
        return newUpdatePasscodeViewModel(contextProvider.get(), userAccountDaoProvider.get(), updatePassCodeUseCaseProvider.get());
    }

    public static UpdatePasscodeViewModel_Factory create(Provider<Context> contextProvider,
                                                         Provider<UserAccountDao> userAccountDaoProvider,
                                                         Provider<UpdatePassCodeUseCase> updatePassCodeUseCaseProvider) {
        return new UpdatePasscodeViewModel_Factory(contextProvider, userAccountDaoProvider, updatePassCodeUseCaseProvider);
    }

    /**
     * Lets a caller that already holds the three dependencies build the view model without any
     * providers.
     */
    public static UpdatePasscodeViewModel newUpdatePasscodeViewModel(Context context, UserAccountDao userAccountDao,
                                                      UpdatePassCodeUseCase updatePassCodeUseCase) {
        return new UpdatePasscodeViewModel(context, userAccountDao, updatePassCodeUseCase);
    }
}
