/*
 * Dagger members injector for LinkAARPMembershipFragment. It assigns a ViewModelFactory to the
 * fragment's viewModelFactory field after the fragment has been built elsewhere. The field stays
 * unset until injectMembers or injectViewModelFactory runs.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkAARPMembershipFragment_MembersInjector implements MembersInjector<LinkAARPMembershipFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LinkAARPMembershipFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LinkAARPMembershipFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LinkAARPMembershipFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LinkAARPMembershipFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LinkAARPMembershipFragment instance,
      ViewModelFactory viewModelFactory) {
    // The value is assigned with no null check, so a null factory passed here is stored unchanged.
    // Calling the method again simply replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
