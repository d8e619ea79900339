/*
 * Obtains the ViewModel produced by ViewModelModule.editPaymentScreen, whose only input is the
 * payment-methods repository. get fetches the repository from its provider and routes it through
 * the static proxy, which makes the module call and refuses null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_EditPaymentScreenFactory implements Factory<ViewModel> {
    private final ViewModelModule module;

    /**
     * Bound to the concrete PaymentMethodsRepositoryImpl class, the same type the
     * pump-authorization factory asks for.
     */
    private final Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider;

    public ViewModelModule_EditPaymentScreenFactory(ViewModelModule module,
                                                    Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider) {
        this.module = module;
        this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    }

    @Override
    public ViewModel get() {
        // The repository is requested from the provider on every call.
        return proxyEditPaymentScreen(module, paymentMethodsRepositoryProvider.get());
    }

    public static ViewModelModule_EditPaymentScreenFactory create(ViewModelModule module,
                                                                  Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryProvider) {
        return new ViewModelModule_EditPaymentScreenFactory(module,
                paymentMethodsRepositoryProvider);
    }

    public static ViewModel proxyEditPaymentScreen(
            ViewModelModule instance,
            PaymentMethodsRepositoryImpl paymentMethodsRepository) {
        // Throws a NullPointerException with the joined message if editPaymentScreen returns null.
        return Preconditions.checkNotNull(
                instance.editPaymentScreen(paymentMethodsRepository), "Cannot return null from a non-@Nullable @Provides" +
                        " method");
    }
}
