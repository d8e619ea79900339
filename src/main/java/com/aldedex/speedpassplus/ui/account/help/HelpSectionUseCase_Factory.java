/*
 * Creates HelpSectionUseCase objects that depend on a HelpSectionRepository. get() takes a
 * repository from the provider each time and builds a new use case through the static helper.
 * create() wraps a provider into this factory.
 */
package com.aldedex.speedpassplus.ui.account.help;

import com.aldedex.speedpassplus.data.remote.helprepository.HelpSectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSectionUseCase_Factory implements Factory<HelpSectionUseCase> {
  private final Provider<HelpSectionRepository> helpSectionRepositoryProvider;

  public HelpSectionUseCase_Factory(
      Provider<HelpSectionRepository> helpSectionRepositoryProvider) {
    this.helpSectionRepositoryProvider = helpSectionRepositoryProvider;
  }

  @Override
  public HelpSectionUseCase get() {
    return newHelpSectionUseCase(helpSectionRepositoryProvider.get());
  }

  public static HelpSectionUseCase_Factory create(
      Provider<HelpSectionRepository> helpSectionRepositoryProvider) {
    return new HelpSectionUseCase_Factory(helpSectionRepositoryProvider);
  }

  /**
   * Direct construction for callers that hold a repository rather than a provider.
   */
  public static HelpSectionUseCase newHelpSectionUseCase(HelpSectionRepository helpSectionRepository) {
    return new HelpSectionUseCase(helpSectionRepository);
  }
}
