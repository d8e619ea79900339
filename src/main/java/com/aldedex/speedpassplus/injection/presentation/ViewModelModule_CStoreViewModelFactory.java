/*
 * Wraps ViewModelModule.cStoreViewModel so the dependency graph can obtain its result as a
 * ViewModel. get takes a TCsUseCase from its provider and passes it, with the stored module, to
 * the static proxy, which rejects a null result.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.domain.promotion.TCsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_CStoreViewModelFactory implements Factory<ViewModel> {
    private final ViewModelModule module;

    private final Provider<TCsUseCase> useCaseProvider;

    public ViewModelModule_CStoreViewModelFactory(ViewModelModule module,
                                                  Provider<TCsUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ViewModel get() {
        // The use case is fetched on each call, not once at construction.
        return proxyCStoreViewModel(module, useCaseProvider.get());
    }

    public static ViewModelModule_CStoreViewModelFactory create(ViewModelModule module,
                                                                Provider<TCsUseCase> useCaseProvider) {
        return new ViewModelModule_CStoreViewModelFactory(module, useCaseProvider);
    }

    public static ViewModel proxyCStoreViewModel(ViewModelModule instance,
                                                 TCsUseCase useCase) {
        // A null from cStoreViewModel raises a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.cStoreViewModel(useCase), "Cannot return null " +
                "from a non-@Nullable @Provides method");
    }
}
