/*
 * Builds the LinkAARPMembership ViewModel. Each get() resolves the AARPRepository provider and
 * hands the value through the static proxy to ViewModelModule.linkAARPMembershipViewModel, which
 * must not return null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.aarp.AARPRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_LinkAARPMembershipViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<AARPRepository> aarpRepositoryProvider;

  public ViewModelModule_LinkAARPMembershipViewModelFactory(ViewModelModule module,
      Provider<AARPRepository> aarpRepositoryProvider) {
    this.module = module;
    this.aarpRepositoryProvider = aarpRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // The repository is requested anew on each call; reuse depends on the provider's scope.
    return proxyLinkAARPMembershipViewModel(module, aarpRepositoryProvider.get());
  }

  public static ViewModelModule_LinkAARPMembershipViewModelFactory create(ViewModelModule module,
      Provider<AARPRepository> aarpRepositoryProvider) {
    return new ViewModelModule_LinkAARPMembershipViewModelFactory(module, aarpRepositoryProvider);
  }

  public static ViewModel proxyLinkAARPMembershipViewModel(ViewModelModule instance,
      AARPRepository aarpRepository) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.linkAARPMembershipViewModel(aarpRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
