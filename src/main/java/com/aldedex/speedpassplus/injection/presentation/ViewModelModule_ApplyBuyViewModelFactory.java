/*
 * Produces the ViewModel from ViewModelModule.applyBuyViewModel, wiring in a UserAccountDao, a
 * PaymentMethodUseCase and three smart-card use cases: check status, apply and update status. Each
 * call to get resolves all five providers in field order, because Java evaluates arguments left to
 * right. Only then does it call the module through the static proxy. The proxy refuses a null
 * result, so a broken binding fails where the ViewModel is requested rather than later in the
 * screen. create and the constructor are interchangeable ways to build the factory, and neither
 * resolves anything.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.ApplyForSmartCardUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.UpdateSmartCardStatusUseCase;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ApplyBuyViewModelFactory implements Factory<ViewModel> {
    private final ViewModelModule module;

    private final Provider<UserAccountDao> userAccountDaoProvider;

    /**
     * Supplies CheckSmartCardStatusUseCase despite the shorter field name. The proxy receives it
     * as checkSmartCardStatusUseCase, second after the DAO.
     */
    private final Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider;

    private final Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider;

    private final Provider<ApplyForSmartCardUseCase> applyForSmartCardUseCaseProvider;

    private final Provider<UpdateSmartCardStatusUseCase> updateSmartCardStatusUseCaseProvider;

    public ViewModelModule_ApplyBuyViewModelFactory(ViewModelModule module,
                                                    Provider<UserAccountDao> userAccountDaoProvider,
                                                    Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider,
                                                    Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
                                                    Provider<ApplyForSmartCardUseCase> applyForSmartCardUseCaseProvider,
                                                    Provider<UpdateSmartCardStatusUseCase> updateSmartCardStatusUseCaseProvider) {
        this.module = module;
        this.userAccountDaoProvider = userAccountDaoProvider;
        this.checkSmartCardUseCaseProvider = checkSmartCardUseCaseProvider;
        this.paymentMethodUseCaseProvider = paymentMethodUseCaseProvider;
        this.applyForSmartCardUseCaseProvider = applyForSmartCardUseCaseProvider;
        this.updateSmartCardStatusUseCaseProvider = updateSmartCardStatusUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        // No result is cached here: every call asks each provider again and invokes the module
        // method again. Whether the DAO or use cases are shared between ViewModels therefore
        // depends only on how those providers are scoped. If any provider throws, the module
        // method is never reached.
        return proxyApplyBuyViewModel(module, userAccountDaoProvider.get(),
                checkSmartCardUseCaseProvider.get(),
                paymentMethodUseCaseProvider.get(),
                applyForSmartCardUseCaseProvider.get(),
                updateSmartCardStatusUseCaseProvider.get());
    }

    /**
     * Static factory mirroring the constructor argument for argument. The wrapped parameter layout
     * does not change the order, which must match the constructor's.
     */
    public static ViewModelModule_ApplyBuyViewModelFactory create(ViewModelModule module,
                                                                  Provider<UserAccountDao>
                                                                          userAccountDaoProvider,
                                                                  Provider<CheckSmartCardStatusUseCase>
                                                                          checkSmartCardUseCaseProvider,
                                                                  Provider<PaymentMethodUseCase>
                                                                          paymentMethodUseCaseProvider,
                                                                  Provider<ApplyForSmartCardUseCase>
                                                                          applyForSmartCardUseCaseProvider,
                                                                  Provider<UpdateSmartCardStatusUseCase>
                                                                          updateSmartCardStatusUseCaseProvider) {
        return new ViewModelModule_ApplyBuyViewModelFactory(module,
                userAccountDaoProvider,
                checkSmartCardUseCaseProvider,
                paymentMethodUseCaseProvider,
                applyForSmartCardUseCaseProvider,
                updateSmartCardStatusUseCaseProvider);
    }

    /**
     * Callable without a factory when the five dependencies are already at hand. The argument
     * order follows the module method's parameters, and each parameter has a distinct type, so a
     * misordered call does not compile.
     */
    public static ViewModel proxyApplyBuyViewModel(ViewModelModule instance,
                                                   UserAccountDao userAccountDao,
                                                   CheckSmartCardStatusUseCase checkSmartCardStatusUseCase,
                                                   PaymentMethodUseCase paymentMethodUseCase,
                                                   ApplyForSmartCardUseCase applyForSmartCardUseCase,
                                                   UpdateSmartCardStatusUseCase updateSmartCardStatusUseCase) {
        // The message is two literals joined with +, which Java folds into one constant string. A
        // null from applyBuyViewModel becomes a NullPointerException with that text.
        return Preconditions.checkNotNull(instance.applyBuyViewModel(userAccountDao,
                checkSmartCardStatusUseCase,
                paymentMethodUseCase,
                applyForSmartCardUseCase,
                updateSmartCardStatusUseCase), "Cannot return null from a non-@Nullable @Provides" +
                " method");
    }
}
