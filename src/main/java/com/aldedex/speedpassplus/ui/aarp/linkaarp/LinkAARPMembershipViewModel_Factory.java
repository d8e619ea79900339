/*
 * Dagger factory that produces a LinkAARPMembershipViewModel from a single AARPRepository. Each
 * call to get pulls the repository from its provider and passes it to
 * newLinkAARPMembershipViewModel. That static method only wraps the constructor, so code that
 * already holds a repository can build the view model without a provider.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp;

import com.aldedex.speedpassplus.data.aarp.AARPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkAARPMembershipViewModel_Factory implements Factory<LinkAARPMembershipViewModel> {
  private final Provider<AARPRepository> aarpRepositoryProvider;

  public LinkAARPMembershipViewModel_Factory(Provider<AARPRepository> aarpRepositoryProvider) {
    this.aarpRepositoryProvider = aarpRepositoryProvider;
  }

  @Override
  public LinkAARPMembershipViewModel get() {
    return newLinkAARPMembershipViewModel(aarpRepositoryProvider.get());
  }

  public static LinkAARPMembershipViewModel_Factory create(
      Provider<AARPRepository> aarpRepositoryProvider) {
    return new LinkAARPMembershipViewModel_Factory(aarpRepositoryProvider);
  }

  public static LinkAARPMembershipViewModel newLinkAARPMembershipViewModel(
      AARPRepository aarpRepository) {
    return new LinkAARPMembershipViewModel(aarpRepository);
  }
}
