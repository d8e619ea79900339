/*
 * Builds a new HelpSectionViewModel on each get() by pulling a HelpSectionUseCase from the stored
 * provider and passing it to the static helper.
 */
package com.aldedex.speedpassplus.ui.account.help;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSectionViewModel_Factory implements Factory<HelpSectionViewModel> {
  private final Provider<HelpSectionUseCase> helpSectionUseCaseProvider;

  /**
   * The provider is stored but not called here, so no use case is built until get() runs.
   */
  public HelpSectionViewModel_Factory(Provider<HelpSectionUseCase> helpSectionUseCaseProvider) {
    this.helpSectionUseCaseProvider = helpSectionUseCaseProvider;
  }

  @Override
  public HelpSectionViewModel get() {
    return newHelpSectionViewModel(helpSectionUseCaseProvider.get());
  }

  public static HelpSectionViewModel_Factory create(
      Provider<HelpSectionUseCase> helpSectionUseCaseProvider) {
    return new HelpSectionViewModel_Factory(helpSectionUseCaseProvider);
  }

  public static HelpSectionViewModel newHelpSectionViewModel(HelpSectionUseCase helpSectionUseCase) {
    return new HelpSectionViewModel(helpSectionUseCase);
  }
}
