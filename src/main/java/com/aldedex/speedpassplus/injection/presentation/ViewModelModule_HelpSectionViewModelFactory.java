/*
 * Produces the help-section ViewModel. On each get() it resolves the HelpSectionUseCase provider
 * and passes the result to ViewModelModule.helpSectionViewModel, turning a null result into a
 * NullPointerException.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.ui.account.help.HelpSectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_HelpSectionViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<HelpSectionUseCase> helpSectionUseCaseProvider;

  public ViewModelModule_HelpSectionViewModelFactory(ViewModelModule module,
      Provider<HelpSectionUseCase> helpSectionUseCaseProvider) {
    this.module = module;
    this.helpSectionUseCaseProvider = helpSectionUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The use case is looked up again on every call and is not cached by this factory.
    return proxyHelpSectionViewModel(module, helpSectionUseCaseProvider.get());
  }

  public static ViewModelModule_HelpSectionViewModelFactory create(ViewModelModule module,
      Provider<HelpSectionUseCase> helpSectionUseCaseProvider) {
    return new ViewModelModule_HelpSectionViewModelFactory(module, helpSectionUseCaseProvider);
  }

  public static ViewModel proxyHelpSectionViewModel(ViewModelModule instance,
      HelpSectionUseCase helpSectionUseCase) {
    // A null from helpSectionViewModel throws with this message rather than returning.
    return Preconditions.checkNotNull(instance.helpSectionViewModel(helpSectionUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
