/*
 * Supplies ApplyBuyViewModel instances to Dagger from five providers: a UserAccountDao, a
 * CheckSmartCardStatusUseCase, a PaymentMethodUseCase, an ApplyForSmartCardUseCase and an
 * UpdateSmartCardStatusUseCase. The providers are stored at construction. get() resolves every one
 * of them at call time and forwards the results positionally to the static newApplyBuyViewModel,
 * which only calls the constructor. create mirrors the constructor, and newApplyBuyViewModel lets
 * a caller with the dependencies in hand build the view model directly.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.ApplyForSmartCardUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.UpdateSmartCardStatusUseCase;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyBuyViewModel_Factory implements Factory<ApplyBuyViewModel> {
    private final Provider<UserAccountDao> userAccountDaoProvider;

    /**
     * Supplies the CheckSmartCardStatusUseCase that becomes the second constructor argument.
     */
    private final Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider;

    /**
     * PaymentMethodUseCase is imported from the ui.payment_method package, whereas the three smart
     * card use cases come from domain.promotion.apply_buy.
     */
    private final Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider;

    private final Provider<ApplyForSmartCardUseCase> applyForSmartCardUseCaseProvider;

    private final Provider<UpdateSmartCardStatusUseCase> updateSmartCardStatusUseCaseProvider;

    public ApplyBuyViewModel_Factory(Provider<UserAccountDao> userAccountDaoProvider,
                                     Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider,
                                     Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
                                     Provider<ApplyForSmartCardUseCase> applyForSmartCardUseCaseProvider,
                                     Provider<UpdateSmartCardStatusUseCase> updateSmartCardStatusUseCaseProvider) {
        this.userAccountDaoProvider = userAccountDaoProvider;
        this.checkSmartCardUseCaseProvider = checkSmartCardUseCaseProvider;
        this.paymentMethodUseCaseProvider = paymentMethodUseCaseProvider;
        this.applyForSmartCardUseCaseProvider = applyForSmartCardUseCaseProvider;
        this.updateSmartCardStatusUseCaseProvider = updateSmartCardStatusUseCaseProvider;
    }

    @Override
    public ApplyBuyViewModel get() {
        // Providers are read in the order the constructor expects: account dao, status check,
        // payment method, apply, then status update. Each call yields a new view model, and each
        // dependency is fetched again, so sharing depends on how each provider is scoped.
        return newApplyBuyViewModel(userAccountDaoProvider.get(), checkSmartCardUseCaseProvider.get(), paymentMethodUseCaseProvider.get(), applyForSmartCardUseCaseProvider.get(), updateSmartCardStatusUseCaseProvider.get());
    }

    public static ApplyBuyViewModel_Factory create(Provider<UserAccountDao> userAccountDaoProvider,
                                                   Provider<CheckSmartCardStatusUseCase> checkSmartCardUseCaseProvider,
                                                   Provider<PaymentMethodUseCase> paymentMethodUseCaseProvider,
                                                   Provider<ApplyForSmartCardUseCase> applyForSmartCardUseCaseProvider,
                                                   Provider<UpdateSmartCardStatusUseCase> updateSmartCardStatusUseCaseProvider) {
        return new ApplyBuyViewModel_Factory(userAccountDaoProvider, checkSmartCardUseCaseProvider, paymentMethodUseCaseProvider, applyForSmartCardUseCaseProvider, updateSmartCardStatusUseCaseProvider);
    }

    /**
     * Arguments are forwarded to the ApplyBuyViewModel constructor in exactly this order, so both
     * lists must change together.
     */
    public static ApplyBuyViewModel newApplyBuyViewModel(UserAccountDao userAccountDao,
                                                CheckSmartCardStatusUseCase checkSmartCardStatusUseCase,
                                                PaymentMethodUseCase paymentMethodUseCase,
                                                ApplyForSmartCardUseCase applyForSmartCardUseCase,
                                                UpdateSmartCardStatusUseCase updateSmartCardStatusUseCase) {
        return new ApplyBuyViewModel(userAccountDao, checkSmartCardStatusUseCase, paymentMethodUseCase, applyForSmartCardUseCase, updateSmartCardStatusUseCase);
    }
}
